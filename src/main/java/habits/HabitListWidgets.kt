package habits

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.wrapContentHeight
import ai.chat2.CreateTaskEntranceFragment
import app.compose.compose
import app.dialog.BaseDialogFragment
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * Builds the rows of the habit list: one 75 dp row per habit (a RoomHabit shows its title).
 * [scrolls] is true when the rows do not fit and the list scrolls on its own; each row then keeps
 * its own white background.
 */
class HabitListBuilder(
    @Suppress("unused") private val kind: Int,
    private val habits: List<*>,
    private val scrolls: Boolean,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(habits.size) { index ->
            val habit = habits[index]
            val title = if (habit is RoomHabit) habit.name else habit.toString()
            val rowModifier = Modifier.fillMaxWidth().height(75.dp)
            Text(
                title,
                (if (scrolls) rowModifier.background(Color.White, RoundedCornerShape(28.dp)) else rowModifier)
                    .padding(horizontal = 20.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = Color(0xFF16161A),
                fontSize = 16.sp,
                style = AppTextStyles.body,
            )
        }
        return Unit
    }
}

object HabitButtons {
    /** The add-habit button (a black pill): opens the new-task entrance. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun add(changed: Int, defaults: Int, modifier: Modifier, composer: Composer) {
        composer.compose {
            Text(
                stringResource(R.string.habit_list_add),
                modifier.fillMaxWidth().padding(bottom = 24.dp).background(Color.Black, RoundedCornerShape(28.dp))
                    .clickable { BaseDialogFragment.show(CreateTaskEntranceFragment()) }
                    .padding(vertical = 16.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.button,
            )
        }
    }
}
