package app.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** The plan action card of the guide page, in its compiled call form: a card with the plan's call to action. */
@Suppress("UNUSED_PARAMETER")
fun PlanActionCard(modifier: Modifier, composer: Composer, changed: Int) = composer.compose {
    Text(
        stringResource(R.string.guide_plan_action),
        modifier.fillMaxWidth().padding(horizontal = 20.dp).background(Color(0xFFF3EEFF), RoundedCornerShape(16.dp))
            .padding(16.dp),
        color = Color(0xFF7E4CEE),
        fontSize = 16.sp,
        style = AppTextStyles.button,
    )
}
