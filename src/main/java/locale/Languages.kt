package locale

import java.util.Locale

/** The app's languages: English is its primary (default resource) language. */
object Languages {
    @JvmStatic
    fun isPrimary(): Boolean = Locale.getDefault().language == Locale.ENGLISH.language
}
