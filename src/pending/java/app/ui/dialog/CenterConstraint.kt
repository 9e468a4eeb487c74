/*
 * A stateless lambda that SettingsItemContent stores once for its first reference.
 */
package app.ui.dialog

import C1.c_2
import V4.n_2

object CenterConstraint : (c_2) -> Unit {
    override fun invoke(scope: c_2) {
        n_2.i(scope.e, scope.c.e, 0f, 6)
    }
}
