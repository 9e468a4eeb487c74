package picker

/** The header row of the wheel list (a composable lambda; the header's content is not in the first commit). */
object PickerHeader {
    @JvmField
    val content: Any = androidx.compose.runtime.internal.composableLambdaInstance(-1, false, { _: androidx.compose.runtime.Composer, _: Int -> })
}
