/*
 * Maps an integer table selector to one SQL insert statement and a matching parameter binder for
 * that table's entity class. A caller gets the SQL text from y(), prepares it, and then passes
 * each entity to u(). u() casts the entity to the class for the same tableIndex and binds its
 * fields by position, starting at index 1. Both methods switch on the same immutable tableIndex,
 * so the placeholder count and order in y() must stay in step with the bind calls in u(). Conflict
 * handling differs by table: most statements replace a conflicting row, TaskRecord keeps the
 * stored row, and BrinoTorEvent aborts.
 */
package app.db.insertion

import androidx.sqlite.SQLiteStatement
import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.module.clock.db.RoomTimerRecord
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomAwardedUser
import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import life.enerjoy.alarm.schedule.db.RoomHabitReminder
import life.enerjoy.alarm.schedule.db.RoomSublist
import life.enerjoy.alarm.schedule.sync.db.RoomHabitAction
import life.enerjoy.alarm.schedule.sync.db.RoomMoodAction
import life.enerjoy.alarm.schedule.sync.db.RoomRecordAction
import life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction
import life.enerjoy.brinotor.core.BrinoTorEvent
import life.enerjoy.push.db.RoomPush
import life.enerjoy.testsolution.room.entity.AppForeverIssueChance
import life.enerjoy.testsolution.room.entity.ClientEtMeta
import life.enerjoy.testsolution.room.entity.CloudIssueChance
import life.enerjoy.testsolution.room.entity.DefaultIssueChance
import life.enerjoy.testsolution.room.entity.EtInfo
import life.enerjoy.testsolution.room.entity.IssueMeta
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import life.enerjoy.testsolution.room.entity.NewGodEtInfo
import life.enerjoy.testsolution.room.entity.UsingChance
import sqlite.bindLong

