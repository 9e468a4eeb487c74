package app.subscription

import app.util3.LocaleUtils
import V9.b

data class SubscribeTimingConfig(
    @b(value = "extendguide_introduction")
    val extendGuideIntroduction:String = "Video",
    @b(value = "app_open")
    val appOpen: Boolean = true,
    @b(value = "profile_card")
    val profile: String = "OFF",
    @b(value = "add_routine_over_two")
    val addRoutine: Boolean = false,
    @b(value = "IAP_Bar")
    val iapBar: Boolean = true
) {

    /**
     * Always OFF for localized languages; otherwise the mode whose introduction equals
     * extendGuideIntroduction, or OFF when none matches.
     */
    val extendGuide: ExtendGuideMode
        get() = if (LocaleUtils.isLocalizedLanguage()) ExtendGuideMode.OFF else ExtendGuideMode.values().firstOrNull { it.introduction == extendGuideIntroduction } ?: ExtendGuideMode.OFF
}
