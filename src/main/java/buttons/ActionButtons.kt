package buttons

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R

/**
 * The buttons under a finished routine reply of the AI chat (kind 3; the content of its
 * AnimatedVisibility): the plan button runs [onPlan]; when they come in, [onShown] runs (the list
 * scrolls so they can be seen).
 */
class ActionButtons(
    private val onPlan: Function0<*>,
    private val onShown: Function0<*>,
    @Suppress("unused") private val kind: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composer.compose {
            LaunchedEffect(Unit) { onShown() }
            Text(
                text = stringResource(R.string.ai_chat_plan),
                modifier = Modifier
                    .background(Color(0xFF7E4CEE), RoundedCornerShape(16.dp))
                    .noRippleClickable { onPlan() }
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                color = Color.White,
                fontSize = 14.sp,
            )
        }
    }
}
