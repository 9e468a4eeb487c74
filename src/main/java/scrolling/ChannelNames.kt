package scrolling

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/** Something that queues its events in a channel (SuspendRunner kind 12). */
interface ChannelOwner {
    val channel: Channel<*>
}

/** Takes the events of [channel] until it is closed; [kind] is the merged block's index, [completion] unused. */
class ChannelReceiveBlock(val kind: Int, val channel: Channel<*>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (event in channel) {
        }
    }
}
