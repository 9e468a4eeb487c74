package drawing

/**
 * The laid-out element a composestate.TimerDependencies is asked about (its position and bounds);
 * the callers read it from a state that must hold one.
 */
interface DrawContext
