/*
 * Pairs a display style with a display timing as one immutable value with value equality.
 */
package app.subscribe

import app.subscription.DisplayStyle
import app.subscription.DisplayTiming

data class SubscribeInappState(
    val style: DisplayStyle,
    val timing: DisplayTiming
)
