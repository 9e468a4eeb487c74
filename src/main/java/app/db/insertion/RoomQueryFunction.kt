/*
 * Runs one numbered operation, chosen by queryIndex, on the object passed to invoke, with argument
 * as its only input. Most branches cast that object to SQLiteConnection, prepare one SQL
 * statement, bind argument as text to parameter 1, map the rows to entity objects and close the
 * statement in a finally block. Branches 2 and 15 instead set Compose accessibility semantics on a
 * SemanticsPropertyReceiver, and branches 12 and 13 compare argument with a Pair's first element
 * or a String. The result type depends on the index, so each caller must pair an index with the
 * input and result type it expects.
 */
package app.db.insertion

import callbacks.EntryCallback
import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import life.enerjoy.alarm.main.library.mood.db.RalvoRa
import life.enerjoy.alarm.main.library.reflection.db.ReflectionRecord
import life.enerjoy.alarm.module.clock.db.RoomTimerTag
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge
import life.enerjoy.alarm.schedule.db.RoomHabit
import life.enerjoy.alarm.schedule.db.RoomTag
import life.enerjoy.alarm.schedule.sync.db.RoomMoodAction
import life.enerjoy.alarm.schedule.sync.db.RoomReflectionAction
import life.enerjoy.testsolution.room.entity.AppForeverIssueChance
import life.enerjoy.testsolution.room.entity.ClientEtMeta
import life.enerjoy.testsolution.room.entity.CloudIssueChance
import life.enerjoy.testsolution.room.entity.DefaultIssueChance
import life.enerjoy.testsolution.room.entity.IssueMeta
import life.enerjoy.testsolution.room.entity.IssueRenewInfo
import life.enerjoy.testsolution.room.entity.UsingChance
import androidx.compose.ui.semantics.AccessibilityAction
import preference.PreferenceExtensions
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import sqlite.bindLong
import androidx.compose.ui.semantics.SemanticsActions

