/*
 * Stores IssueMeta rows through a DAO that is taken from DatabaseProvider as soon as the store is
 * built. Reads turn each row into a LocalItem with toLocalItem. save flattens each LocalItem into
 * an id, a version value, lastModified and a single JSON string built from its args. The delete
 * and save results come from the DAO's row count or id list, and debug logging runs only under
 * DebugFlags.enabled.
 */
package app.pridetro

import core.StoreItem
import database.DatabaseProvider
import debug.DebugFlags
import jsonutil.mapToJsonObject
import life.enerjoy.testsolution.room.entity.IssueMeta
import logging.StoreLog
import model.LocalItem
import org.json.JSONObject
import storebase.BaseIssueMetaStore

class IssueMetaStore : BaseIssueMetaStore() {


    /**
     * This lookup runs at construction, so the database must be available whenever an
     * IssueMetaStore is created.
     */
    private val dao = DatabaseProvider.database().issueMetaDao()

    override fun find(key: String): StoreItem? {
        val meta = dao.getIssueMeta(key)
        val ret = meta?.toLocalItem()
        if (DebugFlags.enabled) StoreLog.logger.w(ret)
        return ret
    }

    override fun findAll(): ArrayList<LocalItem> {
        val resultMetas = dao.metas
        val results = ArrayList<LocalItem>(resultMetas.size).apply {
            for (issue in resultMetas) {
                this.add(issue.toLocalItem())
            }
        }
        if (DebugFlags.enabled) StoreLog.logger.w(results)

        return results
    }

    /**
     * A false result means no row matched any of the keys.
     */
    override fun delete(keys: List<String>): Boolean {
        val deletedRowsCount = dao.deleteMetas(keys)
        val result = deletedRowsCount > 0
        if (DebugFlags.enabled) StoreLog.logger.w(keys)

        return result
    }

    override fun save(items: List<LocalItem>): Boolean {

        val metas = ArrayList<IssueMeta>(items.size).apply {
            for (item in items) {
                val id = item.keyAsString()
                val version = item.version.value
                val lastModified = item.lastModified

                val arg = item.args
                // An item without args is stored with an empty args string.
                var argString = ""
                if (arg != null) {
                    val argMetas = arg.metas

                    // Each arg becomes a JSON object; entries that fail or are null are skipped
                    val argMetasJson = argMetas.mapValues {
                        var ret: JSONObject? = null
                        // An exception while building one entry only prints a stack trace; the
                        // loop goes on and the other items are still saved.
                        try {
                            val value = it.value
                            if (value != null) {
                                val obj = JSONObject()
                                // Each entry is stored as an object with the keys "arg_key" and
                                // "i".
                                obj.put("arg_key", value.argKey)
                                obj.put("i", value.index)
                                ret = obj
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        ret

                    }.filterValues { it != null }

                    val argMetasString = mapToJsonObject(argMetasJson)
                    // The wrapper has the form {"edition": ..., "args": ...}, where "args" holds
                    // whatever mapToJsonObject returns for the filtered map.
                    val wrapper = JSONObject()
                    wrapper.put("edition", arg.edition)
                    wrapper.put("args", argMetasString)
                    argString = wrapper.toString()

                }

                // Every item yields exactly one row, whether or not it has args.
                add(IssueMeta(id, version, lastModified, argString))

            }

        }
        val savedMetaIdList = dao.saveMetas(metas)
        // True when the DAO returned at least one id for the saved rows.
        val result = savedMetaIdList.isNotEmpty()
        if (DebugFlags.enabled) StoreLog.logger.w(items)

        return result
    }


}
