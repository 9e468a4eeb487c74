package config

import analytics.AnalyticsHelper
import analytics.InitState
import app.locale.LanguageManager
import abtesting.AbTestingSdk

// What RemoteConfig calls under the names it uses.

/** How far the analytics SDK got with its start-up. */
fun AnalyticsHelper.getState(): InitState = state

/** The started analytics / A-B testing SDK; null before start-up. */
fun AnalyticsHelper.getSdk(): AbTestingSdk? = sdk

val LanguageManager.instance: LanguageManager
    get() = this

/** Whether the app language was applied (LanguageManager.applyLocale ran). */
fun LanguageManager.isInitialized(): Boolean = initialized
