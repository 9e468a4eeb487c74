package app.editing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.discover.AddEditListContentData
import life.enerjoy.alarm.R

/** Rows of the add/edit habit list, in the compiled call form (composer and changed flags last). */
object EditListComposables {
    /**
     * One suggested habit: its name, a tick that shows [selected] and the edit button; tapping the
     * row calls [onSelect], tapping the edit button [onEdit].
     */
    @JvmStatic
    fun habitItem(
        modifier: Modifier,
        data: AddEditListContentData,
        selected: Boolean,
        onSelect: () -> Unit,
        onEdit: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.compose {
        Row(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth()
                .background(if (selected) Color(0xFFEDE4FF) else Color(0xFFF5F5F7), RoundedCornerShape(16.dp))
                .clickable { onSelect() }
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = data.memoryHabitData.habitData?.name ?: "",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 15.sp
            )
            Image(
                painter = painterResource(if (selected) R.drawable.ic_item_checked else R.drawable.ic_item_unchecked),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Image(
                painter = painterResource(R.drawable.ai_task_edit),
                contentDescription = null,
                modifier = Modifier.padding(start = 12.dp).size(26.dp).clickable { onEdit() }
            )
        }
    }
}
