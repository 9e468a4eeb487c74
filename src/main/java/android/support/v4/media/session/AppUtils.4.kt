package android.support.v4.media.session

import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import chickenguide.ChickenGuideViewModel
import chickenguide.chickenType
import com.bumptech.glide.Y
import com.bumptech.glide.b
import com.bumptech.glide.n
import dimens.Spacing
import display.ScreenSize
import app.routine.misc.SubtitleHelper
import modifiers.simpleClickable
import onboarding.GuideMode
import onboarding.GuideViewModel
import org.koin.androidx.compose.koinViewModel
import quiz.AnswerOptionItem
import app.model.extra.OpType
import scaling.adaptiveDp
import scaling.pxToDp
import theme.AppTextStyles
import kotlin.math.abs

/*
 * The chicken guide screen: the animated chicken illustrations, the question
 * progress bar, the current question with its answers and the continue button.
 */
object AppUtils {

    @JvmStatic
    @Composable
    fun ChickenGuideScreen(
        viewModel: GuideViewModel,
        progressViewModel: ChickenGuideViewModel = koinViewModel(),
        onNavigateToNextScreen: () -> Unit,
    ) {
        val baseSteps = listOf(
            chickenType.Write,
            chickenType.Nod,
            chickenType.Nod,
            chickenType.Shake
        )
        val quizSteps = when (SubtitleHelper.resolveOnboardingVariant()) {
            GuideMode.Retention3Chicken -> listOf(OpType.PrimaryGoal, OpType.HowSatisfiedAreYou, OpType.WhatInfluencedOrganized)
            else -> listOf(OpType.PrimaryGoal, OpType.WhatInfluencedOrganized)
        }
        val animationIndex by progressViewModel.animationIndex.collectAsState()
        // Starts at the index seen on first composition, so the effect at the end does not play an
        // animation for the step the screen opens on; it only plays once animationIndex moves to a
        // different value.
        var previousAnimationIndex = remember { progressViewModel.animationIndex.value }
        val nodAnimatable = Y()
        val writeAnimatable = Y()
        val shakeAnimatable = Y()
        // Answer options stay disabled until one of the chicken animations reports it has
        // finished. Each answer click sets this back to false.
        var animationFinished by remember { mutableStateOf(false) }
        var canGoBack by remember { mutableStateOf(true) }
        // animationIndex must stay within 0..3. Indices 1 and 2 both map to Nod.
        val currentAnimation by remember { derivedStateOf { baseSteps[animationIndex] } }
        val questionIndex by progressViewModel.questionIndex.collectAsState()
        // questionIndex must stay below quizSteps.size, which is 3 for Retention3Chicken and 2
        // otherwise.
        val currentQuestion by remember { derivedStateOf { quizSteps[questionIndex] } }
        val answerOptions by remember { derivedStateOf { currentQuestion.answers } }
        val selectedAnswersFlow by remember { derivedStateOf { viewModel.selectedAnswers(currentQuestion) } }
        // Horizontal slide of the question content, in screen widths (0 = in place)
        val slideOffset = remember { Animatable(1f) }
        var nextClicked by remember { mutableStateOf(false) }
        var backClicked by remember { mutableStateOf(false) }
        // The bar starts at the current question's share. For example, question 0 of 3 gives 1/3,
        // and question 0 of 2 gives 0.5.
        val progress = remember { Animatable((questionIndex + 1).toFloat() / quizSteps.size) }

        // System back is always consumed here. On the first question or during a transition it
        // does nothing.
        BackHandler {
            if (questionIndex > 0 && canGoBack) {
                backClicked = true
            }
        }

        Box(modifier = Modifier.fillMaxSize()) {
            Image(
                painter = painterResource(2131231233),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.875f)
                    .align(Alignment.TopCenter)
            )
            // All three animations stay composed. Only the one matching currentAnimation is drawn
            // at alpha 1, and the others sit at alpha 0.
            n(
                Modifier
                    .alpha(if (currentAnimation == chickenType.Write) 1f else 0f)
                    .fillMaxWidth()
                    .aspectRatio(1.875f)
                    .align(Alignment.TopCenter),
                writeAnimatable,
                "Lotties/Guide/Chicken/Write/data.json",
                "Lotties/Guide/Chicken/Write/images",
                autoPlay = false,
                onFinished = { animationFinished = true }
            )
            n(
                Modifier
                    .alpha(if (currentAnimation == chickenType.Nod) 1f else 0f)
                    .fillMaxWidth()
                    .aspectRatio(1.875f)
                    .align(Alignment.TopCenter),
                nodAnimatable,
                "Lotties/Guide/Chicken/Node/data.json",
                "Lotties/Guide/Chicken/Node/images",
                autoPlay = false,
                onFinished = { animationFinished = true }
            )
            n(
                Modifier
                    .alpha(if (currentAnimation == chickenType.Shake) 1f else 0f)
                    .fillMaxWidth()
                    .aspectRatio(1.875f)
                    .align(Alignment.TopCenter),
                shakeAnimatable,
                "Lotties/Guide/Chicken/Shake/data.json",
                "Lotties/Guide/Chicken/Shake/images",
                autoPlay = false,
                onFinished = { animationFinished = true }
            )
            // The back icon is shown only after the first question, matching the guard in
            // BackHandler.
            if (questionIndex > 0) {
                Image(
                    painter = painterResource(2131231230),
                    contentDescription = null,
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(start = 15.dp)
                        .size(32.dp)
                        .align(Alignment.TopStart)
                        .simpleClickable(enabled = canGoBack) { backClicked = true },
                    contentScale = ContentScale.Crop
                )
            }

            Column(modifier = Modifier.fillMaxSize()) {
                // The spacer is shorter than the illustration, so the white sheet overlaps its
                // bottom. At 375dp wide, the image is 375 / 1.875 = 200dp and the spacer 375 /
                // 2.34375 = 160dp, giving a 40dp overlap.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.34375f)
                )
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                        .navigationBarsPadding()
                ) {
                    Box(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .align(Alignment.CenterHorizontally)
                            .width(adaptiveDp(199, 54))
                            .height(4.dp)
                            .background(Color(0xFFF0EFF2), RoundedCornerShape(2.dp))
                    ) {
                        // The fill width is progress times the track width, so 2 of 3 fills
                        // two-thirds of the track.
                        Box(
                            modifier = Modifier
                                .width(progress.value * adaptiveDp(199, 54))
                                .height(4.dp)
                                .background(Color(0xFFA277FF), RoundedCornerShape(2.dp))
                        )
                    }

                    // This when has no else branch, so every OpType needs its own question string
                    // here.
                    val questionText = when (currentQuestion) {
                        OpType.PrimaryGoal -> stringResource(2131952392)
                        OpType.HowSatisfiedAreYou -> stringResource(2131952387)
                        OpType.WhatInfluencedOrganized -> stringResource(2131952399)
                    }
                    Text(
                        text = questionText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 20.dp)
                            .alpha(1 - abs(slideOffset.value))
                            .offset(x = pxToDp(slideOffset.value * ScreenSize.widthPx())),
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.heading.copy(
                            color = Color(0xFF0E1618),
                            fontSize = 26.sp,
                            lineHeight = 31.sp
                        )
                    )
                    // When there is no subtitle, an empty Text still takes its top padding.
                    val subTitleText = if (currentQuestion.hasSubtitle) stringResource(2131952391) else ""
                    Text(
                        text = subTitleText,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 20.dp)
                            .alpha(1 - abs(slideOffset.value))
                            .offset(x = pxToDp(slideOffset.value * ScreenSize.widthPx())),
                        style = AppTextStyles.body.copy(
                            color = Color(0xFF16161A).copy(alpha = 0.3f),
                            fontSize = 18.sp
                        )
                    )
                    Box(modifier = Modifier.height(20.dp))
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 20.dp)
                            .background(Color.White, RoundedCornerShape(20.dp)),
                        contentPadding = PaddingValues(bottom = 150.dp)
                    ) {
                        items(answerOptions) { option ->
                            val selectedAnswers by selectedAnswersFlow.collectAsState()
                            AnswerOptionItem(
                                option = option,
                                selected = option in selectedAnswers,
                                enabled = animationFinished,
                                modifier = Modifier
                                    .alpha(1 - abs(slideOffset.value))
                                    .offset(x = pxToDp(slideOffset.value * ScreenSize.widthPx())),
                                onClick = {
                                    animationFinished = false
                                    viewModel.toggleAnswer(currentQuestion, option)
                                    progressViewModel.onAnswerSelected()
                                }
                            )
                        }
                    }
                }
            }

            b(
                Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(bottom = Spacing.bottomButton),
                stringResource(2131951682),
                selectedAnswersFlow.collectAsState().value.isNotEmpty(),
                onClick = {
                    if (canGoBack) {
                        canGoBack = false
                        nextClicked = true
                    }
                }
            )
        }

        LaunchedEffect(currentQuestion) {
            Log.d("ChickenGuide", "Current question: $currentQuestion")
        }

        LaunchedEffect(Unit) {
            // The first question enters from the right, because slideOffset starts at 1.
            slideOffset.animateTo(0f)
        }

        // Order matters. The old question slides out to the left (-1) before the index changes, so
        // the swap happens while the content is invisible. The content then jumps to the right
        // edge (+1) and slides back to 0.
        LaunchedEffect(nextClicked) {
            if (!nextClicked) return@LaunchedEffect
            if (questionIndex < quizSteps.size - 1) {
                val nextIndex = questionIndex + 1
                slideOffset.animateTo(-1f)
                progressViewModel.setQuestionIndex(nextIndex)
                progress.animateTo((nextIndex + 1).toFloat() / quizSteps.size)
                slideOffset.snapTo(1f)
                slideOffset.animateTo(0f)
            } else {
                // On the last question this navigates away instead of sliding. canGoBack is still
                // restored below.
                onNavigateToNextScreen()
            }
            // Both flags are reset after the transition or navigation. A later click changes the
            // key again and relaunches this effect.
            nextClicked = false
            canGoBack = true
        }

        // This mirrors the forward path in the other direction: slide out to the right, switch to
        // the previous index, then enter from the left. Both paths animate progress to (index + 1)
        // / quizSteps.size.
        LaunchedEffect(backClicked) {
            if (!backClicked) return@LaunchedEffect
            if (questionIndex > 0) {
                // The back icon and BackHandler set only backClicked, so the transition lock is
                // taken here. It is released only inside this branch.
                canGoBack = false
                val previousIndex = questionIndex - 1
                slideOffset.animateTo(1f)
                progressViewModel.setQuestionIndex(previousIndex)
                progress.animateTo((previousIndex + 1).toFloat() / quizSteps.size)
                slideOffset.snapTo(-1f)
                slideOffset.animateTo(0f)
                canGoBack = true
            }
            backClicked = false
        }

        // Plays the chicken animation of the step the guide moved to
        LaunchedEffect(animationIndex) {
            if (animationIndex == previousAnimationIndex) return@LaunchedEffect
            previousAnimationIndex = animationIndex
            when (baseSteps[animationIndex]) {
                chickenType.Write -> writeAnimatable.play()
                chickenType.Nod -> nodAnimatable.play()
                chickenType.Shake -> shakeAnimatable.play()
            }
        }
    }
}
