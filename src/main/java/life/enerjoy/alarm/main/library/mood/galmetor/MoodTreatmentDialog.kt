/*
 * A full-screen dialog offers the user two choices, rendered with Compose inside the view that
 * onCreateView returns. It reads a MoodViewModel from the module store keyed "MoodShared". The
 * nested lifecycle observer, registered in init, calls retain on that key at ON_CREATE and release
 * at ON_DESTROY. The confirm button picks its action from the view model's current layout, while
 * reject, back and close all dismiss. The view model's closeEvent also dismisses, and each view
 * creation stores the current time in preferences.
 */
package life.enerjoy.alarm.main.library.mood.galmetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import composeview.composeViewWithFullLifecycle
import life.enerjoy.alarm.R
import device.isTallScreen
import dialog.BaseFullScreenDialog
import life.enerjoy.ui.platform.ModuleViewModelStoreOwner
import app.mood.MoodViewModel
import palette.backgroundColorOf
import app.prefs.PreferenceStore
import tracking.TrackedScreen
import typography.AppTextStyle
import units.fixedSp

class MoodTreatmentDialog : BaseFullScreenDialog(), TrackedScreen {

    /**
     * The instance comes from the store of ModuleViewModelStoreOwner under "MoodShared", not from
     * the dialog's own store. Every screen that asks that owner for the same key therefore gets
     * the same MoodViewModel, and its layout and events are shared with them.
     */
    val viewModel by ViewModelLazy(
        MoodViewModel::class,
        extrasProducer = { defaultViewModelCreationExtras },
        storeProducer = { ModuleViewModelStoreOwner.storeOwner("MoodShared").viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    init {
        // The observer is added during construction, before the dialog reaches CREATED. That way
        // it receives ON_CREATE and calls retain before the view model is first touched in
        // onCreateView.
        lifecycle.addObserver(MoodSharedLifecycleObserver())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This writes the current epoch milliseconds under
        // "moodTrackerTreatmentDialogLastShowTime" in the "GalmeTor" store. It runs each time the
        // view is created, so a recreated view overwrites the earlier time.
        PreferenceStore.of("GalmeTor").setLong(System.currentTimeMillis(), "moodTrackerTreatmentDialogLastShowTime")
    }

    override fun onDismissed() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed. Any emission on closeEvent dismisses the dialog.
        viewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
        return requireContext().composeViewWithFullLifecycle {
            // Confirm branches on the layout value at click time. AssessmentLayout opens pairing
            // with its consultText. AssessmentLayoutForCurrentTreatment opens pairing with an
            // empty string. PairingLayout starts pairing inside the view model, and PairedLayout
            // opens the consult chat. Any other value, including null before the first layout
            // arrives, falls through to the else branch.
            TreatmentDialogContent(onConfirm = {
                //去配对
                val layout = viewModel.layout.value
                when (layout) {
                    is AssessmentLayout -> GalmeTorDialogActivity.startPairing(requireContext(), false, layout.consultText)
                    is AssessmentLayoutForCurrentTreatment -> GalmeTorDialogActivity.startPairing(requireContext(), false, "")
                    is PairingLayout -> viewModel.startPairing()
                    is PairedLayout -> viewModel.goToConsultChatPage(requireContext())
                    else -> {
                        // postValue queues the change for the main thread, so observers of
                        // pairingDialogVisible see true after this click handler returns rather
                        // than during it.
                        viewModel.pairingDialogVisible.postValue(true)
                    }
                }
            }, onReject = {
                //拒绝
                viewModel.loadHasUserRejectedGalmeTor()
                dismiss()
            }, onBackClick = {
                dismiss()
            }, onCloseClick = {
                dismiss()
            })
        }
    }

    override fun getThemeResId(): Int = R.style.FullScreenDialog

    override fun getAnimationStyle(): Int = R.style.BottomSheetDialogAnimation

    override fun getTrackingName(): String = "MoodTreatment"

    @Composable
    private fun TreatmentDialogContent(modifier: Modifier = Modifier,
                                       onConfirm: () -> Unit,
                                       onReject: () -> Unit,
                                       onBackClick: () -> Unit,
                                       onCloseClick: () -> Unit) {
        // observeAsState makes this composable recompose whenever layout changes, so the
        // background colour follows the layout. Its value is null until the LiveData first holds a
        // value.
        val layout = viewModel.layout.observeAsState()
        Box(modifier = modifier
            .fillMaxSize()
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(color = backgroundColorOf(layout.value), shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
        ) {
            // The top bar places back on the left and close on the right. The weighted spacer
            // takes all remaining width and pushes the two icons apart.
            Row(modifier = Modifier
                .padding(top = 22.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(id = R.drawable.back_black), contentDescription = null, modifier = Modifier
                    .padding(start = 12.dp)
                    .size(32.dp)
                    .noRippleClickable { onBackClick() })
                Spacer(modifier = Modifier.weight(1f))
                Image(painter = painterResource(id = R.drawable.alarm_black_close), contentDescription = null, modifier = Modifier
                    .padding(end = 12.dp)
                    .noRippleClickable { onCloseClick() })
            }
            // The 88 dp top padding places the title and image below the top bar, which starts 22
            // dp down and is drawn in the same Box.
            Column(modifier = Modifier
                .padding(top = 88.dp)
                .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(text = stringResource(R.string.better_help_mood_tracker_need_therapist_title), modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp), color = Color.Black, textAlign = TextAlign.Center,
                    style = AppTextStyle.copy(fontSize = fixedSp(24), lineHeight = fixedSp(30)))
                // isTallScreen chooses between two drawables, with the short variant used on
                // screens that fail the check.
                Image(painter = painterResource(id = if (isTallScreen())
                    R.drawable.better_help_mood_tracker_image
                else R.drawable.better_help_mood_tracker_image_short), contentDescription = null, modifier = Modifier
                    .padding(start = 24.dp, top = 30.dp, end = 24.dp)
                    .clip(RoundedCornerShape(20.dp))
                )
            }
            // Both buttons take weight 1f, so each gets half of the row width left after the 10 dp
            // spacer. The row is pinned to the bottom centre of the Box and sits 60 dp above its
            // bottom edge.
            Row(modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 20.dp, end = 20.dp, bottom = 60.dp)
                .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The left button calls onReject and the right button calls onConfirm. Both are
                // black pills 56 dp high.
                Box(modifier = Modifier
                    .buttonClickable { onReject() }
                    .weight(1f)
                    .height(56.dp)
                    .background(color = Color.Black, shape = CircleShape)
                ) {
                    Text(text = stringResource(R.string.better_help_mood_tracker_need_therapist_reject),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyle.copy(color = Color.White, fontSize = fixedSp(16), lineHeight = fixedSp(20)))
                }
                Spacer(modifier = Modifier.width(10.dp))
                Box(modifier = Modifier
                    .buttonClickable { onConfirm() }
                    .weight(1f)
                    .height(56.dp)
                    .background(color = Color.Black, shape = CircleShape)
                ) {
                    Text(text = stringResource(R.string.Yes),
                        modifier = Modifier.align(Alignment.Center),
                        style = AppTextStyle.copy(color = Color.White, fontSize = fixedSp(16), lineHeight = fixedSp(20)))
                }
            }
        }
    }

    // Keeps the shared "MoodShared" view model store alive while this dialog exists.
    class MoodSharedLifecycleObserver : LifecycleEventObserver {

        /**
         * This key must equal the one passed to storeOwner in viewModel's storeProducer. Otherwise
         * retain and release act on a different store from the one this dialog reads.
         */
        private val key = "MoodShared"

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // ON_CREATE and ON_DESTROY each fire once per lifecycle, so each retain is matched by
            // exactly one release for this dialog instance.
            if (event == Lifecycle.Event.ON_CREATE) {
                ModuleViewModelStoreOwner.retain(key)
            }
            if (event == Lifecycle.Event.ON_DESTROY) {
                ModuleViewModelStoreOwner.release(key)
            }
        }
    }

}
