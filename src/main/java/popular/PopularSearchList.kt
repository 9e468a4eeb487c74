package popular

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import life.enerjoy.alarm.R

/**
 * The popular searches of the discover config (kind 1), shown before anything is typed; a tap
 * puts the term into the search field.
 */
class PopularSearchList(val search: List<String>, val query: MutableState<*>, val kind: Int) : (LazyListScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        require(kind == 1) { "Unknown kind $kind" }
        scope.item {
            Text(
                text = stringResource(R.string.discover_popular_search),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = Color(0xFF16161A),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        scope.items(search) { term ->
            Text(
                text = term,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { (query as MutableState<String>).value = term }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                color = Color(0xFF444450),
                fontSize = 15.sp,
            )
        }
    }
}
