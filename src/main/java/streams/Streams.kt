package streams

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The latest values of [sources] together (a list, in the sources' order), for [owner]. */
@Suppress("UNUSED_PARAMETER")
class CombinedStream(val kind: Int, sources: Array<Flow<Any?>>, owner: Any) : Flow<Any?> by combine(sources.toList(), { values -> values.toList() })
