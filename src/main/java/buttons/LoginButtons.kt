package buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.auth.LoginWay
import app.compose.compose
import life.enerjoy.alarm.R

/** The round sign-in buttons of the sign-in page's bottom row (SignInScreenContent). */
object LoginButtons {
    /** The button of [way]: its icon (named by the way), [onClick] on a tap; compiled call form. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun loginButton(modifier: Modifier?, way: LoginWay, onClick: Function0<*>, composer: Composer, changed: Int) = composer.compose {
        val icon = when (way) {
            LoginWay.Facebook -> R.drawable.login_way_facebook
            LoginWay.Google -> R.drawable.login_way_google
            else -> R.drawable.login_way_apple
        }
        Image(
            painterResource(icon), contentDescription = way.name,
            modifier = (modifier ?: Modifier).size(48.dp).clip(CircleShape).clickable { onClick() },
        )
    }
}
