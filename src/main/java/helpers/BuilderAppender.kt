package helpers

/** The lowered parameter checks of ComposableFadeHandler: the changed flags and the two non-null parameters of a composable lambda. */
object BuilderAppender {
    @JvmStatic
    fun checkParameters(changed: Int?, first: Any?, firstName: String, second: Any?, secondName: String) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(first, firstName)
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(second, secondName)
    }
}
