package app.locale

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import life.enerjoy.alarm.R

/**
 * One row of the language list (lowered item content: scope, index, composer, flags): the language
 * name and a dot on the one [selected] holds; a tap selects it. [kind] is the compiled lambda's case.
 */
class ItemRowContent(
    private val kind: Int,
    private val values: Array<ItemValue>,
    private val selected: MutableState<Any?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val language = values[index]
        composer.compose {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .clickable { selected.value = language }
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (language == ItemValue.Auto) stringResource(R.string.language_auto) else language.displayName,
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF1C1C28),
                    fontSize = 16.sp,
                )
                if (selected.value == language) {
                    Box(modifier = Modifier.size(10.dp).background(Color(0xFF6A5AE0), CircleShape))
                }
            }
        }
    }
}
