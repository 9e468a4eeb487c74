package love

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import animation.ScreenLifecycleObserver
import animation.ScopeStoreSupplier as StoreProducer
import app.ui.theme.AppTheme
import app.dialog.BaseDialogFragment
import app.gallery.RoutineViewModel
import home.HomeViewModel
import life.enerjoy.alarm.R

class LoveDialog: BaseDialogFragment() {

    // Scoped to this dialog itself.
    @Suppress("UNCHECKED_CAST")
    private val viewModel by viewModels<LoveViewModel>(
        ownerProducer = RequireActivityProvider(this, 3) as () -> ViewModelStoreOwner
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Shared with the hosting activity.
        @Suppress("UNCHECKED_CAST")
        val viewModel by createViewModelLazy(
            HomeViewModel::class,
            RequireActivityProvider(this, 0) as () -> ViewModelStore,
            RequireActivityProvider(this, 1) as () -> CreationExtras,
            RequireActivityProvider(this, 2) as () -> ViewModelProvider.Factory
        )

        // requireContext throws if the dialog is not attached, so the view can only be built while
        // attached.
        return ComposeView(requireContext()).apply {
            setContent {
                // The Compose tree uses the HomeViewModel view model, which is shared with the
                // activity, not the dialog-scoped one.
                AppTheme { GameAppScaffold(viewModel) }
            }
        }
    }

    /**
     * The run block executes while the dialog is being constructed, so the scope observer is
     * added once per instance. RoutineViewModel itself is created on first read.
     */
    val selfViewModel by run {
        lifecycle.addObserver(ScreenLifecycleObserver(17))
        // The store comes from StoreProducer(16), while the factory and extras come from this
        // dialog.
        ViewModelLazy(
            RoutineViewModel::class,
            { StoreProducer(16).invoke() as ViewModelStore },
            { defaultViewModelProviderFactory },
            { defaultViewModelCreationExtras }
        )
    }

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun getDialogName()="LoveDialog"

    override fun themeResId() = R.style.FullScreenDialogTheme
}
