/*
 * Each invoke builds a new cached thread pool, which starts threads on demand and reuses idle
 * ones; nothing here keeps or shuts the pool down.
 */
package app.executor2

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.jvm.functions.Function0

object CachedThreadPoolFactory : Function0<ExecutorService> {
    override fun invoke(): ExecutorService {
        val cachedThreadPool: ExecutorService = Executors.newCachedThreadPool()
        return cachedThreadPool
    }
}
