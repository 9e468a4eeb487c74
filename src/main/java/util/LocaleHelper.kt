package util

import app.util3.LocaleUtils
import java.util.Locale

/** The locale the app shows its texts in. */
object LocaleHelper {
    fun getLocale(): Locale = LocaleUtils.getSupportedLocale()
}
