/*
 * Pairs the subscribe guide's top CompareMode with its bottom configuration.
 */
package app.lazyholder

import app.shared.GuideSubscribeBottomConfig
import app.style.CompareMode

data class GuideSubscribeModel(
    val topStyle: CompareMode,
    val bottomConfig: GuideSubscribeBottomConfig
)
