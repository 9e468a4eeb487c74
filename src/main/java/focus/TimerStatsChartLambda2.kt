@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package focus

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * The statistics page's composable lambdas: with no [changed] it is the page content of the
 * fragment's ComposeView (skipped while the composer can skip it); with [changed] it is the restart
 * lambda of TimerStatsContent, which runs it again with those flags.
 */
class TimerStatsChartLambda2(private val fragment: TimerStatsFragment, private val changed: Int?) :
    Function2<Composer, Int, Unit> {

    constructor(fragment: TimerStatsFragment) : this(fragment, null)

    override fun invoke(composer: Composer, flags: Int) {
        if (changed == null) {
            if ((flags and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                fragment.TimerStatsContent(0, composer)
            }
        } else {
            fragment.TimerStatsContent(updateChangedFlags(changed or 1), composer)
        }
    }
}
