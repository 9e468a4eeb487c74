/*
 * Runs each Action-table operation as a block object passed to performBlocking together with the
 * database and two flags. Reads pass (true, false) and cast the untyped result to the expected
 * type. Writes pass (false, true) and ignore the result.
 */
package app.habit3

import android.support.v4.media.session.AppUtils
import androidx.room.RoomDatabase
import app.dao.HabitStatementBlock
import app.db.insertion.RoomQueryFunction
import data.room.RoomQueryExecutor
import life.enerjoy.alarm.schedule.db.RoomAction
import androidx.room.util.performBlocking
import app.db.insertion.EntityInsertionAdapter
import androidx.room.util.appendPlaceholders

class ActionDao(val db: RoomDatabase) {

    /**
     * Holds an EntityInsertionAdapter built with 25; no method in this class reads it.
     */
    val statementCache = EntityInsertionAdapter(25)


    fun deleteActionsByIds(actionIdList: List<Any?>) {
        // The SQL gets one placeholder per id, so the IN list always matches actionIdList.size and
        // the ids are bound as values, never spliced into the text.
        val newString = StringBuilder().run {
            append("DELETE FROM Action WHERE action_id IN (")
            appendPlaceholders(this, actionIdList.size)
            append(")")
            toString()
        }
        val block = HabitStatementBlock(newString, actionIdList as List<Any>, 14)
        performBlocking(db, false, true, block)
    }

    fun findLatestAction(relatedId: String, actionType: String): RoomAction? {
        val query = RoomQueryExecutor(4, relatedId, actionType)
        return performBlocking(db, true, false, query) as RoomAction?
    }

    fun findEarliestAction(relatedId: String, actionType: String): RoomAction? {
        val query = RoomQueryExecutor(3, relatedId, actionType)
        return performBlocking(db, true, false, query) as RoomAction?
    }
    fun countByType(actionType: String): Int {
        val query = RoomQueryFunction(actionType, 22)
        // The block returns an untyped value, so it is cast through Number and narrowed with
        // toInt(); a Long count becomes an Int here.
        return (performBlocking(db, true, false, query) as Number).toInt()
    }

     fun insertAction(id: Int, actionType: String, relatedId: String) {
        val block = VersionUpdateFunction(actionType, id, 0, relatedId)
        performBlocking(db, false, true, block)
    }

}
