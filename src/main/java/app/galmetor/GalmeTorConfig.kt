package app.galmetor

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Missing JSON keys fall back to defaults: flags are false and nested configs are
 * default-constructed.
 */
data class GalmeTorConfig(
    @field:JsonField("mood_tracker") val isNewMoodTracker: Boolean = false,
    @field:JsonField("home_banner") val homeBanner: GalmeTorHomeBannerConfig = GalmeTorHomeBannerConfig(),
    @field:JsonField("test") val webTest: GalmeTorWebTestConfig = GalmeTorWebTestConfig(),
    @field:JsonField("profile") val profileCardEnable: Boolean = false
)
