/*
 * Pairs the timing settings read from cancel_timing and waiting_timing; an absent key yields a
 * timing config with isOpen false.
 */
package app.shared

import com.google.gson.annotations.SerializedName

data class GuideSubscribeChangedConfig(
    @SerializedName("cancel_timing")
    val cancelTimingConfig: GuideSubscribeTimingConfig = GuideSubscribeTimingConfig(),
    @SerializedName("waiting_timing")
    val waitingTimingConfig: GuideSubscribeTimingConfig = GuideSubscribeTimingConfig(),
)
