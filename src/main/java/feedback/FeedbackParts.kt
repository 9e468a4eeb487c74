package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.createComposeView
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.profile.web.FeedbackWebActivity

/** The feedback sheet: the feedback page (ComposeLambda2 kind 19). */
class FeedbackDialog : app.dialog.BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            app.ui.callbacks.ComposeLambda2(this, 19).invoke(currentComposer, 0)
        }
}

/** Feedback widgets in their compiled call form. */
object FeedbackViews {
    /** The feedback sheet: a button that opens the feedback page, and [onBack] to close. */
    @Suppress("UNUSED_PARAMETER")
    fun FeedbackContent(modifier: Modifier?, onBack: () -> Unit, composer: Composer, changed: Int) {
        composer.compose {
            val context = androidx.compose.ui.platform.LocalContext.current
            Column((modifier ?: Modifier).fillMaxWidth().background(Color.White, RoundedCornerShape(24.dp)).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text(stringResource(R.string.feedback_title), style = AppTextStyles.title.copy(fontSize = 18.sp, color = Color(0xFF16161A)))
                Text(stringResource(R.string.feedback_open), textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().background(Color(0xFF7E4CEE), RoundedCornerShape(100.dp))
                        .buttonClickable { FeedbackWebActivity.start(context); onBack() }.padding(vertical = 12.dp),
                    style = AppTextStyles.button.copy(fontSize = 15.sp, color = Color.White))
                Text(stringResource(R.string.guide_skip), textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth().buttonClickable(onClick = onBack).padding(vertical = 8.dp),
                    style = AppTextStyles.body.copy(fontSize = 14.sp, color = Color(0x9916161A)))
            }
        }
    }
}
