package listcontent

/** A list's rows of [state] ([kind] picks them). */
class StateListLambda(val state: Any?, val kind: Int)
