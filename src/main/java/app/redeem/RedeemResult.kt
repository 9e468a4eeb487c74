package app.redeem

import life.enerjoy.alarm.R

/**
 * Outcome of submitting a redeem code; messageRes is the text shown for it.
 */
enum class RedeemResult(val messageRes: Int) {
    none(R.string.redeem_result_none),
    format(R.string.redeem_result_format),
    network(R.string.no_network_connection),
    redeemed(R.string.redeem_result_redeemed),
    unavaliable(R.string.redeem_result_unavailable),
    invalid(R.string.redeem_result_unavailable),
}
