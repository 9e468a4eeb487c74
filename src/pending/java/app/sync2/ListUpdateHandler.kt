/*
 * Applies change sets to a SyncRepository that attach builds from the SyncManager component.
 * Removals are applied before additions, and additions are filtered against what the repository
 * already holds. Until attach succeeds, repository is null, so applyChanges does nothing and
 * findItem returns null.
 */
package app.sync2

import syncstore.SyncRepository
import app.filecache.FileStorage
import manager.SyncManager
import handlers.SyncHandlerBase
import items.SyncItem

class ListUpdateHandler : SyncHandlerBase() {

    var repository: SyncRepository? = null

    override fun attach(): Boolean {
        val manager = findComponent(SyncManager::class.java) ?: return false
        repository = SyncRepository(manager, 0)
        return true
    }

    override fun applyChanges(changes: FileStorage) {
        val removed = changes.removed
        // Null and empty lists are both skipped.
        if (!removed.isNullOrEmpty()) {
            repository?.removeItems(removed)
        }
        val added = changes.added
        if (!added.isNullOrEmpty()) {
            // Pinned items and items already stored with the same key are left out
            val filtered = added.filter { item ->
                if (item.pinned) return@filter false
                val existing = repository?.findItem(item.id())
                // An item is kept when nothing is stored under its id or the stored key differs;
                // an incoming key equal to the stored one is dropped.
                existing == null || existing.key != item.key
            }
            // addItems still runs when every item was filtered out, receiving an empty list.
            repository?.addItems(filtered)
        }
    }

    override fun findItem(name: String): SyncItem? {
        return repository?.findItem(name)
    }
}
