/*
 * Builds a RecordEditRequestBody from editor values. It translates statusType into the request's
 * status code and passes the other fields through, while version, deletedAt and deleteAll stay at
 * their defaults.
 */
package app.habit2

object RecordRequestFactory {
    fun createRecordEditRequest(
        day: Int, habitId: Long, subTasks: List<RecordEditRequestBody.SubTask>,
        statusType: Int, startTime: Int, duration: Int,
        goalUnit: String?, goalTarget: Int, goalProcess: Int, goalType: String?
    ): RecordEditRequestBody {
        // 转换状态类型
        val status = when (statusType) {
            // Maps 0 to 1, 1 to 3 and 2 to 2; any other input, such as 5, also yields 1.
            0 -> 1
            1 -> 3
            2 -> 2
            else -> 1
        }

        // 创建记录编辑请求体
        return RecordEditRequestBody(
            day = day,
            habitId = habitId,
            subTask = subTasks,
            status = status,
            startTime = startTime,
            duration = duration,
            goalUnit = goalUnit,
            goalTarget = goalTarget,
            goalProcess = goalProcess,
            goalType = goalType
        )
    }

}
