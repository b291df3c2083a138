// Stand-in for the line-chart data provider of a charting library (MPAndroidChart-like, not served here).
package provider

import chart.ChartData

interface LineChartProvider {
    val yChartMax: Float
    val yChartMin: Float
    val lineData: ChartData
}
