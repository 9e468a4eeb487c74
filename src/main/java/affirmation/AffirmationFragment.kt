/*
 * Shows the affirmation popup as a dialog fragment whose body is a Compose mood screen hosted in
 * an inflated layout. onCreateView keeps the binding, and onViewCreated fills the ComposeView and
 * stamps the shown time in AffirmationSettings, which StartedActivityTracker reads to decide when
 * to show the popup again. When the background-music preference is on, onResume replaces the
 * shared SoundManager player with a new looping one and onPause stops and releases it.
 * `visibleState` is handed to the screen and is reset to false after the view is destroyed.
 */
package affirmation

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import binding.MainBinding
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.app.AlarmApplication
import app.context.AppContext
import app.util3.SoundManager
import app.launch.showMoodScreen
import app.habit.ActionDispatcher
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import life.enerjoy.alarm.R

class AffirmationFragment : BaseDialogFragment() {
    /**
     * Null until onCreateView runs; onViewCreated skips building the content when it is missing.
     */
    var binding: MainBinding? = null

    /**
     * Starts as false; the only write here resets it to false, and the mood screen receives this
     * same object.
     */
    val visibleState: MutableLiveData<Boolean>

    init {
        val state = MutableLiveData(false)
        this.visibleState = state
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without attaching it to `container`.
        val inflated = MainBinding.bind(inflater.inflate(R.layout.affirmation_dialog, null, false))
        binding = inflated
        return inflated.root
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // The content is hidden once the view is gone.
        AppContext.mainHandler.post { visibleState.value = false }
    }

    public override fun onResume() {
        super.onResume()
        val a = AffirmationSettings
        val property = AffirmationSettings.properties
        val f = AffirmationSettings.hasBgmCachePref
        // properties[3] is isHasBgmCache, so this index must keep matching the order of
        // AffirmationSettings.properties.
        if (f.getValue(a, property[3])) {
            val mediaPlayerInstance = SoundManager.player
            if (mediaPlayerInstance != null) {
                // Any player still held in SoundManager, whoever started it, is stopped and
                // released before a new one is stored.
                mediaPlayerInstance.stop()
                mediaPlayerInstance.release()
            }
            SoundManager.player = null
            AlarmApplication.instance
            val context2 = AppContext.get().applicationContext
            // MediaPlayer.create returns null when the player cannot be created, which leaves
            // SoundManager.player null and plays no music.
            val mediaPlayerInstance2: MediaPlayer? = MediaPlayer.create(context2, R.raw.affirmation_bgm)
            if (mediaPlayerInstance2 != null) {
                mediaPlayerInstance2.setLooping(true)
                mediaPlayerInstance2.start()
            }
            SoundManager.player = mediaPlayerInstance2
        }
    }

    public override fun onPause() {
        super.onPause()
        val a = AffirmationSettings
        val property = AffirmationSettings.properties
        val f = AffirmationSettings.hasBgmCachePref
        // The preference is read again here, so turning it off between resume and pause leaves the
        // player running.
        if (f.getValue(a, property[3])) {
            val mediaPlayerInstance = SoundManager.player
            if (mediaPlayerInstance != null) {
                mediaPlayerInstance.stop()
                mediaPlayerInstance.release()
            }
            SoundManager.player = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val mainBinding = binding
        if (mainBinding != null) {
            val composeView = mainBinding.composeView
            // The composition is disposed together with the view tree's lifecycle, which matches
            // the view teardown in onDestroyView.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                // The popup (first-commit Se/ComposeLambda 6, a bag that waits in src/pending): the screen shows the
                // count from before this visit; a mood is logged by ActionLambda 0, DispatchCallback 0/1 close it; the share
                // button runs ActionDispatcher 2 (the share card of this showing).
                val count = remember { AffirmationSettings.showIndex.also { AffirmationSettings.showIndex = it + 1 } }
                // The share action gets the same `count` the screen shows, plus the ComposeView.
                showMoodScreen(
                    Modifier, count, visibleState, ActionLambda(0) as (Any) -> Unit, DispatchCallback(this, 0) as () -> Unit,
                    ActionDispatcher(this, count, 2, composeView), DispatchCallback(this, 1) as () -> Unit, currentComposer, 0,
                )
            }
        }
        // The shown time is recorded even when the binding is missing and no content was set.
        val a = AffirmationSettings
        val currentTimeMillis = System.currentTimeMillis()
        val d = AffirmationSettings.lastDialogShownTimePref
        val property = AffirmationSettings.properties
        d.setValue(a, property[1], currentTimeMillis)
    }

    /** The close of the popup (DispatchCallback 0/1). */
    fun dismissDialog() = dismissAllowingStateLoss()

    companion object {
        /** Read by the compiled callbacks when they touch this class (the value is not used). */
        const val START_VALUE: Int = 0
    }

    public override fun getScreenName(): String {
        return AffirmationFragment::class.java.getSimpleName()
    }

    public override fun getTheme(): Int {
        return R.style.timer_theme_0149
    }
}
