// Stand-in for the AppsFlyer SDK's conversion listener interface (not rebuilt here).
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(data: MutableMap<String, Any>?)

    fun onConversionDataFail(error: String?)

    fun onAppOpenAttribution(map: MutableMap<String, String>)

    fun onAttributionFailure(s: String)
}
