/*
 * A placement lambda built from three refs: invoke passes fixed offsets and properties of those
 * refs to j_2.m and V4.n_2.i calls on the scope, then passes n_2("spread") to scope.e.
 * OnboardingPageLambda uses kind 0 with the icon, button and background refs in that order.
 */
package app.onboarding2

import C1.n_2
import g0.j_2

class SpreadConstraintBlock(
        @JvmField val anchorRef: C1.d_2,
        @JvmField val titleRef: C1.d_2,
        @JvmField val buttonRef: C1.d_2,
        @JvmField val kind: Int,
) : Function1<C1.c_2, Unit> {
        override fun invoke(scope: C1.c_2) {
                when (kind) {
                        0 -> {
                                j_2.m(scope.d, anchorRef.f, 7f, 4)
                                j_2.m(scope.f, titleRef.d, 10f, 4)
                                scope.e(n_2("spread"))
                                scope.c(buttonRef, 0.5f)
                        }
                        else -> {
                                V4.n_2.i(scope.g, anchorRef.e, 0.0f, 6)
                                // -20f is the only negative offset in this class.
                                j_2.m(scope.d, titleRef.d, -20f, 4)
                                j_2.m(scope.f, buttonRef.f, 0.0f, 6)
                                scope.e(n_2("spread"))
                        }
                }
        }
}
