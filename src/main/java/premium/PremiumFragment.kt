package premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.billing5.SubscriptionState
import app.compose.compose
import app.ui.createComposeView
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** The premium page: whether the user has premium (ComposeLambda2 kind 27). */
class PremiumFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            app.ui.callbacks.ComposeLambda2(this, 27).invoke(currentComposer, 0)
        }

    /** The page's content. */
    @Suppress("UNUSED_PARAMETER")
    fun Content(modifier: Modifier?, composer: Composer, changed: Int) {
        composer.compose {
            val premium = SubscriptionState.premiumFlow.collectAsState()
            Column((modifier ?: Modifier).fillMaxSize().background(Color(0xFFF7F7FF)).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
                Text(stringResource(if (premium.value) R.string.premium_active else R.string.premium_inactive),
                    style = AppTextStyles.title.copy(fontSize = 20.sp, color = Color(0xFF16161A)))
            }
        }
    }
}
