@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.callbacks

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.compose
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.routine.data.configs.Rule

/**
 * What a DisposableEffect of the merged lambdas undoes when it leaves the composition, chosen by
 * [kind]: 0 and 1 take the lifecycle observer [second] off the owner [first]; 2 unregisters the
 * key [second] from the holder [first]; 3 removes the child transition [second] from the
 * transition [first]; 4 and 5 remove the (deferred) animation [second] from the transition [first].
 */
class EffectDisposer(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            0, 1 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            2 -> (first as G.KeyedContentHolder).keys.remove(second as G.ContentKey)
            3 -> (first as Transition<*>).removeTransition(second as Transition<*>)
            4 -> (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.DeferredAnimation<*, *>)
            else -> (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.TransitionAnimationState<*, *>)
        }
    }
}

/** How a reflection rule is shown: read-only text, or a question with an answer field. */
enum class RuleType {
    Display,
    Question,
}

/** A side that a dialog's confirm callback resumes (the dialog itself is only hidden on cancel). */
fun interface ResumeTarget {
    fun onResume()
}

/**
 * List item of one Question rule of a reflection: the rule's title and description, and a field
 * whose text is kept in [record]'s answers under the rule's [index].
 */
class RuleItemContent(
    val rule: Rule,
    val record: ReflectionRecordData,
    val index: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composer.compose { RuleQuestion(rule, record, index) }
    }
}

@Composable
private fun RuleQuestion(rule: Rule, record: ReflectionRecordData, index: Int) {
    val answer = remember(record, index) { mutableStateOf(record.answers[index] ?: "") }
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
        Text(rule.title, style = AppTextStyles.bold.copy(color = Color.Black, fontSize = 18.sp))
        if (rule.description.isNotEmpty()) {
            Text(
                rule.description,
                modifier = Modifier.padding(top = 6.dp),
                style = AppTextStyles.regular.copy(color = Color.Black.copy(alpha = 0.6f), fontSize = 14.sp),
            )
        }
        OutlinedTextField(
            value = answer.value,
            onValueChange = {
                answer.value = it
                record.answers[index] = it
            },
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
        )
    }
}

/**
 * Item content of a list drawn with LazyListScope.items(count): the item at the index as a text
 * row; a tap hands the item to [onItemClick]. [kind] tells the lists apart.
 */
class ListItemContent(
    val items: List<*>,
    val itemModifier: Modifier,
    val onItemClick: (Any?) -> Any?,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        composer.compose {
            Text(
                item.toString(),
                modifier = itemModifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp),
                style = AppTextStyles.regular.copy(color = Color.Black, fontSize = 16.sp),
            )
        }
    }
}
