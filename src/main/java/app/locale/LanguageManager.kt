/*
 * Keeps the user's chosen app language in the languageCode preference and turns it into a language
 * code or an applied app locale. getSelectedLanguage maps the stored code to an ItemValue entry,
 * and both ensureInitialized and applyLocale start from that entry. applyLocale forces a language
 * only for a non-Auto entry, then sets initialized. reportDeviceLanguage separately sends the
 * device language to analytics once analytics is ready.
 */
package app.locale

import analytics.AnalyticsHelper
import app.util3.LocaleUtils
import analytics.InitState
import debug.DebugFlags
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.stringPreference
import android.content.res.Resources
import life.enerjoy.alarm.app.AlarmApplication
import java.util.Locale

object LanguageManager : SettingsProvider {

    @JvmField
    var initialized: Boolean = false
    /**
     * Read and written through the LanguageSetting store that getSettings returns.
     */
    var languageCode: String by stringPreference(this, "languageCode", "")

    @JvmStatic
    fun getSelectedLanguage(): ItemValue {
        // Any stored code that matches no entry's code resolves to Auto instead of throwing.
        return ItemValue.entries.firstOrNull { it.code == languageCode } ?: ItemValue.Auto
    }

    @JvmStatic
    fun ensureInitialized(): String {

        val currentLanguageCode: String
        val selected: ItemValue

        selected = getSelectedLanguage()
        currentLanguageCode = if (selected === ItemValue.Auto) {

            val supportedGuids = LocaleUtils.supportedLanguages
            val systemLocale: Locale? = Resources.getSystem().getConfiguration().getLocales().get(0)
            // Auto follows the first system locale, not the app's own configuration; with no
            // locale it falls back to en.
            val defaultLanguage: String = systemLocale?.getLanguage() ?: "en"
            defaultLanguage
        } else {
            getSelectedLanguage().code
        }
        return currentLanguageCode
    }

    @JvmStatic
    fun applyLocale(application: AlarmApplication) {

        if (DebugFlags.enabled) {
            // Only evaluated while debug flags are on; the values are discarded.
            getSelectedLanguage().name
            LocaleUtils.supportedLanguages
            application.getResources()?.getConfiguration()?.getLocales()?.get(0)?.getLanguage()
        }

        // With Auto nothing is set, so the current locale is left as it is.
        if (getSelectedLanguage() != ItemValue.Auto) {

            LocaleUtils.setAppLanguage(application, getSelectedLanguage().code)
        }
        initialized = true
    }

    @JvmStatic
    fun reportDeviceLanguage() {
        val app: AlarmApplication
        val languageCode: String?
        val language: String
        app = AnalyticsHelper.application
        // Reporting happens only once the analytics SDK has initialized.
        if (AnalyticsHelper.state == InitState.INIT_SUCCESSFUL) {
            languageCode = Locale.getDefault().getLanguage()
            // Only four codes get their own label; any other language, e.g. ja, is reported as
            // English.
            language = when (languageCode) {
                "de" -> "German"
                "es" -> "Spanish"
                "fr" -> "French"
                "pt" -> "Portuguese"
                else -> "English"
            }
            AnalyticsHelper.trackAttributes(mapOf("device_language" to language))
        }
    }

    // region SettingsProvider
    override fun getSettings(): PreferenceStore {
        // Supplies the store behind the languageCode delegate, which passes this object to
        // stringPreference.
        return PreferenceStore.getCachedInstance("LanguageSetting")
    }
    // endregion
}
