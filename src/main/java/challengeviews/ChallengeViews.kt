package challengeviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable
import app.ui.theme.AppTextStyles
import challengedata.Challenge
import challengedata.ChallengeListener
import challengedata.ChallengeProgress

/** Challenge widgets in their compiled call form. */
object ChallengeViews {
    /** A challenge's card on [background] with [padding] dp around: its title and progress; a tap goes to [listener]. */
    @Suppress("UNUSED_PARAMETER")
    fun ChallengeCard(
        challenge: Challenge, progress: ChallengeProgress, listener: ChallengeListener, background: Color, padding: Float,
        composer: Composer, changed: Int,
    ) {
        composer.compose {
            Column(
                Modifier.fillMaxWidth().background(background, RoundedCornerShape(16.dp))
                    .noRippleClickable { listener.onChallengeClick(challenge) }.padding(padding.dp),
            ) {
                Text(challenge.title, style = AppTextStyles.title.copy(fontSize = 16.sp, color = Color(0xFF16161A)))
                Text("${progress.done}/${progress.total}", Modifier.padding(top = 6.dp), style = AppTextStyles.body.copy(fontSize = 13.sp))
                LinearProgressIndicator(
                    progress = { if (progress.total > 0) progress.done.toFloat() / progress.total else 0f },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                )
            }
        }
    }
}
