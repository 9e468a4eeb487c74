package app.debug

import android.content.Context
import android.content.Intent
import app.routine.misc.ModeHandler
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.web.WebBrowserActivity
import debug.DebugFlags

// DebugTestAction's names.

/** The float button switch of the debug page (Presets.enabled; reset on restart). */
var DebugFlags.debugSwitch: Boolean
    get() = Presets.enabled
    set(value) {
        Presets.enabled = value
    }

/** Opens [url] in the in-app browser under [title]. */
fun WebBrowserActivity.Companion.start(context: Context, url: String, title: String) =
    ModeHandler.openWebPage(context, url, title)

/** Opens the feedback page under [title]. */
fun FeedbackWebActivity.Companion.start(context: Context, title: String) {
    context.startActivity(Intent(context, FeedbackWebActivity::class.java).apply {
        putExtra("EXTRA_TITLE", title)
    })
}
