package app.syncresult

/** How uploading or pulling the actions of one type went. */
abstract class ActionResult

/** Actions of the type were left after the upload; another round is needed. */
object HasMoreActions : ActionResult()

/** There was nothing to upload. */
object NothingToSync : ActionResult()

/** The sync ran to its end. */
object SyncCompleted : ActionResult()
