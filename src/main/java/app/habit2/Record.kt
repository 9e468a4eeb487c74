/*
 * Gson model of one habit execution record with its sub-task states and goal fields, plus a
 * mapping from the server status code to a local status value. The defaults habitId -1, day -1,
 * startTime -10 and updatedAt -1 apply when the JSON omits a key.
 */
package app.habit2

import com.google.gson.annotations.SerializedName

/**
 * 习惯执行记录数据类
 */
data class Record(
    /**
     * 子任务详情
     */
    @SerializedName("sub_task")
    val subTask: List<SubTask>? = listOf(),
    /**
     * 状态
     */
    @SerializedName("status")
    val status: Int = 0,
    /**
     * 习惯id
     */
    @SerializedName("habit_id")
    val habitId: Long = -1L,
    /**
     * 执行日期
     */
    @SerializedName("day")
    val day: Int = -1,
    /**
     * 删除时间戳
     */
    @SerializedName("deleted_at")
    val deletedAt: Long? = null,
    /**
     * 开始时间
     */
    @SerializedName("start_time")
    val startTime: Int = -10,
    /**
     * 执行时长
     */
    @SerializedName("duration")
    val duration: Int = 0,
    /**
     * 记录版本号
     */
    @SerializedName("version")
    val version: Int = 0,
    /**
     * 更新时间戳
     */
    @SerializedName("updated_at")
    val updatedAt: Long = -1,
    /**
     * 目标度量单位
     */
    @SerializedName("goal_unit")
    val goalUnit: String? = null,
    /**
     * 目标值
     */
    @SerializedName("goal_target")
    val goalTarget: Int = 0,
    /**
     * 目标完成度
     */
    @SerializedName("goal_process")
    val goalProcess: Int = 0,
    /**
     * 目标类型
     */
    @SerializedName("goal_type")
    val goalType: String? = null
) {

    /**
     * 将服务端状态值转换为本地状态值
     */
    fun getMappedStatus(): Int {
        // Codes 1 and 3 become 0 and 1, 2 stays 2, and any other code, including the default 0,
        // falls back to 0; e.g. status 3 yields 1.
        return when (status) {
            1 -> 0
            2 -> 2
            3 -> 1
            else -> 0
        }
    }

    /**
     * The outer subTask list is nullable, so readers must handle null even though it defaults to
     * empty.
     */
    data class SubTask(
        /**
         * 子任务id
         */
        @SerializedName("task_id")
        val taskId: Long = 0,
        /**
         * 子任务名称
         */
        @SerializedName("name")
        val name: String = "",
        /**
         * 子任务是否完成
         */
        @SerializedName("finished")
        val finished: Boolean = false
    )
}
