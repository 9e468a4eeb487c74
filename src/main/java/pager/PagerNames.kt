@file:Suppress("UNUSED_PARAMETER")

package pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import life.enerjoy.alarm.R
import paging.PageController

/** The next button of a paged flow: goes to the next page and tells [onPageChange] the page. */
class NextAction(private val controller: PageController?, private val onPageChange: Function1<Any?, Unit>?) : () -> Unit {
    override fun invoke() {
        val page = controller?.next() ?: return
        onPageChange?.invoke(page)
    }
}

/** The bar of a paged flow: a back arrow, the step number and a next button. */
object PagerBar {
    @JvmStatic
    fun content(step: Int, style: Int, modifier: Modifier, onNext: () -> Unit, onBack: () -> Unit, composer: Composer) =
        composer.compose {
            Row(modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("‹", fontSize = 28.sp, modifier = Modifier.clickable(onClick = onBack).padding(end = 12.dp))
                Text(step.toString(), fontSize = 16.sp)
                Spacer(Modifier.weight(1f))
                Text(stringResource(R.string.button_continue), fontSize = 16.sp, modifier = Modifier.clickable(onClick = onNext))
            }
        }
}
