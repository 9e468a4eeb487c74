package headers

/** A list's text header ([kind] picks its style). */
class TextHeaderLambda(val text: String?, val kind: Int)
