/*
 * Runs one deferred action, chosen by kind, when invoked as a no-argument function. Kind 2 marks
 * the affirmation screen visible, logs a share event built from index, then renders a share card
 * off-screen and posts its capture one second later. Kinds 0, 1 and 3 throw IllegalStateException.
 * Any other kind calls payload as a two-argument function with index and extra.
 */
package app.habit

import com.google.firebase.crashlytics.FirebaseCrashlytics
import android.graphics.Picture
import android.util.TypedValue
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import affirmation.AffirmationFragment
import app.analytics.AnalyticsHolder
import app.capture.CaptureRunnable
import app.effects.DispatchingCallback as ShareImageCallback
import app.streak.ScreenContentLambda as ShareCardContent
import androidx.compose.runtime.internal.composableLambdaInstance
import compose.runtime.setContent

class ActionDispatcher(
    val payload: Any?,
    val index: Int,
    val kind: Int,
    val extra: Any?,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    public override fun invoke() {
        when (kind) {
            2 -> {
                val fragment = payload as AffirmationFragment
                val view = extra as ComposeView
                fragment.visibleState.value = true
                // Both IDs cycle with index: index 12 gives chick3 (12 % 10 + 1) and
                // Affirmation_text_13 (12 % 30 + 1).
                val affirmationId = "chick" + (index % 10 + 1)
                val affirmationTextId = "Affirmation_text_" + (index % 30 + 1)
                val params = mapOf(
                    "AffirmationID" to affirmationId,
                    "Affirmation_text_ID" to affirmationTextId
                )
                val analytics = AnalyticsHolder
                val message = AccessHelpers.eventMessage(params)
                FirebaseCrashlytics.getInstance().a.b(message)
                // Built before the context check, but handed on only when a card is actually
                // rendered.
                val onCaptured = ShareImageCallback(1, view, fragment)
                val context = fragment.context
                // A fragment not attached to an activity has no context. In that case no card is
                // built, although the visible flag is already set and the event already logged.
                if (context != null) {
                    // Builds the share card view off-screen and hands it on after a delay
                    val picture = Picture()
                    val composeView = ComposeView(context)
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the card is 400 by 500 dp
                    // converted to pixels. At density 2.0 that is 800 by 1000.
                    composeView.layoutParams = ViewGroup.LayoutParams(
                        TypedValue.applyDimension(1, 400f, composeView.resources.displayMetrics).toInt(),
                        TypedValue.applyDimension(1, 500f, composeView.resources.displayMetrics).toInt()
                    )
                    val content = ShareCardContent(picture, index, 3)
                    composeView.setContent(composableLambdaInstance(865881679, true, content))
                    val binding = fragment.binding
                    if (binding != null) {
                        // The card joins the fragment's container only when binding is present.
                        // The capture is posted either way.
                        binding.frameContainer.addView(composeView)
                    }
                    // CaptureRunnable runs one second after posting and receives the same picture
                    // the card content was given.
                    composeView.postDelayed(CaptureRunnable(fragment, picture, onCaptured, 13), 1000L)
                }
            }
            // Kinds 0, 1 and 3 (calendar/card item callbacks, quiz page) wait in src/pending/java/app/habit/ActionDispatcher.2.kt.
            0, 1, 3 -> throw IllegalStateException("ActionDispatcher kind $kind is not in the build")
            else -> {
                // payload must be a two-argument function and extra a String, or these casts throw
                // ClassCastException.
                val callback = payload as Function2<Any?, Any?, Any?>
                val text = extra as String
                callback.invoke(index, text)
            }
        }
    }

    private object AccessHelpers {
        fun eventMessage(params: Map<String, String>): String =
            app.util.concatChecked("Affirmation_Share_Clicked", "event: ", "Affirmation_Share_Clicked", "message", params)
    }
}
