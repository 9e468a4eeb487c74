/*
 * Drains the view model's channel, running each element as a no-argument function in arrival order
 * until the channel closes. On any failure it cancels the channel with that cause and rethrows.
 * After a normal end it cancels the channel with no cause.
 */
package app.habit3

import app.support.SharedHelpers

private class ActionDrainJob(
    private val viewModel: GuideSubscribeViewModel,
) {

    suspend fun run() {
        val channel = viewModel.channel
        try {
            val iterator = channel.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as Function0<*>).invoke()
            }
        } catch (t: Throwable) {
            SharedHelpers.cancelChannel(channel, t)
            throw t
        }
        channel.cancel(null)
    }
}
