package clicks

/** A click of a list row ([kind] picks it). */
class ClickLambda(val kind: Int)
