/*
 * Shows one help-center question as a white bottom sheet with a close button, then either a single
 * answer or a horizontal pager of answers with page dots. QuestionPage owns the showVideo flag and
 * passes it to every AnswerItem as highlighted. Closing by button or back press first clears that
 * flag, so any video is swapped for its cover, and then launches onClose. AnswerItem chooses its
 * media by answer type and looks up a video's cached path, showing the cover until that path
 * exists.
 */
package app.helpcenter

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.LayoutConfig
import app.core.VideoCache
import app.media.VideoPlayer
import app.media.VideoSource
import app.ui.theme.AppTextStyles
import app.helpcenter.ContentBase
import app.ui.modifier.noRippleClickable
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import app.core.getCachedPath
import app.core.prepare
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

object QuizComposables {

    /**
     * With zero answers only the close button is drawn. With one answer it is placed directly,
     * without a pager or dots.
     */
    @Composable
    fun QuestionPage(
        modifier: Modifier = Modifier,
        question: QuestionItem,
        onClose: () -> Unit
    ) {
        val answers = question.answers
        val pagerState = rememberPagerState { answers.size }
        // Starts true so a video may play on open. The shown code only ever sets it to false, when
        // the sheet is closing.
        var showVideo by remember { mutableStateOf(true) }
        val scope = rememberCoroutineScope()
        val size = answers.size
        // Back presses are consumed here. The flag is cleared before onClose is launched, so the
        // next recomposition shows covers instead of the player.
        BackHandler {
            showVideo = false
            scope.launch { onClose() }
        }
        // The top padding and status-bar inset come before the white rounded background, so the
        // sheet starts below them. The navigation-bar inset comes after it, so the white fills
        // behind that bar while the content is pushed up.
        Box(
            modifier = modifier
                .padding(top = 20.dp)
                .fillMaxSize()
                .statusBarsPadding()
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .navigationBarsPadding()
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Padding precedes the click handler, so only the 32 dp icon is tappable.
                Image(
                    painter = painterResource(R.drawable.help_answer_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 22.dp, bottom = 16.dp)
                        .noRippleClickable(onClick = {
                            showVideo = false
                            scope.launch { onClose() }
                        })
                        .size(32.dp)
                )
                if (size > 1) {
                    // The pager has exactly size pages, so page % size keeps the same index. For
                    // example, page 2 of 3 maps to answers[2].
                    HorizontalPager(
                        modifier = Modifier.fillMaxSize(),
                        state = pagerState
                    ) { page ->
                        AnswerItem(
                            answer = answers[page % size],
                            text = stringResource(question.titleId),
                            highlighted = showVideo
                        )
                    }
                } else if (size == 1) {
                    AnswerItem(
                        answer = answers.first(),
                        text = stringResource(question.titleId),
                        highlighted = showVideo
                    )
                }
            }
            if (size > 1) {
                // Page indicator dots
                Row(
                    modifier = Modifier
                        .padding(bottom = if (!LayoutConfig.largeBottomInset) 18.dp else 39.dp)
                        .navigationBarsPadding()
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Example: with 3 answers and the pager on page 1, the middle dot is solid
                    // dark gray and the other two use 30% alpha.
                    val currentPage = pagerState.currentPage % size
                    for (index in 0 until size) {
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(
                                    if (index == currentPage) Color.DarkGray else Color.DarkGray.copy(alpha = 0.3f),
                                    RoundedCornerShape(8.dp)
                                )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only ImageItem and VideoAnswer are handled. Any other QuizAnswer subtype draws no media and
     * then throws from error() when its text is chosen. All media use one aspect ratio, so
     * swapping a video for its cover keeps the same height.
     */
    @Composable
    fun AnswerItem(
        modifier: Modifier = Modifier,
        answer: QuizAnswer,
        text: String,
        highlighted: Boolean
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            when (answer) {
                is ImageItem -> {
                    Image(
                        painter = painterResource(answer.resId),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(0.87616825f)
                    )
                }
                is VideoAnswer -> {
                    var cachedUri by remember { mutableStateOf(VideoCache.getCachedPath(answer.uri)) }
                    // Keyed on cachedUri. A null path on first run calls prepare and stores the
                    // result. If that result is also null, the key is unchanged and the effect
                    // does not relaunch, so the cover stays. A non-null result relaunches it, but
                    // the null check skips the work.
                    LaunchedEffect(cachedUri) {
                        if (cachedUri == null) {
                            cachedUri = VideoCache.prepare(answer.uri)
                        }
                    }
                    // A local val is needed because a delegated var cannot be smart-cast to
                    // non-null.
                    val uri = cachedUri
                    // The player appears only while highlighted and a path exists. Otherwise the
                    // cover fills the same box.
                    if (highlighted && uri != null) {
                        VideoPlayer(
                            modifier = Modifier.fillMaxWidth().aspectRatio(0.87616825f),
                            source = VideoSource(uri),
                            autoPlay = true,
                            backgroundColor = Color.White
                        )
                    } else {
                        Image(
                            painter = painterResource(answer.cover),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().aspectRatio(0.87616825f)
                        )
                    }
                }
            }
            // The question title is repeated above each answer, so it appears on every pager page.
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 32.dp)
                    .fillMaxWidth(),
                color = Color(22, 22, 26, 255),
                style = AppTextStyles.bold.copy(fontSize = 20.sp)
            )
            val answerText = when (answer) {
                is ImageItem -> answer.answer
                is VideoAnswer -> answer.answer
                else -> error(answer)
            }
            Text(
                text = stringResource(answerText),
                modifier = Modifier
                    .padding(top = 13.dp)
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                color = Color(22, 22, 26, 255),
                style = AppTextStyles.regular.copy(fontSize = 15.sp, lineHeight = 22.sp)
            )
            // Takes the leftover column height, so the content stays at the top.
            Spacer(modifier = Modifier.weight(1f))
        }
    }

}
