/*
 * One chart bar's total paired with the text shown for it.
 */
package focus

data class ChartBarData(
        val total: Int,
        val text: String
)
