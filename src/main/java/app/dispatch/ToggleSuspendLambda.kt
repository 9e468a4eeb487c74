/*
 * Builds the suspend block for a rule switch. When a rule exists it reports false without saving;
 * otherwise it reports true only after saveRule succeeds.
 */
package app.dispatch

import app.progress2.DrinkDataManager
import kotlinx.coroutines.CoroutineScope

fun toggleLambda(
    viewModel: DrinkSettingsViewModel,
    onDisableSwitchChange: (Boolean) -> Unit
): suspend CoroutineScope.() -> Unit = toggle@{
    // 先判断是不是要做关闭动作。如果要做关闭动作，不用弹出提示就直接能关闭。
    val hasRule = DrinkDataManager.hasRule()
    if (hasRule) {
        val new = !hasRule
        onDisableSwitchChange(new)
    } else {
        // 规则没保存成功就不切换
        if (!viewModel.saveRule()) return@toggle
        onDisableSwitchChange(!hasRule)
    }
}
