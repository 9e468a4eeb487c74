package app.animation

/** Constraint block for the first image of the layout emitted by [LoginScreenContent]. */
object ConstrainToParentLambda : Function1<C1.c_2, Unit> {

    /**
     * This captures no ref, so case 0 stores it only once.
     */
    override fun invoke(constrainAs: C1.c_2) {
        V4.n_2.i(constrainAs.e, constrainAs.c.e, 10F, 4)
        constrainAs.e(C1.n_2("parent"))
        constrainAs.d(C1.n_2("339:84"))
    }
}
