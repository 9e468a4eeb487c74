package app.ui.components

// Constraint blocks for constrainAs; kind selects which set of links is applied.
class ConstraintBuilders(
    val kind: Int,
) : (C1.c_2) -> Unit {
    override fun invoke(scope: C1.c_2) {
        when (kind) {
            0 -> {
                // Kind 0 links only e to the parent's e, with no margin.
                V4.n_2.i(scope.e, scope.c.e, 0.0f, 6)
            }
            1 -> {
                val parent = scope.c
                g0.j_2.m(scope.d, parent.d, 0.0f, 4)
                // Kind 1 pins four sides and puts a 10f margin on e only. It then sets "spread" on
                // both e and d.
                V4.n_2.i(scope.e, parent.e, 10f, 4)
                V4.n_2.i(scope.g, parent.g, 0.0f, 4)
                g0.j_2.m(scope.f, parent.f, 0.0f, 4)
                scope.e(C1.n_2("spread"))
                scope.d(C1.n_2("spread"))
            }
            else -> {
                val parent = scope.c
                // Kind 2 uses margins of 24f on d, 16f on f and 26f on e, and sets "spread" on e
                // only.
                g0.j_2.m(scope.d, parent.d, 24f, 4)
                g0.j_2.m(scope.f, parent.f, 16f, 4)
                V4.n_2.i(scope.e, parent.e, 26f, 4)
                scope.e(C1.n_2("spread"))
            }
        }
    }

    companion object {
        /**
         * Shared instances, so blocks stored in composer slots keep the same identity across
         * passes.
         */
        val START = ConstraintBuilders(0)
        val SPREAD = ConstraintBuilders(1)
        val SPREAD_INSIDE = ConstraintBuilders(2)
    }
}
