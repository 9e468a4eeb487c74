/*
 * Returns every response unchanged. On HTTP 401 it also launches a main-thread coroutine, without
 * waiting for it, that shows a session-invalid toast and sets invalidSession to true in
 * AccountManager's prefs.
 */
package app.billing.callback

import app.session.AccountManager
import app.context.AppContext
import app.util.showToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import life.enerjoy.alarm.R

import okhttp3.Interceptor
import okhttp3.Response

class UnauthorizedInterceptor : okhttp3.Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).apply {
            if (code == 401) {
                // Session rejected by the server: tell the user and mark the session invalid
                GlobalScope.launch(Dispatchers.Main) {
                    showToast(R.string.Tips_SessionInvalid, 0, AppContext.getMainContext())
                    AccountManager.getPrefs().putBoolean("invalidSession", true)
                }
            }
        }
}
