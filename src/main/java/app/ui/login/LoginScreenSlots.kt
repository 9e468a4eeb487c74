package app.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose
import app.ui.modifier.noRippleClickable

/** The login screens' fixed contents as the compiled list contents name them (`LoginScreensKt.header`). */
object LoginScreenSlots {
    /** The register form's title, first item of its list (ComposeLambda 9). */
    val header get() = spacerContent

    /**
     * A confirmation ([title], [message]) with a [cancel] and a [confirm] button (LogoutConfirmFragment's
     * content), in the compiled call form ([composer], [changed]).
     */
    @Suppress("UNUSED_PARAMETER")
    fun ConfirmDialog(modifier: Modifier, title: String, message: String, confirm: String, cancel: String, onConfirm: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int) = composer.compose {
        Column(modifier.background(Color.White, RoundedCornerShape(16.dp)).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, color = Color(0xFF16161A), fontSize = 17.sp)
            Text(message, color = Color(0x9916161A), fontSize = 14.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                Text(cancel, Modifier.noRippleClickable(onClick = onCancel).padding(8.dp), color = Color(0xFF16161A), fontSize = 15.sp)
                Text(confirm, Modifier.noRippleClickable(onClick = onConfirm).padding(8.dp), color = Color(0xFFE5484D), fontSize = 15.sp)
            }
        }
    }
}

/** `LoginScreensKt.header`: the fixed contents under the file's compiled class name. */
val LoginScreensKt: LoginScreenSlots get() = LoginScreenSlots
