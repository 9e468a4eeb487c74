package listcontent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.discover.AddEditListContentData
import life.enerjoy.alarm.R

/**
 * Rows of the suggested habits in [items]: each shows the habit's name and whether it is selected;
 * tapping a row calls [onClick] with its item. [fragment] is the screen that shows the list.
 */
class TaskListItems(
    private val items: List<AddEditListContentData>,
    private val fragment: Fragment,
    private val onClick: (AddEditListContentData?) -> Unit,
    private val flags: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { item ->
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 6.dp)
                    .fillMaxWidth()
                    .background(
                        if (item.isSelected) Color(0xFFEDE4FF) else Color(0xFFF5F5F7),
                        RoundedCornerShape(16.dp)
                    )
                    .clickable { onClick(item) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = item.memoryHabitData.habitData?.name ?: "",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 15.sp
                )
                Image(
                    painter = painterResource(
                        if (item.isSelected) R.drawable.ic_item_checked else R.drawable.ic_item_unchecked
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}
