package res

import app.common.AppResources

/** String resources read outside a view (the app's resources). */
object Strings {
    fun get(resId: Int): String = AppResources.getStringRes(resId)

    fun format(resId: Int, vararg args: Any?): String = AppResources.getFormattedString(resId, *args)
}
