package intro

/** A page of the intro: its video ([videoPath]) or, with [showImage], a still image instead. */
data class IntroPage(val videoPath: String, val showImage: Boolean)
