/*
 * Maps a stored RoomProcessRule to its request body field by field. The rule's repeatRule and
 * exInfo JSON strings are turned back into objects with HabitRoutineRepository's Gson, and each
 * falls back to a default instance when the string is null, blank or unparsable, or decodes to
 * null, so both fields are always set.
 */
package app.drink.process

import alarm.schedule.repeat.RepeatConfig
import app.drink.ExInfo
import app.habit3.HabitRoutineRepository
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import process.api.ProcessRequestBody

/**
 * 将本地数据 [RoomProcessRule] 转换为 [ProcessRequestBody]。
 */
object RuleMapper {
    /**
     * Unlike ProcessRecordMapper.toRuleAction, this returns the body object itself without
     * serializing it and has no delete case.
     */
    fun RoomProcessRule.toDomainRule(): ProcessRequestBody = ProcessRequestBody(
        processId = id,
        name = name,
        icon = icon,
        color = color,
        weight = weight,
        target = target,
        processType = processType,
        startDate = startDate,
        endDate = endDate,
        startTime = startTime,
        duration = duration,
        interval = interval,
        reminder = reminder,
        repeatRule = HabitRoutineRepository.getGson().let { gson ->
            val json = repeatRule
            var parsed = RepeatConfig()
            // 为空或解析失败时使用默认值
            if (!json.isNullOrBlank()) {
                try {
                    // Exceptions are swallowed, so a corrupt repeatRule silently becomes the
                    // default RepeatConfig.
                    gson.fromJson<RepeatConfig>(json, LibraryOpenConfigTypeToken().type)?.let { parsed = it }
                } catch (e: Exception) {
                }
            }
            parsed
        },
        exInfo = HabitRoutineRepository.getGson().let { gson ->
            val json = exInfo
            var parsed = ExInfo()
            // 为空或解析失败时使用默认值
            if (!json.isNullOrBlank()) {
                try {
                    gson.fromJson<ExInfo>(json, RuleExtraTypeToken().type)?.let { parsed = it }
                } catch (e: Exception) {
                }
            }
            parsed
        }
    )

}
