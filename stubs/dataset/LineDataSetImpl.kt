// Stand-in for a line data set of a charting library (MPAndroidChart-like, not served here).
package dataset

class LineDataSetImpl(val values: List<Float>) {
    fun highestValue(): Float = values.maxOrNull() ?: 0f

    fun lowestValue(): Float = values.minOrNull() ?: 0f
}
