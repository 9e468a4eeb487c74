package loadtasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import loading.ContentLoader

/** Loads [loader]'s content inside coroutineScope; [kind] is the merged block's index, [completion] unused. */
class LoaderBlock(val kind: Int, val loader: ContentLoader, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
