package timers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.compose.compose
import app.ui.callbacks.ScreenLambda2
import app.ui.createComposeView
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.flow.MutableStateFlow
import timerdata.TimerFilter

/** A timer list page: [timers] under [filter] (ScreenLambda2's default kind); a tap hands the timer to [onSelect]. */
class TimerFragment : Fragment() {
    val timers = MutableStateFlow<List<Any?>>(emptyList())
    val filter = MutableStateFlow(TimerFilter.All)
    var onSelect: (Any?) -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            @Suppress("UNCHECKED_CAST")
            val items = timers.collectAsState() as State<Any?>
            @Suppress("UNCHECKED_CAST")
            val shownFilter = filter.collectAsState() as State<Any?>
            val content = remember { ScreenLambda2(this, { timer: Any? -> onSelect(timer) }, items, shownFilter as Any?, 14) }
            content.invoke(null, currentComposer, 0)
        }

    /** The timers [items] as rows ([filter] is the list's filter); a tap hands the timer to [onSelect]. */
    @Suppress("UNUSED_PARAMETER")
    fun TimerList(modifier: Modifier?, items: List<*>, filter: TimerFilter, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) {
        composer.compose {
            LazyColumn(modifier ?: Modifier) {
                items(items) { timer ->
                    Text(
                        timer.toString(),
                        Modifier.fillMaxWidth().noRippleClickable { onSelect(timer) }.padding(16.dp),
                        fontSize = 15.sp,
                        style = AppTextStyles.body,
                    )
                }
            }
        }
    }
}
