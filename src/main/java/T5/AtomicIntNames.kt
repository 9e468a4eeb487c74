@file:Suppress("ClassName")

package T5

import java.util.concurrent.atomic.AtomicInteger

/** DataStore's AtomicInt: the wrapped counter [b_3]. */
class AtomicCounter(@JvmField val b_3: AtomicInteger = AtomicInteger(0))
