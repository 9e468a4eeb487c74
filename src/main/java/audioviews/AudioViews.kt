package audioviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import coil.compose.AsyncImage
import life.enerjoy.alarm.routine.data.configs.Audio
import sounds.AudioRepository

/** Audio widgets in their compiled call form. */
object AudioViews {
    /** The chosen audio's card: its picture, name and author; a tap calls [onClick]. */
    @Suppress("UNUSED_PARAMETER")
    fun AudioPreview(modifier: Modifier, audioId: String?, audio: Audio, repository: AudioRepository, onClick: () -> Unit, composer: Composer, changed: Int) {
        composer.compose {
            Row(
                modifier.fillMaxWidth().padding(horizontal = 16.dp).background(Color.White, RoundedCornerShape(16.dp))
                    .noRippleClickable(onClick = onClick).padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AsyncImage(model = audio.smallPictureUrl, contentDescription = null, modifier = Modifier.size(56.dp))
                Column(Modifier.padding(start = 12.dp)) {
                    Text(audio.name, style = AppTextStyles.title.copy(fontSize = 16.sp, color = Color(0xFF16161A)))
                    Text(audio.author, style = AppTextStyles.body.copy(fontSize = 13.sp, color = Color(0x8016161A)))
                }
            }
        }
    }
}
