/*
 * Acts as a one-argument function whose behaviour depends on mode. Mode 0 reads, in one
 * transaction, every work spec linked to name through the workname table and turns the rows into
 * work info objects; other modes set name as a label on the receiver. The read walks the cursor
 * twice: the first pass creates empty tag and progress lists keyed by spec ID, which the DAO then
 * fills, and the second pass builds one pojo per row with its constraints, tags and progress.
 * Callers must pass a WorkDatabase for mode 0 and a PropertyReceiver otherwise, since both casts
 * are unchecked.
 */
package app.work

import android.database.Cursor
import android.support.v4.media.session.AppUtils
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import app.compat.WorkSpecDao
import app.compat.WorkSpecWorkInfoPojo
import converters.ImageResources
import labels.PropertyReceiver
import labels.PropertySetters
import roomdb.RoomDatabase
import roomdb.SqlQuery
import workcore.Constraints
import workcore.DataPayload

/**
 * Mode 0 loads the work infos of all work specs enqueued under [name];
 * any other mode applies [name] as a label to the given receiver.
 */
class WorkInfoByNameQuery(val name: String, val mode: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (mode) {
            0 -> {
                // The cast fails with an exception when mode is 0 and o is anything other than a
                // WorkDatabase, including null.
                val database = o as WorkDatabase
                val mapper = WorkSpec.WORK_INFO_MAPPER
                val dao: WorkSpecDao = database.workSpecDao()
                // The argument count 1 matches the single ? placeholder, which bindString fills at
                // index 1. Column positions in this SELECT are the indices read below, so
                // inserting a column shifts every later cursor read.
                val statement = SqlQuery.acquire(
                    1,
                    "SELECT id, state, output, run_attempt_count, " +
                            "generation, required_network_type, required_network_request, " +
                            "requires_charging, requires_device_idle, " +
                            "requires_battery_not_low, requires_storage_not_low, " +
                            "trigger_content_update_delay, trigger_max_content_delay, " +
                            "content_uri_triggers, initial_delay, interval_duration, " +
                            "flex_duration, backoff_policy, backoff_delay_duration, " +
                            "last_enqueue_time, period_count, next_schedule_time_override, " +
                            "stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM " +
                            "workname WHERE name=?)"
                )

                statement.bindString(1, name)
                val db: RoomDatabase = dao.database
                db.assertNotMainThread()
                // Tags and progress are read inside the same transaction as the spec rows, so they
                // belong to the rows returned.
                db.beginTransaction()
                val workInfoPojos: MutableList<WorkSpecWorkInfoPojo> = try {
                    val cursor: Cursor = AppUtils.query(db, statement, true)
                    try {
                        val tagMap: HashMap<String, ArrayList<String>> =
                            HashMap<String, ArrayList<String>>()
                        val progressMap: HashMap<String, ArrayList<DataPayload>> =
                            HashMap<String, ArrayList<DataPayload>>()
                        // The first pass only gathers IDs. Each spec gets an empty list in both
                        // maps, and an ID that appears again keeps its existing list.
                        while (cursor.moveToNext()) {
                            val id = cursor.getString(0)
                            if (!tagMap.containsKey(id)) {
                                tagMap.put(id, ArrayList())
                            }
                            val progressId = cursor.getString(0)
                            if (!progressMap.containsKey(progressId)) {
                                progressMap.put(progressId, ArrayList())
                            }
                        }
                        // Rewinding to -1 makes the next moveToNext land on the first row again;
                        // without it the second loop would see no rows.
                        cursor.moveToPosition(-1)
                        // Called once each with every collected ID as a key, rather than once per
                        // row.
                        dao.fetchTags(tagMap)
                        dao.fetchProgress(progressMap)
                        val result: MutableList<WorkSpecWorkInfoPojo> =
                            ArrayList(cursor.getCount())
                        while (cursor.moveToNext()) {
                            val id = cursor.getString(0)
                            // Indices follow the SELECT order, not the order in which this loop
                            // reads them: columns 14 to 22 are read before 5 to 13.
                            val state = ImageResources.toState(cursor.getInt(1))
                            val output: DataPayload = DataPayload.fromBytes(cursor.getBlob(2))
                            val runAttemptCount = cursor.getInt(3)
                            val generation = cursor.getInt(4)
                            val initialDelay = cursor.getLong(14)
                            val intervalDuration = cursor.getLong(15)
                            val flexDuration = cursor.getLong(16)
                            val backoffPolicy = ImageResources.toBackoffPolicy(cursor.getInt(17))
                            val backoffDelayDuration = cursor.getLong(18)
                            val lastEnqueueTime = cursor.getLong(19)
                            val periodCount = cursor.getInt(20)
                            val outputOverride = cursor.getLong(21)
                            val stopReason = cursor.getInt(22)

                            val networkType = ImageResources.toNetworkType(cursor.getInt(5))
                            val requiredNetworkRequest =
                                ImageResources.toNetworkRequest(cursor.getBlob(6))
                            // Booleans are stored as integers, and any nonzero value counts as
                            // true, so 1 or 2 gives true and 0 gives false.
                            val requiresCharging = cursor.getInt(7) != 0
                            val requiresDeviceIdle = cursor.getInt(8) != 0
                            val requiresBatteryNotLow = cursor.getInt(9) != 0
                            val requiresStorageNotLow = cursor.getInt(10) != 0
                            val contentUpdateDelayMillis = cursor.getLong(11)
                            val contentMaxDelayMillis = cursor.getLong(12)
                            val contentUriTriggers =
                                ImageResources.toContentUriTriggers(cursor.getBlob(13))
                            val constraints = Constraints(
                                requiredNetworkRequest,
                                networkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                contentUpdateDelayMillis,
                                contentMaxDelayMillis,
                                contentUriTriggers
                            )
                            // Looking up the row's ID returns the list prefilled for it in the
                            // first pass.
                            val tags = tagMap.get(cursor.getString(0))
                            val progress = progressMap.get(cursor.getString(0))
                            val pojo = WorkSpecWorkInfoPojo(
                                id, state, output, initialDelay,
                                intervalDuration,
                                flexDuration,
                                constraints,
                                runAttemptCount,
                                backoffPolicy,
                                backoffDelayDuration,
                                lastEnqueueTime,
                                periodCount,
                                generation,
                                outputOverride,
                                stopReason,
                                tags,
                                progress
                            )
                            result.add(pojo)
                        }
                        // Reached only after every row has been built. An exception skips this
                        // call, so endTransaction then ends the transaction without it being
                        // marked successful.
                        db.setTransactionSuccessful()
                        result
                    } finally {
                        // The cursor and statement are released before the transaction ends,
                        // because this finally is nested inside the one that calls endTransaction.
                        cursor.close()
                        statement.release()
                    }
                } finally {
                    db.endTransaction()
                }
                // The conversion by WorkSpec.WORK_INFO_MAPPER runs after the transaction has
                // ended, and its result is cast to List.
                return mapper.apply(workInfoPojos) as List<*>
            }
            else -> {
                // Any mode other than 0, negative values included, takes this branch, which
                // returns Unit.
                PropertySetters.setLabel(o as PropertyReceiver, name)
                return Unit
            }
        }
    }
}
