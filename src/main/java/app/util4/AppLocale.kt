package app.util4

import android.content.Context
import android.content.res.Configuration
import app.locale.ItemValue
import app.locale.LanguageManager
import java.util.Locale

/**
 * This context in the language chosen in the app; with Auto (no choice) the context is returned
 * as it is, in the system language.
 */
fun Context.applyAppLocale(): Context {
    val selected = LanguageManager.getSelectedLanguage()
    if (selected == ItemValue.Auto) {
        return this
    }
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale(selected.code))
    return createConfigurationContext(configuration)
}
