package network

import app.coroutine2.ProcessRepository
import app.habit2.HabitPullRequestBody
import process.api.ProcessPullResponseBody
import process.api.ProcessPushRequestBody

/** The sync calls of the drink processes (process rules and their records). */
object SyncApi {
    /** One page of the processes changed since the request's token: the HTTP status and the page. */
    suspend fun pullProcessData(request: HabitPullRequestBody): Pair<Int, ProcessPullResponseBody?> =
        ProcessRepository.pullProcess(request)

    /** Sends the local process changes; true when the server took them. */
    suspend fun pushProcessData(request: ProcessPushRequestBody): Boolean = ProcessRepository.pushProcess(request)
}
