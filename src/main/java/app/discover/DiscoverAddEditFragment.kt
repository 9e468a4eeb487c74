/*
 * Seeds the habit list before showing it, then logs the page view. onCreateView reads the
 * DiscoverItem from the arguments and passes that item's habitList and tags to
 * AddEditListViewModel.uploadPendingEvents before TaskGroupAddEditScreen is composed, so the
 * screen starts from the seeded list. onViewCreated reads the same argument a second time, only to
 * log Discover_EditPage_Viewed with the item's title. The dialog uses a transparent theme and a
 * vertical slide window animation.
 */
package app.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.activityViewModels
import app.dialog.BaseDialogFragment
import app.scopes.appViewModels
import app.core3.RemoteConfigProvider.Companion.logEvent
import app.barcode.BarcodeWriter.Companion.createComposeView
import items.CommonItem
import items.DiscoverItem
import items.LongGraphItem
import life.enerjoy.alarm.R
import subscribe.SubscribeStateViewModel

/**
 * Dialog that seeds AddEditListViewModel from the DiscoverItem passed under "image_text" and then
 * shows TaskGroupAddEditScreen (HabitEditScreen).
 */
class DiscoverAddEditFragment : BaseDialogFragment() {
    /**
     * Scoped to the hosting activity by activityViewModels, so other fragments in the same
     * activity get the same instance.
     */
    val pageViewModel by activityViewModels<SubscribeStateViewModel>()
    val habitViewModel by appViewModels<AddEditListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A missing bundle, a missing key or a value that is not a DiscoverItem all give null here
        // and take the dismiss branch.
        val discoverItem = arguments?.getSerializable("image_text") as? DiscoverItem
        if (discoverItem == null) {
            // onCreateView must still return a View, so an empty Compose view is returned while
            // the dialog is dismissed.
            dismiss()
            return requireContext().createComposeView {}
        } else {
            // Both item kinds carry a habitList and tags, and either one seeds the list view model
            // before the screen below is composed.
            when (discoverItem) {
                is CommonItem -> {
                    discoverItem.data.let { commonListInfo ->
                        habitViewModel.uploadPendingEvents(
                            commonListInfo.habitList,
                            commonListInfo.tags,
                        )
                    }
                }

                is LongGraphItem -> {
                    discoverItem.data.let { longGraphInfo ->
                        habitViewModel.uploadPendingEvents(
                            longGraphInfo.habitList,
                            longGraphInfo.tags,
                        )
                    }
                }
            }
        }
        return requireContext().createComposeView {
            TaskGroupAddEditScreen(enableTabGroup = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val discoverItem = arguments?.getSerializable("image_text") as? DiscoverItem
        // With no argument the event is still logged, with an empty Name.
        val name = when (discoverItem) {
            is CommonItem -> {
                discoverItem.data.title
            }

            is LongGraphItem -> {
                discoverItem.data.title
            }

            null -> ""
        }
        logEvent("Discover_EditPage_Viewed", mapOf("Name" to name))
    }

    override fun getScreenName() = "DiscoverAddEdit"

    @StyleRes
    override fun getThemeResId() = R.style.TransparentDialog

    @StyleRes
    override fun getWindowAnimations() = R.style.AnimSlideVertical

    /** The view model of the habit list, under the name the add action reads. */
    val viewModel: AddEditListViewModel get() = habitViewModel

    companion object {
        const val REQUEST_CODE = 0

        /** A constant the compiled add action reads before it adds the routine. */
        const val defaultPage: Int = 0
    }

}
