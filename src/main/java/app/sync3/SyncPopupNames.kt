package app.sync3

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.brinotor.BrinoTor

// Names SyncPopupAction (the sync prompt's button handler) calls: it hands the chosen answer to the
// activity's fragment manager as a fragment result ("Confirm" / "NeedConfirm", which LoginHomeFragment
// listens for), logs the click and closes the prompt.

/** The activity the prompt is shown in. */
val SyncDataDialog.pvProvider: FragmentActivity? get() = activity

val FragmentActivity.context2: FragmentManager get() = supportFragmentManager

/** Sends [result] to the listener registered for [requestKey]. */
fun FragmentManager.trackClick(result: Bundle, requestKey: String) = setFragmentResult(requestKey, result)

/** Closes the prompt once the answer is handed on. */
fun SyncDataDialog.finishSync() = dismiss()

/** An event with one parameter. */
fun BrinoTor.trackEvent(name: String, key: String, value: String) = trackEvent(name, mapOf(key to value))
