package config

import app.locale.LanguageManager

// What RemoteConfig calls under the names it uses.

val LanguageManager.instance: LanguageManager
    get() = this
