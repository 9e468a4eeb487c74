@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package app.launch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.LiveData
import app.compose.compose
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import mood.Mood
import androidx.compose.runtime.MutableState
import support.ConstraintContent

/**
 * The content of [showMoodScreen]'s ConstraintLayout (its composable lambda 1200550679): the close
 * button ([onClose]), the affirmation [moodHeader] of the [moodId]th showing, the five moods (a tap
 * logs the mood with [onMoodSelected], then [onButtonClick] closes the popup) and the share button ([onShareClick],
 * app/habit/ActionDispatcher 2 with the share card; a tap while [isLoadingLiveData], the share's progress, is true
 * does nothing).
 */
class MoodScreenContent(
    contentTracker: MutableState<Any?>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Any?,
    private val onShareClick: () -> Unit,
    private val onClose: () -> Unit,
    private val moodId: Int,
    private val onButtonClick: () -> Unit,
    private val isLoadingLiveData: LiveData<Boolean>,
    private val onMoodSelected: (Any) -> Unit,
) : ConstraintContent(contentTracker, scope, onHelpersChanged) {
    override fun content(composer: Composer) {
        composer.compose {
            val close = scope.createRef()
            val share = scope.createRef()
            val header = scope.createRef()
            val moods = scope.createRef()
            with(scope) {
                Image(
                    painter = painterResource(R.drawable.ic_sheet_close),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(close) {
                        top.linkTo(parent.top, 48.dp)
                        start.linkTo(parent.start, 24.dp)
                    }.size(32.dp).noRippleClickable { onClose() },
                )
                Text(
                    text = stringResource(R.string.share_option_share),
                    modifier = Modifier.constrainAs(share) {
                        top.linkTo(parent.top, 52.dp)
                        end.linkTo(parent.end, 24.dp)
                    }.noRippleClickable { if (isLoadingLiveData.value != true) onShareClick() },
                    color = Color.Black,
                    fontSize = 16.sp,
                )
                moodHeader(moodId, Modifier.constrainAs(header) {
                    top.linkTo(parent.top, 160.dp)
                    centerHorizontallyTo(parent)
                })
                Row(
                    modifier = Modifier.constrainAs(moods) {
                        top.linkTo(header.bottom, 48.dp)
                        centerHorizontallyTo(parent)
                    },
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Mood.entries.forEach { mood ->
                        Text(
                            text = mood.name,
                            modifier = Modifier
                                .background(Color.White.copy(alpha = 0.7f), RoundedCornerShape(16.dp))
                                .noRippleClickable {
                                    onMoodSelected(mood)
                                    onButtonClick()
                                }
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            color = Color.Black,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}

/** The affirmation above the question the moods answer; [moodId] is the showing's number (its colours are the callers'). */
@androidx.compose.runtime.Composable
fun moodHeader(@Suppress("UNUSED_PARAMETER") moodId: Int, modifier: Modifier) {
    Column(modifier = modifier.padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.affirmation_title),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = AppTextStyles.title.copy(fontSize = 28.sp),
        )
        Text(
            text = stringResource(R.string.affirmation_question),
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black.copy(alpha = 0.6f),
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
        )
    }
}
