package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import app.compose.compose
import app.ui.createComposeView
import app.ui.modifier.buttonClickable
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/** The intro page: its image with a continue button that leaves the page (ComposeLambda2 kind 5). */
class IntroFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireContext()) {
            app.ui.callbacks.ComposeLambda2(this, 5).invoke(currentComposer, 0)
        }

    /** The page's content. */
    @Suppress("UNUSED_PARAMETER")
    fun Content(modifier: Modifier?, composer: Composer, changed: Int) {
        composer.compose {
            Box((modifier ?: Modifier).fillMaxSize().background(Color.White)) {
                Image(painterResource(R.drawable.intro_page_image), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
                Text(stringResource(R.string.guide_continue), textAlign = TextAlign.Center,
                    modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(24.dp).fillMaxWidth()
                        .background(Color(0xFF7E4CEE), RoundedCornerShape(100.dp))
                        .buttonClickable { parentFragmentManager.popBackStack() }.padding(vertical = 14.dp),
                    style = AppTextStyles.button.copy(fontSize = 17.sp, color = Color.White))
            }
        }
    }
}
