/*
 * Wraps an optional stream as a SourceHandle. close and getSource hold the same instance lock, so
 * once close has run, getSource fails its check instead of handing out the stream.
 */
package app.session2

import app.helpers.closeQuietly
import app.source.SourceOwner
import app.stream.SourceStream

class LocalSourceHandle(
    private val source: SourceStream?,
    private val factory: () -> Any?,
    override val owner: SourceOwner,
) : SourceHandle() {

    private var closed = false

    @Synchronized
    override fun close() {
        closed = true
        source?.closeQuietly()
    }

    @Synchronized
    override fun getSource(): SourceStream {
        check(!this.closed) { "closed" }
        return this.source!!
    }
}
