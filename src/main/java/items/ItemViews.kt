package items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.compose.compose
import app.discover.DiscoverFeed
import app.routine.detail.DiscoverFavoriteManager
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

object ItemViews {
    /**
     * The end of an article: a save button that adds the article [id] to the favorites, or takes it
     * out when it is saved already; the change runs in [feed]'s scope.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun footer(defaults: Int, modifier: Modifier, id: String, composer: Composer, feed: DiscoverFeed) {
        composer.compose {
            val saved = remember(id) { mutableStateOf(DiscoverFavoriteManager.isFavorite(id)) }
            Text(
                stringResource(if (saved.value) R.string.discover_article_saved else R.string.discover_article_save),
                modifier.fillMaxWidth().padding(horizontal = 20.dp)
                    .background(if (saved.value) Color(0xFFF1F1F5) else Color.Black, RoundedCornerShape(28.dp))
                    .clickable {
                        feed.viewModelScope.launch {
                            val changed =
                                if (saved.value) DiscoverFavoriteManager.removeFavorite(id) else DiscoverFavoriteManager.addFavorite(id)
                            if (changed) saved.value = DiscoverFavoriteManager.isFavorite(id)
                        }
                    }
                    .padding(vertical = 16.dp),
                color = if (saved.value) Color(0xFF16161A) else Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                style = AppTextStyles.button,
            )
        }
    }
}
