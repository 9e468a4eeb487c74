package bounds

/** Gives the rectangle a child wants shown, or null. */
fun interface RectProvider {
    fun rect(): geometry.Bounds?
}
