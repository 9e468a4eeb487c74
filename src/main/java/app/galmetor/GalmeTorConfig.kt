/*
 * Gson-mapped feature settings with a default for every field, so Kotlin also generates a
 * no-argument constructor that Gson can use to keep these defaults when keys are missing.
 */
package app.galmetor

import com.google.gson.annotations.SerializedName

data class GalmeTorConfig(
    @field:SerializedName("mood_tracker") val isNewMoodTracker: Boolean = false,
    @field:SerializedName("home_banner") val homeBanner: GalmeTorHomeBannerConfig = GalmeTorHomeBannerConfig(),
    @field:SerializedName("test") val webTest: GalmeTorWebTestConfig = GalmeTorWebTestConfig(),
    @field:SerializedName("profile") val profileCardEnable: Boolean = false
)
