@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package I

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.timepicker.LevelPicker
import app.ui.theme.AppTextStyles
import androidx.compose.runtime.updateChangedFlags

/**
 * OptionGrid's content: one round cell per entry of [options], numbered from 1; a tap hands the entry
 * to [onSelect]. The cell is filled with [accentColor].
 */
class OptionGridContent(
    private val options: List<*>,
    private val context: Context,
    private val onSelect: Function1<Any?, Unit>,
    private val accentColor: Long,
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        scope.items(options.size) { index ->
            val option = options[index]
            Box(Modifier.size(35.dp).clickable { onSelect(option) }, contentAlignment = Alignment.Center) {
                Box(Modifier.requiredSize(35.dp).background(Color(accentColor.toULong()), CircleShape))
                Text(
                    text = (index + 1).toString(),
                    style = AppTextStyles.regular.copy(fontSize = 13.sp, lineHeight = 17.sp),
                )
            }
        }
    }
}

/** LevelPicker's restart. */
class LevelPickerRestart(
    private val modifier: Modifier,
    private val level: Int,
    private val onSelect: Function1<Any?, Unit>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) = LevelPicker(modifier, level, onSelect, composer, updateChangedFlags(changed or 1))
}
