package app.util

/** A screen's density (pixels per dp). */
class ScreenDensity(@JvmField val density: Float)

/** A size in dp that valueFor turns into pixels of a screen. */
class ScaleFunction(@JvmField val dp: Float) {
    fun valueFor(density: ScreenDensity): Float = dp * density.density
}
