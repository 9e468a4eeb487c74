@file:Suppress("ClassName")

package Mb

import kotlin.coroutines.CoroutineContext

/** A flow collector that checks where emissions come from (R8 `q_2`): [b] is the context it collects in. */
class q_2(@JvmField val b: CoroutineContext)
