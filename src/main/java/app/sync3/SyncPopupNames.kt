package app.sync3

import app.brinotor.BrinoTor

// Names SyncPopupAction (the sync prompt's button handler) calls: it hands the chosen answer to the
// activity's fragment manager as a fragment result ("Confirm" / "NeedConfirm", which LoginHomeFragment
// listens for), logs the click and closes the prompt.

/** An event with one parameter. */
fun BrinoTor.trackEvent(name: String, key: String, value: String) = trackEvent(name, mapOf(key to value))
