package challengeui

import androidx.compose.runtime.Composer
import app.compose.compose

/**
 * The compiled-call form (changed flags, composer) of the challenge list's no-argument sections in
 * app/challenge/ChallengeUiKt.kt, as the merged restart lambdas call them.
 */
object ChallengeSections {
    /** The banner pager of the running challenges. */
    @JvmStatic
    fun showBannerSection(changed: Int, composer: Composer) {
        composer.compose { app.challenge.showBannerSection() }
    }

    /** The help link under the challenge list. */
    @JvmStatic
    fun showHelpLink(changed: Int, composer: Composer) {
        composer.compose { app.challenge.showHelpLink() }
    }
}
