/*
 * Serves each overridden call from the calling thread's ThreadLocalRandom; the Int constructor
 * discards its argument.
 */
package random

import randomcore.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomSource() : RandomBase(0) {

    constructor(ignored: Int) : this()

    /**
     * Origin inclusive, bound exclusive; origin >= bound throws IllegalArgumentException.
     */
    override fun nextInt(origin: Int, bound: Int): Int {
        return ThreadLocalRandom.current().nextInt(origin, bound)
    }

    override fun nextLong(origin: Long, bound: Long): Long {
        return ThreadLocalRandom.current().nextLong(origin, bound)
    }

    override fun getImpl(): Random {
        return ThreadLocalRandom.current()
    }
}
