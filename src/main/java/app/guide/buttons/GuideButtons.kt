package app.guide.buttons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.guide.pages.GuidePage

/**
 * The question guide's button pages, in the compiled call form FadeComposableLambda uses. Their
 * first-commit bodies (GuideBackButton/SkipButton/ActionButton/NextButton/DoneButton, full pages each
 * with one button) wait in src/pending/java/app/guide/beforeafter/BeforeAfterGuide.kt with the absent
 * panel classes they draw; until they are back each is a page with its one button, which runs [onClick].
 */
@Suppress("UNUSED_PARAMETER")
object GuideButtons {
    @JvmStatic
    fun GuideBackButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GuidePage(modifier, "", onClick) }

    @JvmStatic
    fun GuideSkipButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GuidePage(modifier, "", onClick) }

    @JvmStatic
    fun GuideActionButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GuidePage(modifier, "", onClick) }

    @JvmStatic
    fun GuideNextButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GuidePage(modifier, "", onClick) }

    @JvmStatic
    fun GuideDoneButton(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.compose { GuidePage(modifier, "", onClick) }
}
