package c4

import ads.identifier.getCuidBlocking
import com.appsflyer.AppsFlyerLib
import life.enerjoy.alarm.app.AlarmApplication

/**
 * R8 merged lambda class of the app (kind chooses the body). Only kind 16 is in the build: posted
 * by AppUtils.startAppsFlyer right after AppsFlyer starts with waitForCustomerUserId(true), it
 * reads the customer user id and hands it to AppsFlyer, which then logs the waiting session (the
 * first-commit body of that step is app/navigation/LambdaDispatcher kind 16:
 * setCustomerIdAndLogSession(customerUserId, application context)).
 */
class AppsFlyerCustomerIdTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> AppsFlyerLib.getInstance().setCustomerIdAndLogSession(getCuidBlocking().id, AlarmApplication.instance)
            else -> throw IllegalArgumentException("c4.AppsFlyerCustomerIdTask kind $kind is not in the build")
        }
    }
}