/* Function chosen by queryIndex; most branches run a single query with argument bound as its parameter. */
class RoomQueryFunction(@JvmField val argument: String, @JvmField val queryIndex: Int) : Function1<Any, Any?> {
    /**
     * Both fields are fixed at construction, so one instance always runs the same branch with the
     * same argument and only the input varies between calls. The cast sits inside each branch, so
     * passing the wrong kind of object for the index throws ClassCastException before anything is
     * prepared or set. Results can be an entity or null, a list, Unit, an Int, a Boolean or a
     * changed-row count. Any queryIndex outside 0 to 27, including negative values, falls through
     * to the else branch.
     */
    override fun invoke(connection: Any): Any? {
        return when (queryIndex) {
            0 -> {
                // Branch 0 deletes the ReflectionRecord row whose id equals argument. A single
                // step() executes the delete, and no affected-row count is read, so the result is
                // Unit whether zero or one row was removed.
                val statement = (connection as SQLiteConnection).prepare("DELETE FROM ReflectionRecord WHERE id = ?")
                try {
                    // Parameter indexes are 1-based, so 1 binds the single ? in the SQL; argument
                    // is bound as text rather than spliced into the SQL string.
                    statement.bindText(1, argument)
                    statement.step()
                    // Unit is the value of the try expression; in Kotlin the value of a finally
                    // block is discarded, so close() never changes what any branch returns.
                    Unit
                } finally {
                    // Closing in finally releases the prepared statement even when bindText or
                    // step() throws; the statement must not be used after this point.
                    statement.close()
                }
            }
            1 -> {
                // Branch 1 loads a single ReflectionRecord by its id, returning null when none
                // exists.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM ReflectionRecord WHERE id = ?")
                try {
                    statement.bindText(1, argument)
                    // Column positions are looked up by name after prepare and before the first
                    // step(), so they stay valid for every row; if the result lacks any listed
                    // column, getColumnIndexOrThrow throws and the finally block still closes the
                    // statement.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val contentIdIndex = getColumnIndexOrThrow(statement, "contentId")
                    val contentIndex = getColumnIndexOrThrow(statement, "content")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val timeIndex = getColumnIndexOrThrow(statement, "time")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    // Only the first row is read: if several rows shared the id, the rest would be
                    // ignored, and an empty result yields null rather than an exception.
                    if (statement.step()) {
                        // date and version are read as 64-bit values and narrowed with toInt(),
                        // which keeps the low 32 bits, so stored values must lie in the Int range
                        // to round-trip: 2147483648 would come back as -2147483648. The time
                        // column keeps its full Long value as timeInDay.
                        ReflectionRecord(
                            id = statement.getText(idIndex),
                            contentId = statement.getText(contentIdIndex),
                            content = statement.getText(contentIndex),
                            date = statement.getLong(dateIndex).toInt(),
                            timeInDay = statement.getLong(timeIndex),
                            version = statement.getLong(versionIndex).toInt()
                        )
                    } else {
                        // No matching row gives null, so callers of index 1 must handle a nullable
                        // result.
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            2 -> {
                // Branch 2 treats the input as a Compose semantics receiver rather than a
                // connection and stores argument as its content description, the text
                // accessibility services announce. It returns Unit.
                val builder = connection as SemanticsPropertyReceiver
                builder.contentDescription = argument
                // The role is set after the text; 5 is Role.Image.
                builder.role = Role.Image
                Unit
            }
            3 -> {
                // Branch 3 returns every AnonymityReflectionAction row for the record id in
                // argument, sorted by actionID ascending.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM AnonymityReflectionAction WHERE recordId = ? ORDER BY actionID")
                try {
                    statement.bindText(1, argument)
                    val actionIdIndex = getColumnIndexOrThrow(statement, "actionID")
                    val recordIdIndex = getColumnIndexOrThrow(statement, "recordId")
                    val actionTypeIndex = getColumnIndexOrThrow(statement, "actionType")
                    val dataIndex = getColumnIndexOrThrow(statement, "data")
                    // The list is created fresh on each call and returned even when empty, so this
                    // branch never yields null.
                    val result = mutableListOf<RoomReflectionAction>()
                    // step() returns true while a row is available, so each pass appends exactly
                    // one object and the loop ends after the last row.
                    while (statement.step()) {
                        // actionID is tested with isNull first so a NULL key becomes Kotlin null
                        // rather than a number; recordId, actionType and data are read directly.
                        result.add(
                            RoomReflectionAction(
                                actionID = if (statement.isNull(actionIdIndex)) null else statement.getLong(actionIdIndex),
                                recordId = statement.getText(recordIdIndex),
                                actionType = statement.getLong(actionTypeIndex).toInt(),
                                data = statement.getText(dataIndex)
                            )
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            4 -> {
                // Branch 4 follows branch 3 step for step but reads AnonymityMoodAction rows into
                // RoomMoodAction objects, again ordered by actionID and returned as a possibly
                // empty list.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM AnonymityMoodAction WHERE recordId = ? ORDER BY actionID")
                try {
                    statement.bindText(1, argument)
                    val actionIdIndex = getColumnIndexOrThrow(statement, "actionID")
                    val recordIdIndex = getColumnIndexOrThrow(statement, "recordId")
                    val actionTypeIndex = getColumnIndexOrThrow(statement, "actionType")
                    val dataIndex = getColumnIndexOrThrow(statement, "data")
                    val result = mutableListOf<RoomMoodAction>()
                    while (statement.step()) {
                        result.add(
                            RoomMoodAction(
                                actionID = if (statement.isNull(actionIdIndex)) null else statement.getLong(actionIdIndex),
                                recordId = statement.getText(recordIdIndex),
                                actionType = statement.getLong(actionTypeIndex).toInt(),
                                data = statement.getText(dataIndex)
                            )
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            5 -> {
                // Branch 5 looks up the app_forever_issue_chances row whose id_issue equals
                // argument and returns it as an AppForeverIssueChance, or null when none exists;
                // only the first matching row is used.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM app_forever_issue_chances WHERE id_issue = ?")
                try {
                    statement.bindText(1, argument)
                    val idIssueIndex = getColumnIndexOrThrow(statement, "id_issue")
                    val idChanceIndex = getColumnIndexOrThrow(statement, "id_chance")
                    val chanceModeIndex = getColumnIndexOrThrow(statement, "chance_mode")
                    val parametersIndex = getColumnIndexOrThrow(statement, "parameters")
                    val isDefaultIndex = getColumnIndexOrThrow(statement, "is_default")
                    val assetConditionIndex = getColumnIndexOrThrow(statement, "asset_condition")
                    if (statement.step()) {
                        // is_default is stored as an integer and becomes true for any non-zero
                        // value: 1 or 2 give true, only 0 gives false. The same test is used for
                        // is_default in branches 7, 8, 10 and 11 and for goalSwitch in branches 26
                        // and 27.
                        AppForeverIssueChance(
                            idIssue = statement.getText(idIssueIndex),
                            idChance = statement.getText(idChanceIndex),
                            chanceMode = statement.getText(chanceModeIndex),
                            parameters = statement.getText(parametersIndex),
                            isDefault = statement.getLong(isDefaultIndex).toInt() != 0,
                            assetCondition = statement.getText(assetConditionIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            6 -> {
                // Branch 6 fetches the client_et_metas row keyed by et_key, returning null when
                // the key is absent.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM client_et_metas WHERE et_key = ?")
                try {
                    statement.bindText(1, argument)
                    val etKeyIndex = getColumnIndexOrThrow(statement, "et_key")
                    val idsIssueIndex = getColumnIndexOrThrow(statement, "ids_issue")
                    // ids_issue is handed to ClientEtMeta as the raw text stored in the column; it
                    // is not split or parsed here.
                    if (statement.step()) {
                        ClientEtMeta(
                            etKey = statement.getText(etKeyIndex),
                            idsIssue = statement.getText(idsIssueIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            7 -> {
                // Branch 7 reads the same six columns as branch 5, from cloud_issue_chances, and
                // builds a CloudIssueChance, or returns null when no row matches.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM cloud_issue_chances WHERE id_issue = ?")
                try {
                    statement.bindText(1, argument)
                    val idIssueIndex = getColumnIndexOrThrow(statement, "id_issue")
                    val idChanceIndex = getColumnIndexOrThrow(statement, "id_chance")
                    val chanceModeIndex = getColumnIndexOrThrow(statement, "chance_mode")
                    val parametersIndex = getColumnIndexOrThrow(statement, "parameters")
                    val isDefaultIndex = getColumnIndexOrThrow(statement, "is_default")
                    val assetConditionIndex = getColumnIndexOrThrow(statement, "asset_condition")
                    if (statement.step()) {
                        CloudIssueChance(
                            idIssue = statement.getText(idIssueIndex),
                            idChance = statement.getText(idChanceIndex),
                            chanceMode = statement.getText(chanceModeIndex),
                            parameters = statement.getText(parametersIndex),
                            isDefault = statement.getLong(isDefaultIndex).toInt() != 0,
                            assetCondition = statement.getText(assetConditionIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            8 -> {
                // Branch 8 repeats the branch 5 mapping for default_issue_chances, producing a
                // DefaultIssueChance or null.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM default_issue_chances WHERE id_issue = ?")
                try {
                    statement.bindText(1, argument)
                    val idIssueIndex = getColumnIndexOrThrow(statement, "id_issue")
                    val idChanceIndex = getColumnIndexOrThrow(statement, "id_chance")
                    val chanceModeIndex = getColumnIndexOrThrow(statement, "chance_mode")
                    val parametersIndex = getColumnIndexOrThrow(statement, "parameters")
                    val isDefaultIndex = getColumnIndexOrThrow(statement, "is_default")
                    val assetConditionIndex = getColumnIndexOrThrow(statement, "asset_condition")
                    if (statement.step()) {
                        DefaultIssueChance(
                            idIssue = statement.getText(idIssueIndex),
                            idChance = statement.getText(idChanceIndex),
                            chanceMode = statement.getText(chanceModeIndex),
                            parameters = statement.getText(parametersIndex),
                            isDefault = statement.getLong(isDefaultIndex).toInt() != 0,
                            assetCondition = statement.getText(assetConditionIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            9 -> {
                // Branch 9 loads an IssueMeta by id_issue, reading all four columns as text, or
                // returns null when the issue has no row.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM issue_metas WHERE id_issue = ?")
                try {
                    statement.bindText(1, argument)
                    val idIssueIndex = getColumnIndexOrThrow(statement, "id_issue")
                    val issueModeIndex = getColumnIndexOrThrow(statement, "issue_mode")
                    val issueKeyIndex = getColumnIndexOrThrow(statement, "issue_key")
                    val issueArgsIndex = getColumnIndexOrThrow(statement, "issue_args")
                    if (statement.step()) {
                        IssueMeta(
                            idIssue = statement.getText(idIssueIndex),
                            issueMode = statement.getText(issueModeIndex),
                            issueKey = statement.getText(issueKeyIndex),
                            issueArgs = statement.getText(issueArgsIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            10 -> {
                // Branch 10 returns the IssueRenewInfo for an issue, or null; renew_ok_time is
                // kept as a full Long, so no narrowing applies to it.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM issue_renew_infos WHERE id_issue = ?")
                try {
                    statement.bindText(1, argument)
                    val idIssueIndex = getColumnIndexOrThrow(statement, "id_issue")
                    val idChanceIndex = getColumnIndexOrThrow(statement, "id_chance")
                    val renewOkTimeIndex = getColumnIndexOrThrow(statement, "renew_ok_time")
                    val isDefaultIndex = getColumnIndexOrThrow(statement, "is_default")
                    if (statement.step()) {
                        IssueRenewInfo(
                            idIssue = statement.getText(idIssueIndex),
                            idChance = statement.getText(idChanceIndex),
                            renewOkTime = statement.getLong(renewOkTimeIndex),
                            isDefault = statement.getLong(isDefaultIndex).toInt() != 0
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            11 -> {
                // Branch 11 reads the using_chances row for an issue. The parentheses around ?
                // only group the single parameter and do not change the equality match.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM using_chances WHERE id_issue = (?)")
                try {
                    statement.bindText(1, argument)
                    val idIssueIndex = getColumnIndexOrThrow(statement, "id_issue")
                    val idChanceIndex = getColumnIndexOrThrow(statement, "id_chance")
                    val isDefaultIndex = getColumnIndexOrThrow(statement, "is_default")
                    // id_chance may be NULL here, so it is tested with isNull and mapped to a
                    // Kotlin null; id_issue and is_default are read directly.
                    if (statement.step()) {
                        UsingChance(
                            idIssue = statement.getText(idIssueIndex),
                            idChance = if (statement.isNull(idChanceIndex)) null else statement.getText(idChanceIndex),
                            isDefault = statement.getLong(isDefaultIndex).toInt() != 0
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            12 -> {
                // Branch 12 expects a Pair and returns true only when its first element equals
                // argument under equals(); a null first element gives false. Example: Pair("a", 1)
                // with argument "a" gives true, Pair("b", 1) gives false.
                val pair = connection as Pair<*, *>
                pair.first == argument
            }
            // Branch 13 expects a String and returns plain, case-sensitive equality with argument:
            // "Tag" against argument "tag" gives false.
            13 -> (connection as String) == argument
            14 -> {
                // Branch 14 returns all CurrencyRecord rows for an asset type as a list; no ORDER
                // BY is given, so row order is not fixed by the query.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM CurrencyRecord WHERE asset_type = ?")
                try {
                    statement.bindText(1, argument)
                    val assetIdIndex = getColumnIndexOrThrow(statement, "asset_id")
                    val assetTypeIndex = getColumnIndexOrThrow(statement, "asset_type")
                    val activityNameIndex = getColumnIndexOrThrow(statement, "activity_name")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val result = mutableListOf<CurrencyRecord>()
                    // value and version are narrowed from Long to Int, so both must lie in the Int
                    // range to round-trip.
                    while (statement.step()) {
                        result.add(
                            CurrencyRecord(
                                assetId = statement.getText(assetIdIndex),
                                assetType = statement.getText(assetTypeIndex),
                                activityName = statement.getText(activityNameIndex),
                                value = statement.getLong(valueIndex).toInt(),
                                version = statement.getLong(versionIndex).toInt()
                            )
                        )
                    }
                    // An empty list, not null, is what a type with no records produces.
                    result
                } finally {
                    statement.close()
                }
            }
            15 -> {
                // Branch 15 turns the receiver into an accessible button: it sets the Button role,
                // uses argument as the spoken description and registers a click action. It returns
                // Unit.
                val builder = connection as SemanticsPropertyReceiver
                // the property entries are read but their values are not used
                val properties = PreferenceExtensions.properties
                properties[3]
                // The role is written before the description here, the reverse of branch 2; they
                // are separate semantics properties, so the order does not change the final
                // result.
                builder.role = Role.Button
                properties[2]
                builder.contentDescription = argument
                // The OnClick action has a null label and an EntryCallback built with 29 as its
                // handler; a new callback object is created on every invoke call.
                builder.set(SemanticsActions.OnClick, AccessibilityAction(null, EntryCallback(29)))
                Unit
            }
            16 -> {
                // Branch 16 loads one RoomChallenge by challenge_id, or null when there is no such
                // challenge.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM challenge WHERE challenge_id = ?")
                try {
                    statement.bindText(1, argument)
                    val challengeIdIndex = getColumnIndexOrThrow(statement, "challenge_id")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val statusIndex = getColumnIndexOrThrow(statement, "status")
                    val currentIndex = getColumnIndexOrThrow(statement, "current")
                    val joinedAtIndex = getColumnIndexOrThrow(statement, "challenge_joined_at")
                    val updatedAtIndex = getColumnIndexOrThrow(statement, "challenge_updated_at")
                    val completionAtIndex = getColumnIndexOrThrow(statement, "challenge_completion_at")
                    if (statement.step()) {
                        // The joined, updated and completion times stay Long, while version and
                        // current are narrowed to Int.
                        RoomChallenge(
                            challengeId = statement.getText(challengeIdIndex),
                            version = statement.getLong(versionIndex).toInt(),
                            name = statement.getText(nameIndex),
                            status = statement.getText(statusIndex),
                            current = statement.getLong(currentIndex).toInt(),
                            challengeJoinedAt = statement.getLong(joinedAtIndex),
                            challengeUpdatedAt = statement.getLong(updatedAtIndex),
                            challengeCompletionAt = statement.getLong(completionAtIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            17 -> {
                // Branch 17 returns a single RoomBadge matched on its own badge_id, or null.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM badge WHERE badge_id = ?")
                try {
                    statement.bindText(1, argument)
                    val badgeIdIndex = getColumnIndexOrThrow(statement, "badge_id")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val challengeIdIndex = getColumnIndexOrThrow(statement, "challenge_id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val awardedAtIndex = getColumnIndexOrThrow(statement, "awarded_at")
                    if (statement.step()) {
                        RoomBadge(
                            badgeId = statement.getText(badgeIdIndex),
                            version = statement.getLong(versionIndex).toInt(),
                            challengeId = statement.getText(challengeIdIndex),
                            name = statement.getText(nameIndex),
                            awardedAt = statement.getLong(awardedAtIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            18 -> {
                // Branch 18 uses the badge mapping of branch 17 but matches challenge_id and
                // collects every row, so one challenge can yield several badges; with no ORDER BY
                // the list order is not fixed by the query.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM badge WHERE challenge_id = ?")
                try {
                    statement.bindText(1, argument)
                    val badgeIdIndex = getColumnIndexOrThrow(statement, "badge_id")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val challengeIdIndex = getColumnIndexOrThrow(statement, "challenge_id")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val awardedAtIndex = getColumnIndexOrThrow(statement, "awarded_at")
                    val result = mutableListOf<RoomBadge>()
                    while (statement.step()) {
                        result.add(
                            RoomBadge(
                                badgeId = statement.getText(badgeIdIndex),
                                version = statement.getLong(versionIndex).toInt(),
                                challengeId = statement.getText(challengeIdIndex),
                                name = statement.getText(nameIndex),
                                awardedAt = statement.getLong(awardedAtIndex)
                            )
                        )
                    }
                    // The list is empty, not null, when the challenge has no badges.
                    result
                } finally {
                    statement.close()
                }
            }
            19 -> {
                // Branch 19 loads one RalvoRa row by id and maps eight columns, or returns null
                // when the id is absent.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM RalvoRa WHERE id = ?")
                try {
                    statement.bindText(1, argument)
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val descriptionIndex = getColumnIndexOrThrow(statement, "description")
                    val feelingIndex = getColumnIndexOrThrow(statement, "feeling")
                    val reasonIndex = getColumnIndexOrThrow(statement, "reason")
                    val dateIndex = getColumnIndexOrThrow(statement, "date")
                    val timeIndex = getColumnIndexOrThrow(statement, "time")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    if (statement.step()) {
                        // As in branch 1, date and version are narrowed to Int and the time column
                        // is kept as a Long timeInDay; the text columns are copied as stored.
                        RalvoRa(
                            id = statement.getText(idIndex),
                            type = statement.getText(typeIndex),
                            description = statement.getText(descriptionIndex),
                            feeling = statement.getText(feelingIndex),
                            reason = statement.getText(reasonIndex),
                            date = statement.getLong(dateIndex).toInt(),
                            timeInDay = statement.getLong(timeIndex),
                            version = statement.getLong(versionIndex).toInt()
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            20 -> {
                // Branch 20 deletes the RalvoRa rows whose id equals argument and returns Unit,
                // like branch 0 does for ReflectionRecord.
                val statement = (connection as SQLiteConnection).prepare("DELETE FROM RalvoRa WHERE id = ?")
                try {
                    statement.bindText(1, argument)
                    statement.step()
                    Unit
                } finally {
                    statement.close()
                }
            }
            21 -> {
                // Branch 21 returns the RoomTimerTag whose tag equals argument, or null; add_time
                // stays Long and version is narrowed to Int.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM TimerTag WHERE tag = ?")
                try {
                    statement.bindText(1, argument)
                    val tagIndex = getColumnIndexOrThrow(statement, "tag")
                    val addTimeIndex = getColumnIndexOrThrow(statement, "add_time")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    if (statement.step()) {
                        RoomTimerTag(
                            tag = statement.getText(tagIndex),
                            addTime = statement.getLong(addTimeIndex),
                            version = statement.getLong(versionIndex).toInt()
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            22 -> {
                // Branch 22 counts the Action rows of one action_type and returns the count as an
                // Int.
                val statement = (connection as SQLiteConnection).prepare("SELECT COUNT(*) FROM Action WHERE action_type = ?")
                try {
                    statement.bindText(1, argument)
                    // COUNT(*) without GROUP BY yields exactly one row, read from column 0 because
                    // it is the only result column; the 0 fallback applies only if step() returns
                    // false. Example: three matching rows give 3, and none gives 0 from the row
                    // itself.
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            23 -> {
                // Branch 23 returns the Action rows of one type in ascending action_id order,
                // capped by the bound LIMIT.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM Action WHERE action_type = ? ORDER BY action_id LIMIT ?")
                try {
                    statement.bindText(1, argument)
                    // The LIMIT placeholder is parameter 2 and is bound to 501, so at most 501
                    // rows come back: with 1200 matching rows the list holds the 501 with the
                    // lowest action_id.
                    statement.bindLong(2, 501L)
                    val actionIdIndex = getColumnIndexOrThrow(statement, "action_id")
                    val actionTypeIndex = getColumnIndexOrThrow(statement, "action_type")
                    val relatedIdIndex = getColumnIndexOrThrow(statement, "related_id")
                    val operationTypeIndex = getColumnIndexOrThrow(statement, "operation_type")
                    val actionDataIndex = getColumnIndexOrThrow(statement, "action_data")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val deleteAllIndex = getColumnIndexOrThrow(statement, "delete_all")
                    val result = mutableListOf<RoomAction>()
                    while (statement.step()) {
                        // action_id is null-checked like actionID in branches 3 and 4; delete_all
                        // is kept as an Int rather than turned into a Boolean as is_default is
                        // elsewhere.
                        result.add(
                            RoomAction(
                                actionID = if (statement.isNull(actionIdIndex)) null else statement.getLong(actionIdIndex),
                                actionType = statement.getText(actionTypeIndex),
                                relatedID = statement.getText(relatedIdIndex),
                                operationType = statement.getLong(operationTypeIndex).toInt(),
                                actionData = statement.getText(actionDataIndex),
                                version = statement.getLong(versionIndex).toInt(),
                                deleteAll = statement.getLong(deleteAllIndex).toInt()
                            )
                        )
                    }
                    // A list shorter than 501 entries holds every matching row.
                    result
                } finally {
                    statement.close()
                }
            }
            24 -> {
                // Branch 24 lists every TaskTag of the given type, returning an empty list when
                // none exist.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM TaskTag WHERE type = ?")
                try {
                    statement.bindText(1, argument)
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val result = mutableListOf<RoomTag>()
                    while (statement.step()) {
                        result.add(
                            RoomTag(
                                type = statement.getText(typeIndex),
                                value = statement.getText(valueIndex),
                                version = statement.getLong(versionIndex).toInt()
                            )
                        )
                    }
                    result
                } finally {
                    statement.close()
                }
            }
            25 -> {
                // The delete has already stepped when getTotalChangedRows(connection) runs, but the statement is
                // still open at that point; close happens only after getTotalChangedRows returns. The branch
                // result is whatever getTotalChangedRows returns, not Unit.
                val statement = (connection as SQLiteConnection).prepare("DELETE FROM TaskTag WHERE type = ?")
                try {
                    statement.bindText(1, argument)
                    statement.step()
                    // The connection, not the statement, is passed in, so the count is taken from
                    // the connection after the delete above has stepped.
                    androidx.room.util.getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            26 -> {
                // Branch 26 lists TaskList rows whose tags column equals argument as a whole
                // value, not as a substring, heaviest weight first: weights 5, 9 and 1 come back
                // as 9, 5, 1. Rows with equal weight have no fixed order.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM TaskList WHERE tags = ? ORDER BY weight DESC")
                try {
                    statement.bindText(1, argument)
                    // Twenty column positions are resolved once before stepping; branch 27
                    // resolves the same twenty, so a change to the TaskList columns has to be
                    // reflected in both branches.
                    val habitIdIndex = getColumnIndexOrThrow(statement, "habitID")
                    val habitTypeIdIndex = getColumnIndexOrThrow(statement, "habitTypeID")
                    val originIdIndex = getColumnIndexOrThrow(statement, "originID")
                    val subTaskIdsIndex = getColumnIndexOrThrow(statement, "subTaskIDs")
                    val startDateIndex = getColumnIndexOrThrow(statement, "startDate")
                    val endDateIndex = getColumnIndexOrThrow(statement, "endDate")
                    val repeatConfigIndex = getColumnIndexOrThrow(statement, "repeatConfig")
                    val tagsIndex = getColumnIndexOrThrow(statement, "tags")
                    val startTimeIndex = getColumnIndexOrThrow(statement, "startTime")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val iconIndex = getColumnIndexOrThrow(statement, "icon")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val colorIndex = getColumnIndexOrThrow(statement, "color")
                    val weightIndex = getColumnIndexOrThrow(statement, "weight")
                    val updateTimeIndex = getColumnIndexOrThrow(statement, "updateTime")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val goalSwitchIndex = getColumnIndexOrThrow(statement, "goalSwitch")
                    val goalTypeIndex = getColumnIndexOrThrow(statement, "goalType")
                    val goalUnitIndex = getColumnIndexOrThrow(statement, "goalUnit")
                    val goalTargetIndex = getColumnIndexOrThrow(statement, "goalTarget")
                    val result = mutableListOf<RoomHabit>()
                    while (statement.step()) {
                        // The tags column fills the tag field; goalSwitch becomes a Boolean by the
                        // non-zero test, goalType and goalUnit map NULL to Kotlin null, and
                        // startDate, endDate, startTime, duration, weight, version and goalTarget
                        // are narrowed to Int while habitID, originID and updateTime stay Long.
                        result.add(
                            RoomHabit(
                                habitID = statement.getLong(habitIdIndex),
                                habitTypeID = statement.getText(habitTypeIdIndex),
                                originID = statement.getLong(originIdIndex),
                                subTaskIDs = statement.getText(subTaskIdsIndex),
                                startDate = statement.getLong(startDateIndex).toInt(),
                                endDate = statement.getLong(endDateIndex).toInt(),
                                repeatConfig = statement.getText(repeatConfigIndex),
                                tag = statement.getText(tagsIndex),
                                startTime = statement.getLong(startTimeIndex).toInt(),
                                duration = statement.getLong(durationIndex).toInt(),
                                icon = statement.getText(iconIndex),
                                name = statement.getText(nameIndex),
                                color = statement.getText(colorIndex),
                                weight = statement.getLong(weightIndex).toInt(),
                                updateTime = statement.getLong(updateTimeIndex),
                                version = statement.getLong(versionIndex).toInt(),
                                goalSwitch = statement.getLong(goalSwitchIndex).toInt() != 0,
                                goalType = if (statement.isNull(goalTypeIndex)) null else statement.getText(goalTypeIndex),
                                goalUnit = if (statement.isNull(goalUnitIndex)) null else statement.getText(goalUnitIndex),
                                goalTarget = statement.getLong(goalTargetIndex).toInt()
                            )
                        )
                    }
                    // The list is empty, not null, when no task carries these tags.
                    result
                } finally {
                    statement.close()
                }
            }
            27 -> {
                // Branch 27 returns all TaskList rows for one habitTypeID with the same RoomHabit
                // mapping as branch 26 but no ORDER BY, so their order is not fixed by the query.
                val statement = (connection as SQLiteConnection).prepare("SELECT * FROM TaskList WHERE habitTypeID = ?")
                try {
                    statement.bindText(1, argument)
                    val habitIdIndex = getColumnIndexOrThrow(statement, "habitID")
                    val habitTypeIdIndex = getColumnIndexOrThrow(statement, "habitTypeID")
                    val originIdIndex = getColumnIndexOrThrow(statement, "originID")
                    val subTaskIdsIndex = getColumnIndexOrThrow(statement, "subTaskIDs")
                    val startDateIndex = getColumnIndexOrThrow(statement, "startDate")
                    val endDateIndex = getColumnIndexOrThrow(statement, "endDate")
                    val repeatConfigIndex = getColumnIndexOrThrow(statement, "repeatConfig")
                    val tagsIndex = getColumnIndexOrThrow(statement, "tags")
                    val startTimeIndex = getColumnIndexOrThrow(statement, "startTime")
                    val durationIndex = getColumnIndexOrThrow(statement, "duration")
                    val iconIndex = getColumnIndexOrThrow(statement, "icon")
                    val nameIndex = getColumnIndexOrThrow(statement, "name")
                    val colorIndex = getColumnIndexOrThrow(statement, "color")
                    val weightIndex = getColumnIndexOrThrow(statement, "weight")
                    val updateTimeIndex = getColumnIndexOrThrow(statement, "updateTime")
                    val versionIndex = getColumnIndexOrThrow(statement, "version")
                    val goalSwitchIndex = getColumnIndexOrThrow(statement, "goalSwitch")
                    val goalTypeIndex = getColumnIndexOrThrow(statement, "goalType")
                    val goalUnitIndex = getColumnIndexOrThrow(statement, "goalUnit")
                    val goalTargetIndex = getColumnIndexOrThrow(statement, "goalTarget")
                    val result = mutableListOf<RoomHabit>()
                    while (statement.step()) {
                        result.add(
                            RoomHabit(
                                habitID = statement.getLong(habitIdIndex),
                                habitTypeID = statement.getText(habitTypeIdIndex),
                                originID = statement.getLong(originIdIndex),
                                subTaskIDs = statement.getText(subTaskIdsIndex),
                                startDate = statement.getLong(startDateIndex).toInt(),
                                endDate = statement.getLong(endDateIndex).toInt(),
                                repeatConfig = statement.getText(repeatConfigIndex),
                                tag = statement.getText(tagsIndex),
                                startTime = statement.getLong(startTimeIndex).toInt(),
                                duration = statement.getLong(durationIndex).toInt(),
                                icon = statement.getText(iconIndex),
                                name = statement.getText(nameIndex),
                                color = statement.getText(colorIndex),
                                weight = statement.getLong(weightIndex).toInt(),
                                updateTime = statement.getLong(updateTimeIndex),
                                version = statement.getLong(versionIndex).toInt(),
                                goalSwitch = statement.getLong(goalSwitchIndex).toInt() != 0,
                                goalType = if (statement.isNull(goalTypeIndex)) null else statement.getText(goalTypeIndex),
                                goalUnit = if (statement.isNull(goalUnitIndex)) null else statement.getText(goalUnitIndex),
                                goalTarget = statement.getLong(goalTargetIndex).toInt()
                            )
                        )
                    }
                    // The list is empty, not null, when no task has this habitTypeID.
                    result
                } finally {
                    statement.close()
                }
            }
            else -> {
                // Any queryIndex not handled above lands here and runs the same per-type count as
                // branch 22; the backticks only quote the table name, which names the same Action
                // table. So an index such as 28 or -1 returns an Int count rather than failing.
                val statement = (connection as SQLiteConnection).prepare("SELECT COUNT(*) FROM `Action` WHERE action_type = ?")
                try {
                    statement.bindText(1, argument)
                    if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
        }
    }
}
