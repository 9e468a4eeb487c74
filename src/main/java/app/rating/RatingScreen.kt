package app.rating

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import android.support.v4.media.session.AppUtils
import app.res.AppStrings
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity
import life.enerjoy.alarm.main.profile.web.start
import life.enerjoy.alarm.R

/**
 * The rating pre-alert's content (RateAlertDialog): the first commit's AppUtils.RateDialogContent.
 * Once stars are picked, its button rates ([onRate], the store) for 4-5 stars; for fewer the user
 * declines ([onNeverAsk]) and the feedback page opens. Back is "later" ([onLater]). Each closes the
 * dialog ([onDismiss]).
 */
@Composable
fun RatingScreen(onDismiss: () -> Unit, onRate: () -> Unit, onLater: () -> Unit, onNeverAsk: () -> Unit) {
    val context = LocalContext.current
    BackHandler {
        onLater()
        onDismiss()
    }
    AppUtils.RateDialogContent(
        onRate = {},
        onDismiss = {
            onRate()
            onDismiss()
        },
        onFeedback = {
            onNeverAsk()
            FeedbackWebActivity.start(context, AppStrings.getString(R.string.settings_restore))
            onDismiss()
        },
        onPositiveAction = onDismiss,
    )
}
