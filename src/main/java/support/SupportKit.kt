package support

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.compose.compose
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R
import mood.Mood

object SupportKit {
    /** stringResource(id) in its compiled form. */
    @JvmStatic
    fun stringOf(id: Int, composer: Composer): String = composer.compose { stringResource(id) }

    /**
     * The dialog of a picked mood: its icon and name, and a button that runs [onOpen] and closes the
     * dialog through [onDismissRequest]. Nothing shows while [mood] is null.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun soundDialog(onDismissRequest: () -> Any?, onOpen: () -> Any?, mood: Mood?, composer: Composer, changed: Int, defaults: Int) {
        if (mood == null) return
        composer.compose {
            Dialog(onDismissRequest = { onDismissRequest() }) {
                Column(
                    Modifier.background(Color.White, RoundedCornerShape(24.dp)).padding(24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(painterResource(com.bumptech.glide.moodIcon(mood)), contentDescription = null, modifier = Modifier.size(72.dp))
                    Text(com.bumptech.glide.moodName(mood), Modifier.padding(top = 12.dp), fontSize = 18.sp, style = AppTextStyles.title)
                    Text(
                        stringResource(R.string.streak_detail_got_it),
                        Modifier.padding(top = 20.dp).fillMaxWidth().background(Color.Black, RoundedCornerShape(28.dp))
                            .clickable {
                                onOpen()
                                onDismissRequest()
                            }
                            .padding(vertical = 14.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        style = AppTextStyles.button,
                    )
                }
            }
        }
    }
}
