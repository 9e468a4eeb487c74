// Stand-in for the AppsFlyer SDK's deep link types (not rebuilt here).
package com.appsflyer.deeplink

import org.json.JSONObject

fun interface DeepLinkListener {
    fun onDeepLinking(deepLinkResult: DeepLinkResult)
}

class DeepLinkResult(val status: Status, val deepLink: DeepLink?, val error: Error = Error.UNEXPECTED) {
    enum class Status { FOUND, NOT_FOUND, ERROR }

    enum class Error { TIMEOUT, NETWORK, HTTP_STATUS_CODE, UNEXPECTED, DEVELOPER_ERROR }
}

class DeepLink(val clickEvent: JSONObject) {
    val deepLinkValue: String?
        get() = clickEvent.optString("deep_link_value").ifEmpty { null }
}
