package cheer

/** The widget guide's cheer page state. */
class CheerState
