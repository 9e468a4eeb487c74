/*
 * A suspending repository action: kind 1 loads index, kind 0 loads index + 1, and any other kind
 * reloads index.
 */
package app.animation4

import coroutinecore.TaskScope
import sync.SyncRepository

class PollingCoroutine(
  val repository: SyncRepository,
  val index: Int,
  val kind: Int,
) : suspend (TaskScope) -> Unit {
  override suspend fun invoke(scope: TaskScope) {
    when (kind) {
      1 -> {
        repository.load(index)
      }
      0 -> {
        repository.load(index + 1)
      }
      else -> {
        repository.reload(index)
      }
    }
  }
}
