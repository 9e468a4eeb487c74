package app.threads

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/** Names its threads "worker-<kind>-<n>" so the pools can be told apart. */
class DefaultThreadFactory(val kind: Int) : ThreadFactory {
    private val count = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread = Thread(r, "worker-$kind-${count.incrementAndGet()}")
}
