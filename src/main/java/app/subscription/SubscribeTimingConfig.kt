/*
 * Holds the timing switches parsed by Gson, and derives the extend-guide mode from a text field
 * and the device locale.
 */
package app.subscription

import app.util3.LocaleUtils
import com.google.gson.annotations.SerializedName

data class SubscribeTimingConfig(
    @SerializedName(value = "extendguide_introduction")
    val extendGuideIntroduction:String = "Video",
    @SerializedName(value = "app_open")
    val appOpen: Boolean = true,
    @SerializedName(value = "profile_card")
    val profile: String = "OFF",
    @SerializedName(value = "add_routine_over_two")
    val addRoutine: Boolean = false,
    @SerializedName(value = "IAP_Bar")
    val iapBar: Boolean = true
) {

    /**
     * A localized language forces OFF; otherwise the introduction text must exactly match a mode's
     * introduction, and an unmatched value also gives OFF.
     */
    val extendGuide: ExtendGuideMode
        get() = if (LocaleUtils.isLocalizedLanguage) ExtendGuideMode.OFF else ExtendGuideMode.values().firstOrNull { it.introduction == extendGuideIntroduction } ?: ExtendGuideMode.OFF

    /** Holder of the timing helpers the compiled code calls on the class (SubscribeTimingConfig.timing()). */
    companion object
}
