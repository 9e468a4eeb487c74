/*
 * Chooses the locale the app uses for text and dates, and switches the app language.
 * getSupportedLocale keeps the default locale only when its language is in supportedLanguages and
 * falls back to English otherwise. setAppLanguage rewrites the process default locale as well as
 * the resources configuration.
 */
package app.util3

import android.content.Context
import app.context.AppContext
import app.util3.Logger2
import java.util.Locale

object LocaleUtils {
    val supportedLanguages = listOf("en", "fr", "de", "es", "pt")
    val isLocalizedLanguage: Boolean
        get() {
            val locale = Locale.getDefault()
            // English is excluded even though it is listed, so en_US gives false and fr_FR gives
            // true.
            val localized: Boolean =
                locale.language != Locale.ENGLISH.language && supportedLanguages.contains(locale.language)
            if (Logger2.enabled) {
                Logger2.d("isLocalizedLanguage: $localized, ${locale.language}, $locale")
            }
            return localized
        }

    fun getSupportedLocale(): Locale {
        val language = Locale.getDefault().language
        return if (supportedLanguages.contains(language)) {
            Locale.getDefault()
        } else {
            Locale.ENGLISH
        }
    }

    fun setAppLanguage(context: Context, language: String) {
        var country = Locale.getDefault().country
        // Keeps the current country, except that a GB country becomes US, so en-GB turns into
        // fr-US when switching to French.
        if (country == Locale.UK.country) {
            country = Locale.US.country
        }
        Locale.setDefault(Locale(language, country))
        val config = context.resources.configuration
        config.setLocale(Locale(language, country))

        // Both the given context and the main context are updated, so resources read from either
        // see the new locale.
        context.resources.updateConfiguration(
            config, context.resources.displayMetrics
        )
        AppContext.getMainContext().resources.updateConfiguration(
            config, AppContext.getMainContext().resources.displayMetrics
        )
    }
}
