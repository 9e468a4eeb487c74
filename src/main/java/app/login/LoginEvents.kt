package app.login

import android.content.Context
import android.widget.Toast
import app.brinotor.BrinoTor

/** Tracks this event name with the custom tracker. */
fun String.trackEvent(params: Map<String, Any?>? = null) = BrinoTor.trackEvent(this, params)

/** The parameters of a tracked login event. */
fun buildEventMap(vararg pairs: Pair<String, Any?>): Map<String, Any?> = mapOf(*pairs)

/** Shows the string resource as a toast of the given length. */
fun showToast(resId: Int, duration: Int, context: Context) {
    Toast.makeText(context, resId, duration).show()
}
