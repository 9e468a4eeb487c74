package app.navigation

import ai.chat2.CreateTaskEntranceFragment
import app.compat.Bundles
import app.dialog.BaseDialogFragment
import app.discover.AddEditListContentData
import app.discover.DiscoverHabitEditFragment
import life.enerjoy.alarm.feature.ai.AIChatDialog
import app.discover.habit

/**
 * Lambda函数分发器
 * 按类型编号分发缓存的Lambda函数
 */
class LambdaDispatcher(private val type: Int) : (Any?) -> Any? {
   /**
    * The type chosen at construction picks the branch, and p1 is cast to that branch's input type,
    * so a mismatched argument throws ClassCastException.
    */
   override fun invoke(p1: Any?): Any? {
      return when (type) {
         11 -> {
            val messageTime = p1 as Long
            val chatValue = AIChatDialog.DEFAULT_FLAG
            val fragment = CreateTaskEntranceFragment()
            // The message time reaches the fragment through its arguments bundle under
            // "messageTime".
            BaseDialogFragment.show(fragment, Bundles.of("messageTime" to messageTime), 6)
            Unit
         }
         12 -> {
            val data = p1 as AddEditListContentData
            val screenId = CreateTaskEntranceFragment.INITIAL_INDEX
            val habitData = data.memoryHabitData.habit
            val habitTypeId = habitData?.habitTypeID
            // The editor opens only for a habit with a type id; otherwise nothing is shown.
            if (habitTypeId != null) {
               val taggedDialog = DiscoverHabitEditFragment()
               BaseDialogFragment.show(taggedDialog, Bundles.of("KEY_HABIT_TYPE_ID" to habitTypeId, "KEY_PLAN_TAG" to ""), 6)
            }
            Unit
         }
         13 -> {
            val data = p1 as AddEditListContentData
            val screenId = CreateTaskEntranceFragment.INITIAL_INDEX
            val habitData = data.memoryHabitData.habit
            // Falls back to an empty string when either the habit or its type id is null.
            habitData?.habitTypeID ?: ""
         }
         // The other kinds wait in src/pending (LambdaDispatcher.2.kt) with their callers.
         else -> throw IllegalStateException("app.navigation.LambdaDispatcher kind $type is not in the build")
      }
   }
}
