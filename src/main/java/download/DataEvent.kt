package download

/** An event of the file downloader (EventBus.events). */
open class DataEvent

/** A download finished and its file was written to path. */
class StringEvent(val path: String) : DataEvent()
