/*
 * Shows a full-screen dialog with the bottom-sheet animation style that previews a habit
 * collection in CollectionsScreen. The collection's title, description and habit type ids come
 * from the fragment arguments.
 */
package life.enerjoy.alarm.routine.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import daily.planner.routine.habits.R
import fq.CollectionsScreen
import ot.logEvent
import wm.BaseFullScreenDialog

class RoutineAddCollectionsDialog : BaseFullScreenDialog() {

    override val theme: Int
        get() = R.style.FullScreenDialog

    override val animation: Int
        get() = R.style.BottomSheetDialogAnimation

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(Q()).apply {
            setContent {
                // onSave only logs the confirm event and returns true; nothing in this class
                // stores the collection. Missing arguments fall back to an empty string or an
                // empty list, so the screen always receives non-null values.
                CollectionsScreen(
                    onDismiss = dismissAction{},
                    onSave = {
                        logEvent("wishlist_collection_save_confirm")
                        true
                    },
                    collectionName = arguments?.getString("key_collection_title") ?: "",
                    collectionDesc = arguments?.getString("key_collection_description") ?: "",
                    previewHabitTypes = arguments?.getStringArrayList("key_collection_habit_type_ids") ?: arrayListOf()
                )
            }
        }
    }
}
