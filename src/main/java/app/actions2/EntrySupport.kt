package app.actions2

import app.promotion.PromotionManager
import app.streak.StreakTaskCompleteConfig

// What the popup entries call under the names they use.

/** The alert style of the first completion of the day (the streak popup's style). */
fun StreakTaskCompleteConfig.alertType(): String? = firstCompleteStyle()

/** Whether the cross-promotion popup may show after a task is done (remote config "Routine_Done"). */
fun PromotionManager.isValid(taskId: Long): Boolean = getTimingConfig().isRoutineDoneEnable
