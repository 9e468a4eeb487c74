package assetstatus

/** The asset is ready to use. */
object ReadyStatus

/** The asset could not be made ready ([message] says why). */
data class ErrorStatus(val message: String)
