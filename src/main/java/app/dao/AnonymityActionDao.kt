/*
 * Deletes anonymity action rows by action ID from four tables (habit, record, reflection and
 * mood). Each method builds a DELETE with one bound placeholder per ID and runs it through
 * HabitStatementBlock against the RoomDatabase held in __db.
 */
package app.dao

import android.support.v4.media.session.AppUtils
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter
import androidx.room.util.appendPlaceholders

/**
 * DAO for deleting anonymous action records by action ID.
 */
class AnonymityActionDao(
    @JvmField val __db: RoomDatabase
) {

    @JvmField
    val __insertAdapterOf_anonymityHabitActionsUpload = EntityInsertionAdapter(2)

    @JvmField
    val __insertAdapterOf_anonymityRecordActionsUpload = EntityInsertionAdapter(3)

    @JvmField
    val __insertAdapterOf_anonymityReviewActionsUpload = EntityInsertionAdapter(4)

    @JvmField
    val __insertAdapterOf_anonymityMoodActionsUpload = EntityInsertionAdapter(5)

    @JvmField
    val __insertAdapterOf_anonymityReflectionActionsUploadEntity = EntityInsertionAdapter(6)

    @JvmField
    val __insertAdapterOf_AnonymityInboxActions = EntityInsertionAdapter(7)

    /**
     * Builds the SQL with appendPlaceholders, which writes one comma-separated ? per ID: for [7,
     * 9] the text becomes DELETE FROM AnonymityHabitAction WHERE actionID IN (?,?). An empty list
     * yields IN (), which SQLite accepts and which deletes nothing.
     */
    fun deleteHabitActions(actionIdList: List<Long>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM AnonymityHabitAction WHERE actionID IN (")
        val _inputSize = actionIdList.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // performBlocking runs the block synchronously as a write (not read-only) inside a
        // transaction; variant 3 selects HabitStatementBlock's long-binding branch, which binds
        // each ID in list order and returns Unit.
        performBlocking(__db, false, true, HabitStatementBlock(_sql, actionIdList, 3))
    }

    fun deleteRecordActions(actionIdList: List<Long>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM AnonymityRecordAction WHERE actionID IN (")
        val _inputSize = actionIdList.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // Variants 0 to 3 used by these delete methods all run the same bind, step and close code,
        // so the number differs per table without changing behaviour.
        performBlocking(__db, false, true, HabitStatementBlock(_sql, actionIdList, 2))
    }

    fun deleteReflectionActions(actionIdList: List<Long>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM AnonymityReflectionAction WHERE actionID IN (")
        val _inputSize = actionIdList.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        performBlocking(__db, false, true, HabitStatementBlock(_sql, actionIdList, 1))
    }

    fun deleteMoodActions(actionIdList: List<Long>) {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM AnonymityMoodAction WHERE actionID IN (")
        val _inputSize = actionIdList.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        performBlocking(__db, false, true, HabitStatementBlock(_sql, actionIdList, 0))
    }
}
