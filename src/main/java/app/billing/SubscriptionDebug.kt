package app.billing

import app.billing5.PlanSelection
import app.billing5.SubscriptionState
import kotlinx.coroutines.flow.MutableStateFlow

/** The subscription state forced for testing (SubscriptionState's plan state; NotSet in use). */
object SubscriptionDebug {
    val forcedState: MutableStateFlow<PlanSelection>
        get() = SubscriptionState.planStateFlow
}
