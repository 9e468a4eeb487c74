package life.enerjoy.alarm.main.profile.web

import android.content.Context
import android.content.Intent

/** Opens the feedback page with the title [title] (the title travels as the page's only extra). */
fun FeedbackWebActivity.Companion.start(context: Context, title: String) {
    context.startActivity(Intent(context, FeedbackWebActivity::class.java).apply { putExtra("EXTRA_TITLE", title) })
}
