package app.support2

import android.content.Intent

/** This package's notification helper as Java-style callers name it (`AppUtilsKt.showNotification`). */
object AppUtilsKt {
    @JvmStatic
    fun showNotification(appId: Int, title: String, desc: String, intent: Intent) =
        app.support2.showNotification(appId, title, desc, intent)
}
