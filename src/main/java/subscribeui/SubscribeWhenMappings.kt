package subscribeui

/** The case number of each constant of the switched enum, by ordinal (constants in case order). */
object SubscribeWhenMappings {
    @JvmField
    val switchMap: IntArray = IntArray(32) { it + 1 }
}
