/*
 * Builds queued sync actions for process data. A target record with its sub-progress entries
 * becomes a record action, and a rule becomes a rule action; each carries its request body
 * serialized to JSON with GsonHolder's Gson. The rule's stored repeatRule and exInfo strings are
 * first parsed back into objects with HabitRoutineRepository's Gson, so they nest as objects, not
 * strings, in the outgoing JSON. That parsing never throws and falls back to default instances.
 */
package app.drink.process

import alarm.schedule.repeat.RepeatConfig
import app.drink.ExInfo
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import life.enerjoy.alarm.module.drink.db.RoomProcessRecordAction
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.module.drink.db.RoomProcessRuleAction
import life.enerjoy.alarm.module.drink.db.RoomProcessTargetRecord
import process.api.ProcessRecordRequestBody
import process.api.ProcessRequestBody
import app.core.GsonHolder

object ProcessRecordMapper {

    /**
     * 将 [RoomProcessTargetRecord]（含子进度列表）转换为 [ProcessRecordRequestBody] JSON，
     * 封装为 [RoomProcessRecordAction]。
     *
     * @param record     目标记录
     * @param subRecords 子进度列表
     */
    fun toRecordAction(
        record: RoomProcessTargetRecord,
        subRecords: List<RoomProcessRecord>,
    ): RoomProcessRecordAction {
        // The target record's id serves as processId in both the body and the action, so the
        // action refers to the target record rather than to any sub-record.
        val recordId = record.id
        val day = record.day
        // Only progress and recordTime are copied from each sub-record. An empty subRecords list
        // gives an empty recordList, and deleteAllDay is false in every case.
        val body = ProcessRecordRequestBody(
            processId = recordId,
            day = day,
            recordList = subRecords.map { r ->
                ProcessRecordRequestBody.Record(
                    progress = r.progress,
                    recordTime = r.recordTime,
                )
            },
            deleteAllDay = false,
            target = record.target,
        )
        // The action always has actionType 1 and a null id; the serialized body goes in data.
        return RoomProcessRecordAction(
            actionType = 1,
            day = day,
            processId = recordId,
            id = null,
            data = GsonHolder.gson.toJson(body),
        )
    }

    /**
     * 将 [rule] 转换为 [ProcessRequestBody] JSON（[isDelete] 为 true 时为空字符串），封装为 [RoomProcessRuleAction]。
     *
     * @param rule     规则数据
     * @param isDelete 是否为删除操作；true 时 JSON 为空字符串
     */
    fun toRuleAction(
        rule: RoomProcessRule,
        isDelete: Boolean,
    ): RoomProcessRuleAction {
        val recordId = rule.id
        // Example: isDelete = true gives actionType 2 and data "", the same pair
        // SyncProcessDao.deleteRule builds directly; false gives 1 and the full rule JSON.
        val actionValue = if (isDelete) 2 else 1
        val ruleJson = if (isDelete) "" else { ProcessRequestBody(processId = rule.id,
            name = rule.name,
            icon = rule.icon,
            color = rule.color,
            weight = rule.weight,
            target = rule.target,
            startDate = rule.startDate,
            endDate = rule.endDate,
            startTime = rule.startTime,
            duration = rule.duration,
            interval = rule.interval,
            processType = rule.processType,
            reminder = rule.reminder,
            repeatRule = HabitRoutineRepository.getGson().let { gson ->
                val json = rule.repeatRule
                // Starting from a default keeps the result non-null when repeatRule is null, blank
                // or unparsable, or when it is the literal "null", for which Gson's fromJson
                // returns null and the ?.let is skipped.
                var parsed = RepeatConfig()
                // 为空或解析失败时使用默认值
                if (!json.isNullOrBlank()) {
                    try {
                        // The TypeToken subclass supplies the RepeatConfig type; any exception,
                        // including malformed JSON, is swallowed and the default is kept.
                        gson.fromJson<RepeatConfig>(json, HomeBarConfigTypeToken().type)?.let { parsed = it }
                    } catch (e: Exception) {
                    }
                }
                parsed
            },
            exInfo = HabitRoutineRepository.getGson().let { gson ->
                val json = rule.exInfo
                // exInfo uses the same fallback: it stays a default ExInfo unless a non-blank
                // string parses to a non-null object.
                var parsed = ExInfo()
                // 为空或解析失败时使用默认值
                if (!json.isNullOrBlank()) {
                    try {
                        gson.fromJson<ExInfo>(json, AppOpenConfigTypeToken().type)?.let { parsed = it }
                    } catch (e: Exception) {
                    }
                }
                parsed
            })
            .let { GsonHolder.gson.toJson(it) } }
        // The id argument is passed positionally as null, and processId is the rule's id even for
        // a delete.
        return RoomProcessRuleAction(
            null,
            processId = recordId,
            actionType = actionValue,
            data = ruleJson,
        )
    }
}
