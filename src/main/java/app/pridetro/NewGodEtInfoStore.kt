/*
 * Stores NewGodEtInfo rows through a Room DAO that is looked up lazily from StoreRegistry by the
 * scope's name and exposed through the public dao getter. Rows are turned into GodEtItem objects
 * with toSiteEt, and items are turned back into rows with toGodEtInfo. Identifiers are nullable
 * Ints: find returns null for a null id without querying, and delete drops null keys before
 * calling the DAO. The delete methods succeed when at least one row was removed, and the save
 * methods succeed when the DAO returns any ids.
 */
package app.pridetro

import dao.RoomDaoHolderB
import debug.DebugFlags
import life.enerjoy.testsolution.room.entity.NewGodEtInfo

class NewGodEtInfoStore : BaseNewGodEtInfoStore() {

    /**
     * Resolved on first access, so scope must be set before the first call that reaches dao.
     */
    private val daoLazy: Lazy<RoomDaoHolderB> = lazy {

        StoreRegistry.storeFor(scope!!.name).newGodEtInfos()
    }

    /**
     * Reading this getter forces the lazy lookup, so it has the same scope precondition.
     */
    val dao
        get() = daoLazy.value

    override fun find(identifier: Int?): StoreItem? {
        val ret =
                if (identifier != null) {
                    dao.getInfoById(identifier)?.toSiteEt()
                } else null
        // The result is logged even when it is null.
        if (DebugFlags.enabled) StoreLog.logger.w(ret)

        return ret
    }

    override fun findAll(): ArrayList<GodEtItem> {
        val resultInfos = dao.allGodEtInfos
        val results = ArrayList<GodEtItem>(resultInfos.size).apply {
            for (info in resultInfos) {
                val obj = info.toSiteEt()
                this.add(obj)
            }
        }
        if (DebugFlags.enabled) StoreLog.logger.w(results)

        return results
    }

    override fun delete(keys: List<Int?>): Boolean {
        // Null keys are dropped first, so a list holding only nulls reaches the DAO as an empty
        // list.
        val deletedRowsCount = dao.deleteGodEtInfos(keys.filterNotNull())
        val result = deletedRowsCount > 0
        if (DebugFlags.enabled) StoreLog.logger.w(keys)

        return result
    }

    /**
     * Returns false when the table was already empty, because zero rows were removed.
     */
    override fun deleteAll(): Boolean {
        val deletedRowsCount = dao.deleteAllGodEtInfos()
        val result = deletedRowsCount > 0
        if (DebugFlags.enabled) StoreLog.logger.w()

        return result
    }

    override fun save(items: List<GodEtItem>): Boolean {
        val infos = ArrayList<NewGodEtInfo>(items.size).apply {
            for (item in items) {
                val obj = item.toGodEtInfo()
                this.add(obj)
            }
        }

        val addedInfosIdList = dao.saveGodEtInfos(infos)
        val result = addedInfosIdList.isNotEmpty()
        if (DebugFlags.enabled) StoreLog.logger.w(items)

        return result
    }

    /**
     * Does the same conversion and DAO call as save; it differs only in taking an ArrayList.
     */
    override fun saveAll(items: ArrayList<GodEtItem>) :Boolean {
        val itemsCount = items.size
        val infos = ArrayList<NewGodEtInfo>(itemsCount).apply {
            for (item in items) {
                val obj = item.toGodEtInfo()
                this.add(obj)
            }
        }

        val savedInfosIdList = dao.saveGodEtInfos(infos)
        val result = savedInfosIdList.isNotEmpty()
        if (DebugFlags.enabled) StoreLog.logger.w(items)

        return result
    }

}
