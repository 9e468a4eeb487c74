package app.shared

import V9.b

/**
 * Cancel and waiting timings get separate default instances, each closed (isOpen false).
 */
data class GuideSubscribeChangedConfig(
    @b("cancel_timing")
    val cancelTimingConfig: GuideSubscribeTimingConfig = GuideSubscribeTimingConfig(),
    @b("waiting_timing")
    val waitingTimingConfig: GuideSubscribeTimingConfig = GuideSubscribeTimingConfig(),
)
