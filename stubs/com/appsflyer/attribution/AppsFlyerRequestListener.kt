// Stand-in for the AppsFlyer SDK's request listener interface (not rebuilt here).
package com.appsflyer.attribution

interface AppsFlyerRequestListener {
    fun onSuccess()

    fun onError(errorCode: Int, s: String)
}
