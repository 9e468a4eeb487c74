package common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.home.MainTab
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

/**
 * A bottom tab's icon and label (composer, changed): coloured while [selected], with a dot while
 * [badge] holds a count above zero on the streak tab.
 */
class TabIcon(private val selected: Boolean, private val tab: MainTab, private val badge: State<Any?>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val (icon, label) = when (tab) {
            MainTab.Alarm -> R.drawable.tab_alarm to R.string.tab_alarm
            MainTab.Routine -> R.drawable.tab_routine to R.string.tab_routine
            MainTab.Streak -> R.drawable.tab_streak to R.string.tab_streak
            MainTab.Audio -> R.drawable.tab_audio to R.string.tab_audio
            MainTab.Profile -> R.drawable.tab_profile to R.string.tab_profile
            MainTab.Discover -> R.drawable.tab_discover to R.string.tab_discover
            MainTab.Challenge -> R.drawable.tab_challenge to R.string.tab_challenge
            MainTab.Library -> R.drawable.tab_library to R.string.tab_library
        }
        val tint = if (selected) Color(0xFF7E4CEE) else Color(0xFF9E9EA7)
        composer.compose {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box {
                    Image(painterResource(icon), null, Modifier.size(24.dp), colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(tint))
                    if (tab == MainTab.Streak && ((badge.value as? Number)?.toInt() ?: 0) > 0) {
                        Box(Modifier.align(Alignment.TopEnd).offset(x = 3.dp, y = (-3).dp).size(8.dp).background(Color(0xFFFF4D4F), CircleShape))
                    }
                }
                Text(stringResource(label), color = tint, fontSize = 10.sp, style = AppTextStyles.label)
            }
        }
    }
}

/** Opens a dialog ([dialogState]) from a click ([kind] 1), on [scope]. */
class ScopedAction(private val scope: CoroutineScope, private val dialogState: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { dialogState.value = true }
    }
}
