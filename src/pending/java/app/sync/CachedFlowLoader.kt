/*
 * Starts a load on the pair's ActionType with a FlowCacheCallback built from the shared cache and
 * the pair, and picks load or loadMapped by mode.
 */
package app.sync

import app.billing.ServiceFactory
import app.ui.callbacks.ScreenContentLambda
import habit.sync.ActionType
import java.util.concurrent.ConcurrentHashMap

suspend fun cachedFlowLoader(
	mode: Int,
	pair: Pair<Any?, ActionType>,
	cache: ConcurrentHashMap<Any, Any?>,
): Any? = when (mode) {
	// Only mode 0 takes this path; every other value, negatives included, goes to loadMapped with
	// third callback argument 1.
	0 -> {
		val callback = FlowCacheCallback(cache, pair, 0)
		pair.second.load(callback, ServiceFactory(11))
	}
	else -> {
		pair.second.loadMapped(ScreenContentLambda(22), ServiceFactory(12), FlowCacheCallback(cache, pair, 1))
	}
}
