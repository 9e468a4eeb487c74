package achievement

/** The outcome of an achievement asset download. */
sealed class DownloadResult

/** The download failed with [message]. */
class DownloadFailed(val message: String?) : DownloadResult()

/** The download is stored at [path]. */
class DownloadSucceeded(val path: String) : DownloadResult()
