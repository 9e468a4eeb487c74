@file:Suppress("ClassName")

package Mb

import kotlin.coroutines.CoroutineContext

/** A flow collector that checks where emissions come from: [collectContext] is the context it collects in. */
class SafeCollector(@JvmField val collectContext: CoroutineContext)
