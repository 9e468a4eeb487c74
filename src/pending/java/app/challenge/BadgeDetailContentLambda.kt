/*
 * Renders BadgeDetailFragment.ShareContent for a badge and an award date as a Compose lambda.
 * Index 0 is the first call and may skip work when its inputs are unchanged. Index 1 is the
 * restart call and always renders. A null badge falls back to ThreeDays. awardedDate must be
 * non-null, or the !! throws.
 */
package app.challenge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.period.Badge
import app.period.ThreeDays
import java.time.LocalDate

internal class BadgeDetailContentLambda private constructor(
    private val index: Int,
    private val receiver: BadgeDetailFragment,
    private val badge: Badge?,
    private val awardedDate: LocalDate?,
) : (Composer, Int) -> Unit {

    constructor(receiver: BadgeDetailFragment, badge: Badge?, awardedDate: LocalDate?) :
        this(0, receiver, badge, awardedDate)

    // Restart variant used when the content is recomposed
    constructor(receiver: BadgeDetailFragment, badge: Badge?, awardedDate: LocalDate?, changed: Int) :
        this(1, receiver, badge, awardedDate)

    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // With changed = 2, (2 and 3) equals 2, so skipping is allowed if the composer
                // agrees. With changed = 0, the check is true and ShareContent runs.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    receiver.ShareContent(
                        this.badge ?: ThreeDays,
                        awardedDate!!,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> receiver.ShareContent(
                this.badge ?: ThreeDays,
                awardedDate!!,
                composer,
                updateChangedFlags(1)
            )
        }
    }
}
