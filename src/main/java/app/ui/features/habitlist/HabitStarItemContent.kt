package app.ui.features.habitlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles
import habit.model.HabitItemData

/**
 * Item content of the habit list drawn with LazyListScope.items(count): the habit's name; a tap
 * makes it the [selected] item. [kind] tells the lists apart.
 */
class HabitStarItemContent(
    val items: List<*>,
    val selected: MutableState<Any?>,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        val name = (item as? HabitItemData)?.habit?.name ?: item.toString()
        composer.compose {
            Text(
                name,
                modifier = Modifier.fillMaxWidth().clickable { selected.value = item }.padding(horizontal = 20.dp, vertical = 14.dp),
                style = AppTextStyles.regular.copy(color = Color.Black, fontSize = 16.sp),
            )
        }
    }
}
