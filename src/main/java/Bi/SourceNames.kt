package Bi

// R8 names of okio's buffered source as the compiled zip extra-field readers (ContentLambda 2, 3) use it.

/** okio BufferedSource (R8 `l_2`). */
@Suppress("ClassName")
typealias l_2 = okio.BufferedSource

/** okio BufferedSource (R8 `F_2`). */
@Suppress("ClassName")
typealias F_2 = okio.BufferedSource