// One insert adapter shared by many tables; tableIndex picks the query and the entity binding.
class EntityInsertionAdapter(val tableIndex: Int) : RoomInsertAdapter() {
    /**
     * Returns the insert SQL for tableIndex. Each value from 0 through 28 names one table, and any
     * other value, including negatives or 29 and above, falls through to TaskReminder. The else
     * branch of u() falls back to RoomHabitReminder, so an out-of-range index still yields a query
     * and binder that agree. Every placeholder is positional, so a column's place in the list is
     * the index its bind call in u() must use.
     */
    override fun y(): String = when (tableIndex) {
        // With OR REPLACE, a row that conflicts on a key or unique constraint is deleted and the
        // new row is written. Saving a ReflectionRecord that conflicts with a stored one therefore
        // overwrites it rather than failing.
        0 -> "INSERT OR REPLACE INTO `ReflectionRecord` (`id`,`contentId`,`content`,`date`,`time`,`version`) VALUES (?,?,?,?,?,?)"
        // This is the only OR ABORT insert here. A BrinoTorEvent whose id already exists
        // fails the statement instead of replacing the stored event.
        1 -> "INSERT OR ABORT INTO `BrinoTorEvent` (`id`,`name`,`date`,`timestamp`,`dateGmt`,`parametersJsonString`,`formatVersion`) VALUES (?,?,?,?,?,?,?)"
        // Cases 2 to 5 write into tables named Anonymity*, while u() casts to RoomHabitAction,
        // RoomRecordAction, RoomReflectionAction and RoomMoodAction respectively, so the table
        // name and the entity class name do not match here.
        2 -> "INSERT OR REPLACE INTO `AnonymityHabitAction` (`actionID`,`habitID`,`actionType`,`data`) VALUES (?,?,?,?)"
        // Here day is the third column, between habitID and actionType. In ProcessRecordAction in
        // case 6, day is the last column, so the two binders place it differently.
        3 -> "INSERT OR REPLACE INTO `AnonymityRecordAction` (`actionID`,`habitID`,`day`,`actionType`,`data`) VALUES (?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `AnonymityReflectionAction` (`actionID`,`recordId`,`actionType`,`data`) VALUES (?,?,?,?)"
        5 -> "INSERT OR REPLACE INTO `AnonymityMoodAction` (`actionID`,`recordId`,`actionType`,`data`) VALUES (?,?,?,?)"
        // The columns use snake_case names, while u() reads id and processId from the entity.
        // action_id is filled from item.id and process_id from item.processId.
        6 -> "INSERT OR REPLACE INTO `ProcessRecordAction` (`action_id`,`process_id`,`action_type`,`data`,`day`) VALUES (?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `ProcessRuleAction` (`action_id`,`process_id`,`action_type`,`data`) VALUES (?,?,?,?)"
        // nullif(?, 0) turns a bound id of 0 into NULL before the row is written. SQLite assigns a
        // new rowid for a NULL value in an INTEGER PRIMARY KEY column. Any other id goes in as
        // given, and REPLACE then overwrites a conflicting row.
        8 -> "INSERT OR REPLACE INTO `push` (`id`,`relatedId`,`dailyStartTime`,`dailyEndTime`,`dailyInterval`,`startDate`,`endDate`,`repeatUnit`,`intervalValue`,`repeatValues`,`type`,`isRegistered`,`toBeRemove`,`isRemote`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // Cases 9, 11 and 12 use the same six columns in the same order, and u() binds them with
        // the same sequence of calls against three different entity classes.
        9 -> "INSERT OR REPLACE INTO `app_forever_issue_chances` (`id_issue`,`id_chance`,`chance_mode`,`parameters`,`is_default`,`asset_condition`) VALUES (?,?,?,?,?,?)"
        10 -> "INSERT OR REPLACE INTO `client_et_metas` (`et_key`,`ids_issue`) VALUES (?,?)"
        11 -> "INSERT OR REPLACE INTO `cloud_issue_chances` (`id_issue`,`id_chance`,`chance_mode`,`parameters`,`is_default`,`asset_condition`) VALUES (?,?,?,?,?,?)"
        12 -> "INSERT OR REPLACE INTO `default_issue_chances` (`id_issue`,`id_chance`,`chance_mode`,`parameters`,`is_default`,`asset_condition`) VALUES (?,?,?,?,?,?)"
        // Cases 13 and 16 have the same twelve columns, and u() binds them with the same code.
        // Only the target table and the cast class, EtInfo or NewGodEtInfo, differ.
        13 -> "INSERT OR REPLACE INTO `et_infos` (`id`,`id_et`,`broken`,`et_key`,`et_input`,`et_mode`,`time`,`id_sen`,`et_issues`,`args`,`args_edition`,`id_login`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        14 -> "INSERT OR REPLACE INTO `issue_metas` (`id_issue`,`issue_mode`,`issue_key`,`issue_args`) VALUES (?,?,?,?)"
        15 -> "INSERT OR REPLACE INTO `issue_renew_infos` (`id_issue`,`id_chance`,`renew_ok_time`,`is_default`) VALUES (?,?,?,?)"
        16 -> "INSERT OR REPLACE INTO `new_god_et_infos` (`id`,`id_et`,`broken`,`et_key`,`et_input`,`et_mode`,`time`,`id_sen`,`et_issues`,`args`,`args_edition`,`id_login`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
        // id_chance may receive SQL NULL, because u() binds a null idChance as NULL while id_issue
        // and is_default are always set.
        17 -> "INSERT OR REPLACE INTO `using_chances` (`id_issue`,`id_chance`,`is_default`) VALUES (?,?,?)"
        18 -> "INSERT OR REPLACE INTO `CurrencyRecord` (`asset_id`,`asset_type`,`activity_name`,`value`,`version`) VALUES (?,?,?,?,?)"
        19 -> "INSERT OR REPLACE INTO `Challenge` (`challenge_id`,`version`,`name`,`status`,`current`,`challenge_joined_at`,`challenge_updated_at`,`challenge_completion_at`) VALUES (?,?,?,?,?,?,?,?)"
        20 -> "INSERT OR REPLACE INTO `Badge` (`badge_id`,`version`,`challenge_id`,`name`,`awarded_at`) VALUES (?,?,?,?,?)"
        21 -> "INSERT OR REPLACE INTO `Award` (`badge_id`,`challenge_id`,`user_id`,`name`,`avatar`,`email`,`joined_at`,`current`,`type`) VALUES (?,?,?,?,?,?,?,?,?)"
        22 -> "INSERT OR REPLACE INTO `RalvoRa` (`id`,`type`,`description`,`feeling`,`reason`,`date`,`time`,`version`) VALUES (?,?,?,?,?,?,?,?)"
        23 -> "INSERT OR REPLACE INTO `TimerRecord` (`day`,`start_time`,`record_start_time`,`duration`,`target`,`type`,`tag`,`version`) VALUES (?,?,?,?,?,?,?,?)"
        24 -> "INSERT OR REPLACE INTO `TimerTag` (`tag`,`add_time`,`version`) VALUES (?,?,?)"
        25 -> "INSERT OR REPLACE INTO `Action` (`action_id`,`action_type`,`related_id`,`operation_type`,`action_data`,`version`,`delete_all`) VALUES (?,?,?,?,?,?,?)"
        // TaskList takes twenty placeholders filled from a RoomHabit. The tags column is fed from
        // item.tag, and the four goal columns come from getter methods rather than properties.
        26 -> "INSERT OR REPLACE INTO `TaskList` (`habitID`,`habitTypeID`,`originID`,`subTaskIDs`,`startDate`,`endDate`,`repeatConfig`,`tags`,`startTime`,`duration`,`icon`,`name`,`color`,`weight`,`updateTime`,`version`,`goalSwitch`,`goalType`,`goalUnit`,`goalTarget`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        // OR IGNORE makes a conflicting TaskRecord insert a silent no-op: the stored row, with its
        // status and progress, is kept, and no error is raised. Unlike the REPLACE cases, a
        // repeated insert never overwrites. Unlike the ABORT case, it does not fail.
        27 -> "INSERT OR IGNORE INTO `TaskRecord` (`habitID`,`habitTypeID`,`day`,`status`,`sublistFinishedIDs`,`sublistIDs`,`startTime`,`duration`,`target`,`progress`,`updateTime`,`version`,`goalUnit`,`goalTarget`,`goalProcess`,`goalType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        28 -> "INSERT OR REPLACE INTO `Sublist` (`id`,`content`,`updateTime`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `TaskReminder` (`habitID`,`name`,`time`,`updateTime`,`isAdsorption`) VALUES (?,?,?,?,?)"
    }

    /**
     * Binds the fields of entity to a statement prepared from y() with the same tableIndex. The
     * cast at the top of each branch throws if entity is null or of another class, so only
     * entities of this adapter's table may be passed. Indices are 1-based and follow the query's
     * column order. Because SQLite columns accept most value types, binding out of order would
     * store values in the wrong columns without an error.
     */
    override fun u(statement: SQLiteStatement, entity: Any?) {
        when (tableIndex) {
            0 -> {
                val item = entity as ReflectionRecord
                // The three identifiers are bound as text, and the remaining three fields as
                // integers.
                statement.bindText(1, item.id)
                statement.bindText(2, item.contentId)
                statement.bindText(3, item.content)
                statement.bindLong(4, item.date)
                // The time column is filled from timeInDay.
                statement.bindLong(5, item.timeInDay)
                statement.bindLong(6, item.version)
            }
            1 -> {
                val item = entity as BrinoTorEvent
                item.id.let { statement.bindText(1, it) }
                statement.bindText(2, item.name)
                item.date.let { statement.bindText(3, it) }
                statement.bindLong(4, item.timestamp)
                item.dateGmt.let { statement.bindText(5, it) }
                val idx = 6
                val parametersJsonString = item.parametersJsonString
                // parametersJsonString is nullable, so a missing value is bound as SQL NULL. This
                // event's other text fields are bound without a null check.
                if (parametersJsonString == null) {
                    statement.bindNull(idx)
                } else {
                    statement.bindText(idx, parametersJsonString)
                }
                // formatVersion is converted with toLong() before binding, so a version of 2 is
                // stored as the integer 2.
                statement.bindLong(7, item.formatVersion.toLong())
            }
            2 -> {
                val item = entity as RoomHabitAction
                val actionID = item.actionID
                // A null actionID is bound as SQL NULL instead of a number. A non-null value is
                // bound as a long, so REPLACE overwrites a stored row that conflicts with it.
                if (actionID == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, actionID)
                }
                statement.bindLong(2, item.habitID)
                // actionType is widened with toLong(), so an actionType of 3 is stored as 3.
                statement.bindLong(3, item.actionType.toLong())
                item.data.let { statement.bindText(4, it) }
            }
            3 -> {
                val item = entity as RoomRecordAction
                val actionID = item.actionID
                // Null handling for actionID is the same as in case 2. day is bound third to match
                // the AnonymityRecordAction column order, and actionType moves to index 4.
                if (actionID == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, actionID)
                }
                statement.bindLong(2, item.habitID)
                statement.bindLong(3, item.day)
                statement.bindLong(4, item.actionType.toLong())
                item.data.let { statement.bindText(5, it) }
            }
            4 -> {
                val item = entity as RoomReflectionAction
                val actionID = item.actionID
                if (actionID == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, actionID)
                }
                // recordId is bound as text here, while habitID in cases 2 and 3 is bound as an
                // integer.
                item.recordId.let { statement.bindText(2, it) }
                statement.bindLong(3, item.actionType.toLong())
                item.data.let { statement.bindText(4, it) }
            }
            5 -> {
                val item = entity as RoomMoodAction
                val actionID = item.actionID
                if (actionID == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, actionID)
                }
                // Case 5 binds the same four fields in the same order as case 4, with the same
                // null handling for actionID.
                item.recordId.let { statement.bindText(2, it) }
                statement.bindLong(3, item.actionType.toLong())
                item.data.let { statement.bindText(4, it) }
            }
            6 -> {
                val item = entity as RoomProcessRecordAction
                // action_id comes from item.id, and a null id is written as SQL NULL.
                val id = item.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
                statement.bindLong(2, item.processId)
                statement.bindLong(3, item.actionType.toLong())
                item.data.let { statement.bindText(4, it) }
                // day is bound last because ProcessRecordAction lists it after data. Swapping
                // indices 4 and 5 would put the day number into data and the data text into day.
                statement.bindLong(5, item.day)
            }
            7 -> {
                val item = entity as RoomProcessRuleAction
                val id = item.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id)
                }
                // Case 7 matches case 6 without the day column, so it stops at index 4.
                statement.bindLong(2, item.processId)
                statement.bindLong(3, item.actionType.toLong())
                item.data.let { statement.bindText(4, it) }
            }
            8 -> {
                val item = entity as RoomPush
                // item.id is bound as-is, and the nullif in the query then decides the stored
                // value. For example, id 0 produces a NULL id, while id 42 is written as 42.
                statement.bindLong(1, item.id)
                statement.bindText(2, item.relatedId)
                statement.bindLong(3, item.dailyStartTime)
                statement.bindLong(4, item.dailyEndTime)
                statement.bindLong(5, item.dailyInterval)
                statement.bindLong(6, item.startDate)
                statement.bindLong(7, item.endDate)
                item.repeatUnit.let { statement.bindText(8, it) }
                statement.bindLong(9, item.intervalValue)
                item.repeatValues.let { statement.bindText(10, it) }
                statement.bindText(11, item.type)
                // The three Boolean flags are stored as 1 for true and 0 for false, since SQLite
                // has no separate Boolean type.
                statement.bindLong(12, if (item.isRegistered) 1 else 0)
                statement.bindLong(13, if (item.toBeRemove) 1 else 0)
                statement.bindLong(14, if (item.isRemote) 1 else 0)
            }
            9 -> {
                val item = entity as AppForeverIssueChance
                statement.bindText(1, item.idIssue)
                statement.bindText(2, item.idChance)
                statement.bindText(3, item.chanceMode)
                item.parameters.let { statement.bindText(4, it) }
                // isDefault is stored as 1 or 0, and it sits between the two nullable-looking text
                // columns parameters and asset_condition.
                statement.bindLong(5, if (item.isDefault) 1 else 0)
                item.assetCondition.let { statement.bindText(6, it) }
            }
            10 -> {
                val item = entity as ClientEtMeta
                // Both columns are text, with etKey at index 1 and idsIssue at index 2, matching
                // the two placeholders of client_et_metas.
                item.etKey.let { statement.bindText(1, it) }
                item.idsIssue.let { statement.bindText(2, it) }
            }
            11 -> {
                val item = entity as CloudIssueChance
                item.idIssue.let { statement.bindText(1, it) }
                item.idChance.let { statement.bindText(2, it) }
                item.chanceMode.let { statement.bindText(3, it) }
                item.parameters.let { statement.bindText(4, it) }
                statement.bindLong(5, if (item.isDefault) 1 else 0)
                item.assetCondition.let { statement.bindText(6, it) }
            }
            12 -> {
                val item = entity as DefaultIssueChance
                item.idIssue.let { statement.bindText(1, it) }
                item.idChance.let { statement.bindText(2, it) }
                item.chanceMode.let { statement.bindText(3, it) }
                item.parameters.let { statement.bindText(4, it) }
                statement.bindLong(5, if (item.isDefault) 1 else 0)
                item.assetCondition.let { statement.bindText(6, it) }
            }
            13 -> {
                val item = entity as EtInfo
                // id is converted to Long when present, and a null id becomes SQL NULL.
                val id = item.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id.toLong())
                }
                val idEt = item.idEt
                if (idEt == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, idEt)
                }
                statement.bindLong(3, if (item.broken) 1 else 0)
                item.etKey.let { statement.bindText(4, it) }
                val etInput = item.etInput
                if (etInput == null) {
                    statement.bindNull(5)
                } else {
                    // etInput is the only floating-point value in this table and is bound with
                    // bindDouble; null becomes SQL NULL.
                    statement.bindDouble(5, etInput)
                }
                item.etMode.let { statement.bindText(6, it) }
                statement.bindLong(7, item.time)
                val idSen = item.idSen
                if (idSen == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, idSen)
                }
                item.etIssues.let { statement.bindText(9, it) }
                item.args.let { statement.bindText(10, it) }
                // argsEdition is converted to Long and bound unconditionally, while idLogin below
                // may be NULL.
                statement.bindLong(11, item.argsEdition.toLong())
                val idLogin = item.idLogin
                if (idLogin == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, idLogin)
                }
            }
            14 -> {
                val item = entity as IssueMeta
                item.idIssue.let { statement.bindText(1, it) }
                statement.bindText(2, item.issueMode)
                item.issueKey.let { statement.bindText(3, it) }
                item.issueArgs.let { statement.bindText(4, it) }
            }
            15 -> {
                val item = entity as IssueRenewInfo
                item.idIssue.let { statement.bindText(1, it) }
                item.idChance.let { statement.bindText(2, it) }
                statement.bindLong(3, item.renewOkTime)
                statement.bindLong(4, if (item.isDefault) 1 else 0)
            }
            16 -> {
                val item = entity as NewGodEtInfo
                // Binds NewGodEtInfo with the same twelve-field sequence and null handling as
                // EtInfo in case 13.
                val id = item.id
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, id.toLong())
                }
                val idEt = item.idEt
                if (idEt == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, idEt)
                }
                statement.bindLong(3, if (item.broken) 1 else 0)
                item.etKey.let { statement.bindText(4, it) }
                val etInput = item.etInput
                if (etInput == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, etInput)
                }
                item.etMode.let { statement.bindText(6, it) }
                statement.bindLong(7, item.time)
                val idSen = item.idSen
                if (idSen == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, idSen)
                }
                item.etIssues.let { statement.bindText(9, it) }
                item.args.let { statement.bindText(10, it) }
                statement.bindLong(11, item.argsEdition.toLong())
                val idLogin = item.idLogin
                if (idLogin == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, idLogin)
                }
            }
            17 -> {
                val item = entity as UsingChance
                item.idIssue.let { statement.bindText(1, it) }
                // idChance may be null, in which case id_chance receives SQL NULL.
                val idChance = item.idChance
                if (idChance == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, idChance)
                }
                statement.bindLong(3, if (item.isDefault) 1 else 0)
            }
            18 -> {
                val item = entity as CurrencyRecord
                item.assetId.let { statement.bindText(1, it) }
                item.assetType.let { statement.bindText(2, it) }
                item.activityName.let { statement.bindText(3, it) }
                // value and version are bound as integers, and the three identifiers before them
                // as text.
                statement.bindLong(4, item.value)
                statement.bindLong(5, item.version)
            }
            19 -> {
                val item = entity as RoomChallenge
                item.challengeId.let { statement.bindText(1, it) }
                // version is bound second to match the Challenge column list, where it follows
                // challenge_id.
                statement.bindLong(2, item.version)
                item.name.let { statement.bindText(3, it) }
                item.status.let { statement.bindText(4, it) }
                statement.bindLong(5, item.current)
                statement.bindLong(6, item.challengeJoinedAt)
                statement.bindLong(7, item.challengeUpdatedAt)
                // The three timestamps fill the last three placeholders in the order joined,
                // updated, completion.
                statement.bindLong(8, item.challengeCompletionAt)
            }
            20 -> {
                val item = entity as RoomBadge
                item.badgeId.let { statement.bindText(1, it) }
                statement.bindLong(2, item.version)
                item.challengeId.let { statement.bindText(3, it) }
                item.name.let { statement.bindText(4, it) }
                // awardedAt is the last of five placeholders; version at index 2 is the only other
                // integer.
                statement.bindLong(5, item.awardedAt)
            }
            21 -> {
                val item = entity as RoomAwardedUser
                item.badgeId.let { statement.bindText(1, it) }
                item.challengeId.let { statement.bindText(2, it) }
                item.userId.let { statement.bindText(3, it) }
                item.name.let { statement.bindText(4, it) }
                item.avatar.let { statement.bindText(5, it) }
                item.email.let { statement.bindText(6, it) }
                // joinedAt and current are the only integer fields among the nine placeholders,
                // and type closes the list at index 9.
                statement.bindLong(7, item.joinedAt)
                statement.bindLong(8, item.current)
                item.type.let { statement.bindText(9, it) }
            }
            22 -> {
                val item = entity as RalvoRa
                // As in case 0, the time column takes timeInDay.
                statement.bindText(1, item.id)
                statement.bindText(2, item.type)
                item.description.let { statement.bindText(3, it) }
                item.feeling.let { statement.bindText(4, it) }
                item.reason.let { statement.bindText(5, it) }
                statement.bindLong(6, item.date)
                statement.bindLong(7, item.timeInDay)
                statement.bindLong(8, item.version)
            }
            23 -> {
                val item = entity as RoomTimerRecord
                // day, the three time fields and target are bound as integers. type and tag at
                // indices 6 and 7 are text.
                statement.bindLong(1, item.day)
                statement.bindLong(2, item.startTime)
                statement.bindLong(3, item.recordStartTime)
                statement.bindLong(4, item.duration)
                statement.bindLong(5, item.target)
                item.type.let { statement.bindText(6, it) }
                item.tag.let { statement.bindText(7, it) }
                statement.bindLong(8, item.version)
            }
            24 -> {
                val item = entity as RoomTimerTag
                // tag is bound as text at index 1, followed by addTime and version as integers.
                statement.bindText(1, item.tag)
                statement.bindLong(2, item.addTime)
                statement.bindLong(3, item.version)
            }
            25 -> {
                val item = entity as RoomAction
                // A null actionID is bound as SQL NULL.
                val actionId = item.actionID
                if (actionId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindLong(1, actionId)
                }
                item.actionType.let { statement.bindText(2, it) }
                item.relatedID.let { statement.bindText(3, it) }
                // operationType and deleteAll are bound with bindLong, and deleteAll fills the
                // delete_all column.
                statement.bindLong(4, item.operationType)
                item.actionData.let { statement.bindText(5, it) }
                statement.bindLong(6, item.version)
                statement.bindLong(7, item.deleteAll)
            }
            26 -> {
                val item = entity as RoomHabit
                // habitID fills the first of twenty placeholders. Every later bind must keep the
                // TaskList column order from y().
                statement.bindLong(1, item.habitID)
                item.habitTypeID.let { statement.bindText(2, it) }
                statement.bindLong(3, item.originID)
                item.subTaskIDs.let { statement.bindText(4, it) }
                statement.bindLong(5, item.startDate)
                statement.bindLong(6, item.endDate)
                item.repeatConfig.let { statement.bindText(7, it) }
                // The tags column receives item.tag.
                item.tag.let { statement.bindText(8, it) }
                statement.bindLong(9, item.startTime)
                statement.bindLong(10, item.duration)
                item.icon.let { statement.bindText(11, it) }
                item.name.let { statement.bindText(12, it) }
                item.color.let { statement.bindText(13, it) }
                statement.bindLong(14, item.weight)
                statement.bindLong(15, item.updateTime)
                statement.bindLong(16, item.version)
                // The goal values are read through getter methods, and goalSwitch is stored as 1
                // or 0.
                statement.bindLong(17, if (item.getGoalSwitch()) 1 else 0)
                val goalType = item.getGoalType()
                if (goalType == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, goalType)
                }
                val goalUnit = item.getGoalUnit()
                if (goalUnit == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, goalUnit)
                }
                // getGoalTarget() is converted with toLong() and always bound, while goalType and
                // goalUnit above may be NULL.
                statement.bindLong(20, item.getGoalTarget().toLong())
            }
            27 -> {
                val item = entity as RoomHabitRecord
                statement.bindLong(1, item.habitID)
                item.habitTypeID.let { statement.bindText(2, it) }
                statement.bindLong(3, item.day)
                // The status column receives statusCode, converted to Long.
                statement.bindLong(4, item.statusCode.toLong())
                item.sublistFinishedIDs.let { statement.bindText(5, it) }
                // subtaskIDs fills the sublistIDs column. Below, cycleTarget and cycleProgress
                // fill target and progress.
                item.subtaskIDs.let { statement.bindText(6, it) }
                statement.bindLong(7, item.startTime)
                statement.bindLong(8, item.duration)
                statement.bindLong(9, item.cycleTarget)
                statement.bindLong(10, item.cycleProgress)
                statement.bindLong(11, item.updateTime)
                statement.bindLong(12, item.version)
                // Column order puts goalUnit at 13 and goalType at 16, so the two nullable goal
                // fields are not adjacent. Each becomes SQL NULL when missing.
                val goalUnit = item.goalUnit
                if (goalUnit == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, goalUnit)
                }
                statement.bindLong(14, item.goalTarget)
                statement.bindLong(15, item.goalProcess)
                val goalType = item.goalType
                if (goalType == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, goalType)
                }
            }
            28 -> {
                val item = entity as RoomSublist
                // The Sublist id is bound directly with no nullif, so an id of 0 is stored as 0,
                // unlike push in case 8.
                statement.bindLong(1, item.id)
                item.content.let { statement.bindText(2, it) }
                statement.bindLong(3, item.updateTime)
            }
            else -> {
                // Reached for any tableIndex outside 0 to 28, matching the else branch of y(). The
                // cast throws unless the entity is a RoomHabitReminder.
                val item = entity as RoomHabitReminder
                statement.bindLong(1, item.habitID)
                item.name.let { statement.bindText(2, it) }
                statement.bindLong(3, item.time)
                statement.bindLong(4, item.updateTime)
                // isAdsorption is converted with toLong() and fills the fifth and last
                // placeholder.
                statement.bindLong(5, item.isAdsorption.toLong())
            }
        }
    }
}
