package app.habit2

import json.JsonField

/**
 * 习惯执行记录数据类
 */
data class Record(
    /**
     * 子任务详情
     */
    @JsonField("sub_task")
    val subTask: List<SubTask>? = listOf(),
    /**
     * 状态
     */
    @JsonField("status")
    val status: Int = 0,
    /**
     * 习惯id
     */
    @JsonField("habit_id")
    val habitId: Long = -1L,
    /**
     * 执行日期
     */
    @JsonField("day")
    val day: Int = -1,
    /**
     * 删除时间戳
     */
    @JsonField("deleted_at")
    val deletedAt: Long? = null,
    /**
     * 开始时间
     */
    @JsonField("start_time")
    val startTime: Int = -10,
    /**
     * 执行时长
     */
    @JsonField("duration")
    val duration: Int = 0,
    /**
     * 记录版本号
     */
    @JsonField("version")
    val version: Int = 0,
    /**
     * 更新时间戳
     */
    @JsonField("updated_at")
    val updatedAt: Long = -1,
    /**
     * 目标度量单位
     */
    @JsonField("goal_unit")
    val goalUnit: String? = null,
    /**
     * 目标值
     */
    @JsonField("goal_target")
    val goalTarget: Int = 0,
    /**
     * 目标完成度
     */
    @JsonField("goal_process")
    val goalProcess: Int = 0,
    /**
     * 目标类型
     */
    @JsonField("goal_type")
    val goalType: String? = null
) {

    /**
     * 将服务端状态值转换为本地状态值
     */
    fun getMappedStatus(): Int {
        // Server and local codes differ. Server 1 and any unknown value both become 0, 3 becomes
        // 1, and 2 is kept as 2. For example, a server status of 5 reads locally as 0.
        return when (status) {
            1 -> 0
            2 -> 2
            3 -> 1
            else -> 0
        }
    }

    /**
     * Each sub-task carries its own finished flag, kept per record.
     */
    data class SubTask(
        /**
         * 子任务id
         */
        @JsonField("task_id")
        val taskId: Long = 0,
        /**
         * 子任务名称
         */
        @JsonField("name")
        val name: String = "",
        /**
         * 子任务是否完成
         */
        @JsonField("finished")
        val finished: Boolean = false
    )
}
