package interaction

/** Something that happened on a component (a press, a release). */
open class Interaction

/** A press with what runs when it starts and ends. */
class PressInteraction(val onStart: (() -> Unit)?, val onEnd: (() -> Unit)?) : Interaction()

/** The source of presses: what runs when a press starts. */
class PressSource(val onStart: (() -> Unit)?)
