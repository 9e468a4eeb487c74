package channels

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.UNLIMITED
import life.enerjoy.alarm.R
import paging.PagedItems

object Channels {
    /** A channel of [capacity] (Int.MAX_VALUE: unlimited); the other arguments are the defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> channel(capacity: Int, defaults: Int, onUndelivered: Any?): Channel<T> =
        Channel(if (capacity == Int.MAX_VALUE) UNLIMITED else capacity)

    /** The error row of a paged list: tapping it loads [items] again through [loadData]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun pagedList(modifier: Modifier?, items: PagedItems, loadData: (Any?) -> Any?, composer: Composer, changed: Int) {
        composer.compose {
            Text(
                stringResource(R.string.dialog_load_failed),
                (modifier ?: Modifier).fillMaxWidth().clickable { loadData(items) }.padding(24.dp),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
