package app.discover

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.TextStyle
import app.codec.label
import life.enerjoy.alarm.R

/** The fixed composable contents of HalloweenAddFragment (its compiled singletons). */
object HalloweenAddLambdas {
    /** The button's word, centred in the button box. */
    val buttonContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(R.string.halloween_add_button),
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle.label.copy(color = Color(40, 7, 40, 255), fontSize = 16.sp),
        )
    }
}
