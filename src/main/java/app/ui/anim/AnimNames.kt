package app.ui.anim

/** Start offsets of the slide-in animations. */
object EnterOffsets {
    /** Slides in from its own full height below. */
    val initialOffsetY: (Int) -> Int = { fullHeight -> fullHeight }
}
