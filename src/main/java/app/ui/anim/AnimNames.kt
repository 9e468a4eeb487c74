package app.ui.anim

/** The app's easing curves (standard = FastOutSlowIn). */
typealias Easings = curves.Curves

/** Start offsets of the slide-in animations. */
object EnterOffsets {
    /** Slides in from its own full height below. */
    val initialOffsetY: (Int) -> Int = { fullHeight -> fullHeight }
}
