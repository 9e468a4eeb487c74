/*
 * Reads and writes renew records through a Room DAO that is looked up on first use from
 * StoreRegistry by the current scope's name. The find methods turn each stored IssueRenewInfo into
 * an IssueRenewItem by copying the same four fields, and save does the reverse. delete and save
 * report success as a Boolean taken from the DAO's row count or returned id list. Every method
 * logs its input or result through StoreLog, but only while DebugFlags.enabled is set.
 */
package app.pridetro

import dao.RoomDaoHolderA
import debug.DebugFlags
import life.enerjoy.testsolution.room.entity.IssueRenewInfo

class IssueRenewInfoStore : BaseIssueRenewInfoStore() {

    /**
     * The DAO is resolved once, on the first call to any method, and then reused; scope must be
     * non-null by then or the !! throws a NullPointerException.
     */
    private val daoLazy: Lazy<RoomDaoHolderA> = lazy {

        StoreRegistry.storeFor(scope!!.name).issueRenewInfos()
    }

    /**
     * Returns null when the DAO has no row for the key; otherwise returns an item built from that
     * row.
     */
    override fun find(key: String): StoreItem? {
        val resultInfo = daoLazy.value.getIssueRenewInfo(key)
        val result =
                if (resultInfo != null)
                    IssueRenewItem(
                            resultInfo.idIssue,
                            resultInfo.idChance,
                            resultInfo.renewOkTime,
                            resultInfo.isDefault
                    )
                else null
        if (DebugFlags.enabled) StoreLog.logger.w(result)

        return result
    }

    /**
     * The result holds one item per entity the DAO returns, in the DAO's order, so its size can
     * differ from the number of keys.
     */
    override fun findByKeys(keys: ArrayList<String>): ArrayList<IssueRenewItem> {
        val resultInfos = daoLazy.value.getIssueRenewInfos(keys)
        val results = ArrayList<IssueRenewItem>(resultInfos.size).apply {
            for (info in resultInfos) {
                val obj = IssueRenewItem(
                        info.idIssue,
                        info.idChance,
                        info.renewOkTime,
                        info.isDefault
                )
                this.add(obj)
            }
        }
        if (DebugFlags.enabled) StoreLog.logger.w(keys, results)

        return results
    }

    override fun findAll(): ArrayList<IssueRenewItem> {
        val resultInfos = daoLazy.value.getAllIssueRenewInfos()
        val results = ArrayList<IssueRenewItem>(resultInfos.size).apply {
            for (info in resultInfos) {
                val obj = IssueRenewItem(
                        info.idIssue,
                        info.idChance,
                        info.renewOkTime,
                        info.isDefault
                )
                this.add(obj)
            }
        }

        if (DebugFlags.enabled) StoreLog.logger.w(results)

        return results
    }

    /**
     * Returns true only when the DAO reports at least one removed row, so keys that match nothing
     * give false.
     */
    override fun delete(keys: List<String>): Boolean {
        val deletedRowsCount = daoLazy.value.deleteRenewInfos(keys)
        val result = deletedRowsCount > 0
        if (DebugFlags.enabled) StoreLog.logger.w(keys)

        return result
    }

    override fun save(items: List<IssueRenewItem>): Boolean {
        val infos = ArrayList<IssueRenewInfo>(items.size).apply {
            for (item in items) {
                // The stored idIssue comes from keyAsString() on the item, not from a field copied
                // as-is.
                val info = IssueRenewInfo(
                        idIssue = item.keyAsString(),
                        idChance = item.idChance,
                        renewOkTime = item.renewOkTime,
                        isDefault = item.isDefault
                )
                this.add(info)
            }
        }

        val savedInfosIdList = daoLazy.value.saveIssueRenewInfos(infos)
        // Success means the DAO returned at least one id, not that every item was written.
        val result = savedInfosIdList.isNotEmpty()
        if (DebugFlags.enabled) StoreLog.logger.w(items)

        return result
    }

}
