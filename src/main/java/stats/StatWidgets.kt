package stats

import Me.HabitViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

object StatWidgets {
    /** The month summary of the selected habit: how many days of the shown month have a record. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun summary(modifier: Modifier?, source: HabitViewModel, composer: Composer, changed: Int) {
        composer.compose {
            val days = source.dayStatesFlow.collectAsState().value
            Text(
                stringResource(R.string.stat_month_summary, days.size),
                (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp)
                    .background(Color.White, RoundedCornerShape(20.dp)).padding(20.dp),
                color = Color.Black,
                fontSize = 15.sp,
                style = AppTextStyles.body,
            )
        }
    }
}
