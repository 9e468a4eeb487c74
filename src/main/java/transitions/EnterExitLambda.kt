package transitions

/** A route's enter/exit transition ([kind] picks it). */
class EnterExitLambda(val kind: Int)
