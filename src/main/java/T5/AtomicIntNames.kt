@file:Suppress("ClassName")

package T5

import java.util.concurrent.atomic.AtomicInteger

/** DataStore's AtomicInt under its R8 name: the wrapped counter [b_3]. */
class z_2(@JvmField val b_3: AtomicInteger = AtomicInteger(0))
