@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE_IN_CONSTRUCTOR_ERROR", "EXPOSED_SUPER_CLASS")

package statrows

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.compose
import app.ui.theme.AppTextStyles
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import support.ConstraintContent

/** The statistics screen of the stat rows; its Compose stability marker is `StatsFragment.stable`. */
object StatsFragment {
    const val stable: Int = 0
}

/**
 * The value of one stat row (row 0 the streak, row 1 the total done), read from [value] and placed
 * at the end of the row, centred vertically.
 */
class StatRowContent(
    contentTracker: MutableState<Any?>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Any?,
    private val value: State<Any?>,
    @Suppress("unused") private val row: Int,
) : ConstraintContent(contentTracker, scope, onHelpersChanged) {
    override fun content(composer: Composer) {
        composer.compose {
            val ref = scope.createRef()
            Text(
                (value.value ?: 0).toString(),
                with(scope) {
                    Modifier.constrainAs(ref) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                },
                color = Color.Black,
                fontSize = 15.sp,
                style = AppTextStyles.title,
            )
        }
    }
}
