package ob

/** kotlin.coroutines.intrinsics.CoroutineSingletons (R8 `a_2`): the suspension marker. */
@Suppress("ClassName")
object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
