@file:Suppress("UNCHECKED_CAST")

package app.ui.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.R

// The parts of the reflection question page that ContentLambda case 0 (the page's content) calls:
// the page itself (TabBackground), the leave overlay and the page's actions.

/** A state toggle of the page (StateUpdateAction) on a state of any value type. */
fun StateUpdateAction(kind: Int, state: MutableState<*>): StateUpdateAction =
    StateUpdateAction(kind, state as MutableState<Any?>)

/**
 * The back action of the reflection page ([kind] 2): the previous rule, or, on the first rule,
 * closing the dialog.
 */
fun TransformAction(kind: Int, fragment: ReflectionQuestionFragment, viewModel: Lazy<*>): () -> Unit = {
    if (!(viewModel.value as ReflectionViewModel).goToPreviousRule()) {
        fragment.dismiss()
    }
}

/** The first-commit Next/Done body (ReflectionFinishCoroutine.kt) as the coroutine LaunchAction launches. */
class ReflectionFinishCoroutine(
    private val questionId: String,
    private val dialog: ReflectionQuestionFragment,
    private val viewModel: Lazy<*>,
    completion: Continuation<*>?,
    private val type: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        reflectionFinishCoroutine(type, questionId, dialog, viewModel as Lazy<ReflectionViewModel>)
}

/** The move of the reflection page to rule [index] (kind 0), run in the view model's scope. */
class ReflectionSuspendBlock(
    private val model: ReflectionViewModel,
    private val index: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.showRule(index)
}

/** How far the leave overlay slides in: kind 0 from its full height below. */
class SlideOffsetLambda(private val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int): Int = height
}

/**
 * The overlay that asks before the reflection is left unsaved (the content of the page's
 * AnimatedVisibility): leave closes [fragment], stay hides the overlay ([shown]).
 */
class OverlayContentLambda(
    val scope: CoroutineScope,
    val viewModel: Lazy<*>,
    val questionId: String,
    val fragment: ReflectionQuestionFragment,
    val shown: MutableState<*>,
    val kind: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.compose {
            Box(
                modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)),
                contentAlignment = Alignment.BottomCenter,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
                        .padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(stringResource(R.string.reflection_leave_title), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    Button(onClick = { fragment.dismiss() }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.reflection_leave))
                    }
                    TextButton(onClick = { (shown as MutableState<Any?>).value = false }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.reflection_stay))
                    }
                }
            }
        }
    }
}

/**
 * The reflection question page: back and close, the rule's title and description, the answer
 * field for a question rule, and next (done on the last rule).
 */
@Suppress("UNUSED_PARAMETER")
fun TabBackground(
    onBack: () -> Unit,
    onClose: () -> Unit,
    title: String,
    description: String,
    mode: RuleType,
    answer: String,
    onAnswerChange: (Any) -> Unit,
    pageIndex: Int,
    pageCount: Int,
    onNext: () -> Unit,
    overlayShown: Boolean,
    composer: Composer,
    changed: Int,
) {
    composer.compose {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .padding(horizontal = 20.dp, vertical = 12.dp),
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = onBack) { Text("‹", fontSize = 24.sp) }
                Text(
                    text = "${pageIndex + 1} / $pageCount",
                    modifier = Modifier.weight(1f),
                    fontSize = 14.sp,
                    color = Color.Black.copy(alpha = 0.5f),
                )
                TextButton(onClick = onClose) { Text("✕", fontSize = 18.sp) }
            }
            Spacer(Modifier.height(16.dp))
            Text(title, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            if (description.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                Text(description, fontSize = 15.sp, color = Color.Black.copy(alpha = 0.7f))
            }
            if (mode == RuleType.Question) {
                Spacer(Modifier.height(16.dp))
                OutlinedTextField(
                    value = answer,
                    onValueChange = { onAnswerChange(it) },
                    modifier = Modifier.fillMaxWidth().heightIn(min = 160.dp),
                )
            }
            Spacer(Modifier.weight(1f))
            Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(if (pageIndex + 1 >= pageCount) R.string.common_done else R.string.reflection_next))
            }
        }
    }
}
