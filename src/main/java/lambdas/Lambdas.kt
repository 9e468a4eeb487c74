@file:Suppress("UNCHECKED_CAST")

package lambdas

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import habits.HabitOption

/** Sets [state] to the value it is called with (kind 7). */
class StateSetter(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        state.value = p1
    }
}

/**
 * The options page's list (kind 12): one card per option, outlined when it is [selected]; a tap
 * hands the option to [onOptionClick]. The cards fade in once [shownState] is raised.
 */
class ListContent(
    private val options: List<*>,
    private val shownState: MutableState<Any?>,
    private val selected: HabitOption?,
    private val onOptionClick: Function1<Any?, Unit>?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(options.size) { index ->
            val option = options[index] as HabitOption
            val alpha by animateFloatAsState(if (shownState.value == true) 1f else 0f, label = "option")
            val isSelected = option == selected
            Text(
                option.title,
                fontSize = 16.sp,
                modifier = Modifier
                    .alpha(alpha)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(16.dp))
                    .border(2.dp, if (isSelected) Color(0xFF7D45F8) else Color.Transparent, RoundedCornerShape(16.dp))
                    .clickable { onOptionClick?.invoke(option) }
                    .padding(horizontal = 20.dp, vertical = 18.dp),
            )
        }
    }
}
