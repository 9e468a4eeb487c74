package buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.login.LoginButton
import androidx.compose.ui.unit.dp
import app.auth.LoginWay
import app.compose.compose
import life.enerjoy.alarm.R

/**
 * The round sign-in buttons of the sign-in page's bottom row (SignInScreenContent) and the wide ones of the
 * login home's list (LoginScreenLambda 1: loginWayButton, emailButton).
 */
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

    /** The wide button of [way] (its name and colour); [loading] while that way's sign-in runs. Compiled call form. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun loginWayButton(modifier: Modifier?, way: LoginWay, loading: Boolean, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        when (way) {
            LoginWay.Facebook -> LoginButton(modifier ?: Modifier, stringResource(R.string.login_facebook), Color(0xFF1877F2), loading, true, onClick)
            LoginWay.Google -> LoginButton(modifier ?: Modifier, stringResource(R.string.login_google), Color(0xFF4285F4), loading, true, onClick)
            else -> LoginButton(modifier ?: Modifier, stringResource(R.string.login_apple), Color.Black, loading, true, onClick)
        }
    }

    /** The wide e-mail button. Compiled call form. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun emailButton(modifier: Modifier, onClick: () -> Unit, composer: Composer, changed: Int) = composer.compose {
        LoginButton(modifier, stringResource(R.string.login_email), loading = false, enabled = true, onClick = onClick)
    }
}
