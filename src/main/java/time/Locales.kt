package time

import java.util.Locale

/** The locale the app formats dates and numbers with. */
object Locales {
    @JvmStatic
    fun current(): Locale = Locale.getDefault()
}
