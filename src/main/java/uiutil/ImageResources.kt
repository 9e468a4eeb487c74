package uiutil

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.compose

/** The section pieces of a mood record's detail (app.mood2.RalvoRaItemContent): a title, its text, the gap after it. */
@Suppress("UNUSED_PARAMETER")
object ImageResources {
    @JvmStatic
    fun sectionTitle(text: String, composer: Composer, changed: Int) = composer.compose {
        Text(text, Modifier.padding(horizontal = 20.dp), color = Color.Black.copy(alpha = 0.5f), fontSize = 13.sp)
    }

    @JvmStatic
    fun sectionText(text: String, composer: Composer, changed: Int) = composer.compose {
        Text(text, Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp), color = Color.Black, fontSize = 16.sp)
    }

    @JvmStatic
    fun sectionSpacer(changed: Int, composer: Composer) = composer.compose { Spacer(Modifier.height(16.dp)) }
}
