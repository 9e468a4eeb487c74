@file:Suppress("ClassName")

package n0

// Small stand-ins for private Compose runtime classes named by a dead library-copy branch of
// app.privatro.ComposeDispatchLambda (kind 2).

/** A state change that is only queued (R8 `j_2`). */
class j_2

/** A dependency that is not recorded (R8 `p_2`). */
class p_2
