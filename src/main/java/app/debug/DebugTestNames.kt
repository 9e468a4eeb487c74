package app.debug

import android.content.Context
import android.content.Intent
import app.routine.misc.ModeHandler
import app.billing3.EventLiveData
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.module.debug.DebugTestFragment
import life.enerjoy.alarm.web.WebBrowserActivity
import debug.DebugFlags

// DebugTestAction's names.

/** The float button switch of the debug page (Presets.enabled; reset on restart). */
var DebugFlags.debugSwitch: Boolean
    get() = Presets.enabled
    set(value) {
        Presets.enabled = value
    }

/** The debug page's refresh event. */
val DebugTestFragment.refreshEvent: EventLiveData<Unit>
    get() = helper

/** Opens [url] in the in-app browser under [title]. */
fun WebBrowserActivity.Companion.start(context: Context, url: String, title: String) =
    ModeHandler.openWebPage(context, url, title)

/** Opens the feedback page under [title]. */
fun FeedbackWebActivity.Companion.start(context: Context, title: String) {
    context.startActivity(Intent(context, FeedbackWebActivity::class.java).apply {
        putExtra("EXTRA_TITLE", title)
    })
}
