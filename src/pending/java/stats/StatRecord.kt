/*
 * A titled integer value paired with a CoinStrategyConfig as its unit.
 */
package stats

data class StatRecordData(val title: String,val value: Int, val unit: CoinStrategyConfig)
