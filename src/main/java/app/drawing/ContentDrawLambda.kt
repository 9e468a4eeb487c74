package app.drawing

/** A draw block that draws only the node's content (no border); [kind] tells the callers apart. */
class ContentDrawLambda(val kind: Int)
