package subscribe

import app.subscription.SubscribeTiming

/**
 * True when the remote timing turns every subscribe entry point off (a retention user, see
 * MainFragment's "if_retention_user"): then no subscribe popup is offered.
 */
fun SubscribeTiming.isSuppressed(): Boolean = isAllOff
