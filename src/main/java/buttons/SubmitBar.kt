@file:Suppress("UNUSED_PARAMETER")

package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compose
import life.enerjoy.alarm.R

/** The bottom "continue" bar of a page in its compiled call form. */
object SubmitBar {
    /** A full-width continue button, active when [enabled]; [loading] shows progress instead of the label. */
    @JvmStatic
    fun show(modifier: Modifier, enabled: Boolean, loading: Boolean, onSubmit: (() -> Unit)?, composer: Composer, changed: Int) =
        composer.compose {
            Button(
                onClick = { if (!loading) onSubmit?.invoke() },
                enabled = enabled,
                shape = RoundedCornerShape(28.dp),
                modifier = modifier.padding(horizontal = 20.dp).fillMaxWidth().height(56.dp),
            ) {
                if (loading) CircularProgressIndicator() else Text(stringResource(R.string.button_continue))
            }
        }
}
