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

    // Shared blocks that the challenge lists of app.dispatch.LambdaDispatcher (kinds 19, 20) add; not written.
    @JvmField val streakJoin: Any? = null
    @JvmField val streak2026Join: Any? = null
    @JvmField val streakRules: Any? = null
    @JvmField val rewardsSection: Any? = null
    @JvmField val footer: Any? = null
    @JvmField val topBar: Any? = null
    @JvmField val banner: Any? = null
    @JvmField val tipsHeader: Any? = null
    @JvmField val tipButton: Any? = null
}
