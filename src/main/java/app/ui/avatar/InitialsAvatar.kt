package app.ui.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.user.UserProfile
import app.ui.theme.AppTextStyles

/** The user's avatar: a circle with the first letter of the user name, in its compiled call form. */
@Suppress("UNUSED_PARAMETER")
fun InitialsAvatar(modifier: Modifier?, composer: Composer, changed: Int) = composer.compose {
    val nickname = UserProfile.username
    val initial = if (nickname.isNotEmpty()) String(Character.toChars(nickname.codePointAt(0))) else ""
    Box((modifier ?: Modifier).size(56.dp).background(Color(0xFF7E4CEE), CircleShape), contentAlignment = Alignment.Center) {
        Text(initial, color = Color.White, fontSize = 22.sp, style = AppTextStyles.title)
    }
}
