package app.compose.lambdas

import androidx.compose.runtime.Composer
import app.compose.compose
import app.gallery.ItemPositionData
import app.guide2.GuideCheckInContent
import app.guide2.GuideCheckInFragment
import habit.model.HabitItemData

/**
 * Composable content as a Function2(composer, changed flags), chosen by kind. Kind 11 is the
 * check-in guide of [GuideCheckInFragment] over (habit item, its list position).
 */
class ComposeLambda(
    val target: Any?,
    val data: Any?,
    val extra: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        val composer = first as Composer
        when (kind) {
            11 -> composer.compose {
                GuideCheckInContent(
                    target as GuideCheckInFragment,
                    data as HabitItemData,
                    extra as ItemPositionData
                )
            }
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
        return Unit
    }
}
