package app.locale

/** The language chosen in the settings (getSelectedLanguage). */
fun LanguageManager.currentLanguage(): ItemValue = getSelectedLanguage()
