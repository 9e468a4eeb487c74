package app.challenge

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** The challenge screen in its compiled call form (a navigation destination's content). */
object ChallengeScreen {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showChallengeScreen(modifier: Modifier?, composer: Composer, changed: Int) =
        composer.compose { showChallengeScreen(modifier ?: Modifier) }
}
