/*
 * Applies one of two fixed call sequences to a C1.c_2 scope, kept as the shared AVATAR_CONSTRAINTS
 * and LOGIN_CONSTRAINTS instances. Both call scope.a(scope.c, 0.5f). Only variant 0 adds the
 * V4.n_2.i call; every other variant takes the else path.
 */
package app.profile.ui

class ProfileConstraintBlock(@JvmField val variant: Int) : Function1<C1.c_2, Unit> {
    companion object {
        @JvmField
        val AVATAR_CONSTRAINTS = ProfileConstraintBlock(0)

        @JvmField
        val LOGIN_CONSTRAINTS = ProfileConstraintBlock(1)
    }

    override fun invoke(scope: C1.c_2) {
        when (variant) {
            0 -> {
                scope.a(scope.c, 0.5f)
                V4.n_2.i(scope.e, scope.c.e, 12, 4)
            }
            else -> {
                scope.a(scope.c, 0.5f)
            }
        }
    }
}
