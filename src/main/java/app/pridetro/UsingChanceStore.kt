/*
 * Persists UsingChance rows through a Room DAO found lazily in StoreRegistry under the scope's
 * name. find and findByKeys copy idIssue, idChance and isDefault from each row into a
 * UsingChanceItem. save maps items back into rows, and delete removes rows by key. Success is
 * reported from the DAO's removed-row count or returned ids, and each call is logged only when
 * DebugFlags.enabled is set.
 */
package app.pridetro

import dao.RoomDaoHolderC
import debug.DebugFlags
import life.enerjoy.testsolution.room.entity.UsingChance

class UsingChanceStore : BaseUsingChanceStore() {

    /**
     * scope must be non-null when this is first read, or the !! throws.
     */
    private val daoLazy: Lazy<RoomDaoHolderC> = lazy {

        StoreRegistry.storeFor(scope!!.name).usingChances()
    }

    /**
     * Returns null when no row has this key.
     */
    override fun find(key: String): StoreItem? {
        val resultChance = daoLazy.value.getUsingChance(key)
        val result =
                if (resultChance != null)
                    UsingChanceItem(resultChance.idIssue, resultChance.idChance, resultChance.isDefault)
                else null
        if (DebugFlags.enabled) StoreLog.logger.w(result)

        return result
    }

    /**
     * Builds one item per row the DAO returns, so keys that match no row add nothing to the
     * result.
     */
    override fun findByKeys(keys: ArrayList<String>): ArrayList<UsingChanceItem> {
        val resultChances = daoLazy.value.getUsingChances(keys)
        val results = ArrayList<UsingChanceItem>(resultChances.size).apply {
            for (chance in resultChances) {
                val obj = UsingChanceItem(
                        chance.idIssue,
                        chance.idChance,
                        chance.isDefault
                )
                this.add(obj)
            }
        }
        if (DebugFlags.enabled) StoreLog.logger.w(keys, results)

        return results
    }

    override fun delete(keys: List<String>): Boolean {
        val deletedRowsCount = daoLazy.value.deleteUsingChances(keys)
        // True only when at least one row was actually removed.
        val result = deletedRowsCount > 0
        if (DebugFlags.enabled) StoreLog.logger.w(keys)

        return result
    }

    override fun save(items: List<UsingChanceItem>): Boolean {
        val chances = ArrayList<UsingChance>(items.size).apply {
            for (item in items) {
                // Items with a null key are stored under an empty idIssue, so all of them share
                // that one id.
                val chance = UsingChance(
                        idIssue = item.key ?: "",
                        idChance = item.idChance,
                        isDefault = item.isDefault
                )
                this.add(chance)
            }
        }

        val savedChanceIdList = daoLazy.value.saveUsingChances(chances)
        // True when the DAO returned any saved ids, even if fewer than the number of items.
        val result = savedChanceIdList.isNotEmpty()
        if (DebugFlags.enabled) StoreLog.logger.w(items)

        return result
    }
}
