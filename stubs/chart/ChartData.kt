// Stand-in for the chart data of a charting library (MPAndroidChart-like, not served here): the y range of its values.
package chart

open class ChartData(values: List<Float>) {
    val maxY: Float = values.maxOrNull() ?: 0f
    val minY: Float = values.minOrNull() ?: 0f
}
