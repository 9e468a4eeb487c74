package app.guide.beforeafter

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.compose
import app.guide.buttons.GuideButtons
import app.guide.pages.GuidePage
import life.enerjoy.alarm.R

/**
 * The before-and-after pages of the question guide in their compiled call form. The first-commit
 * page (GuideLottieBeforeAfter: a Lottie comment over before/after images) waits in
 * src/pending/java/app/guide/beforeafter/BeforeAfterGuide.kt; until it is back this shows its title
 * and a continue button running [onClick].
 */
@Suppress("UNUSED_PARAMETER")
object BeforeAfterGuide {
    @JvmStatic
    fun BeforeAfterScreen(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GuidePage(modifier, stringResource(R.string.lbl_the_before_after), onClick) }

    /** The next-button page (GuideButtons.GuideNextButton), as ComposableFadeHandler names it. */
    @JvmStatic
    fun GuideNextButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        GuideButtons.GuideNextButton(modifier, onClick, composer, changed)
}
