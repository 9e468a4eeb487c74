package challengeui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.challenge.ui.ChallengeCards
import app.compose.noRippleClickable
import app.dialog.BaseDialogFragment
import app.period.Badge
import app.period.ChallengeType

/**
 * The achievement a user reached: the badge named by the "badge" argument, or the challenge named
 * by "challenge" (a ChallengeType name). A tap closes it.
 */
class AchievementFragment : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val badge = arguments?.getString("badge")?.let { Badge.find(it) }
        val challenge = arguments?.getString("challenge")?.let { name -> ChallengeType.entries.firstOrNull { it.name == name } }
        return createComposeView(requireContext()) {
            Column(
                Modifier.fillMaxSize().background(Color(0xCC000000)).noRippleClickable { dismiss() }.padding(32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (badge != null) {
                    Image(painterResource(badge.iconRes), contentDescription = null, modifier = Modifier.size(160.dp))
                }
                if (challenge != null) {
                    Text(stringResource(ChallengeCards.nameRes(challenge)), color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    }

    override fun getScreenName(): String = "Achievement"
}
