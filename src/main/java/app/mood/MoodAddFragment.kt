/*
 * A full-screen dialog for recording a mood, drawn with Compose. onCreateView observes the view
 * model's saveGate through a MoodSelectionCallback in mode 0, which sends a "Mood_Added" result
 * and closes the dialog. It also copies the opening source from fromArg into the view model, logs
 * a selection-viewed event and returns the Compose view. onViewCreated then logs a first-page
 * event tagged with that source and a remote testcase value. For the "Library" source it logs only
 * when the chosen GalmeTorConfig reports the new mood tracker.
 */
package app.mood

import app.lazy.LazyUtils
import androidx.lifecycle.ViewModelLazy
import app.barcode.BarcodeWriter
import app.lambdas.LiveDataObserver
import config.RemoteConfig
import app.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.galmetor.GalmeTorConfig

import androidx.compose.runtime.internal.composableLambdaInstance
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.util.concatChecked
import life.enerjoy.alarm.R

class MoodAddFragment : BaseDialogFragment() {

    init {
        LazyUtils.create(MoodScopeOpener(18))
        // Registered in the constructor, so the observer sees every lifecycle event of the
        // fragment from creation on.
        lifecycle.addObserver(life.enerjoy.alarm.main.library.mood.galmetor.MoodSharedLifecycleObserver())
    }

    /**
     * Arguments follow ViewModelLazy's order: class, store producer, factory producer, extras
     * producer. The view model is created on first access and is the same instance
     * MoodSelectionCallback later reads.
     */
    val viewModel = ViewModelLazy(
        MoodViewModel::class,
        MoodStoreSupplier(17),
        MoodAddFragmentProducer(this, 1), MoodAddFragmentProducer(this, 2)
    )
    val fromArg = lazy(LazyThreadSafetyMode.NONE, MoodAddFragmentProducer<Any?>(this, 0))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModelLazy = viewModel
        val gate = viewModelLazy.value.saveGate
        val owner = viewLifecycleOwner
        val callback0 = MoodSelectionCallback(this, 0)
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // new one is added on each onCreateView.
        gate.observe(owner, LiveDataObserver(callback0))
        
        val moodViewModel = viewModelLazy.value
        // A missing or non-String argument makes this cast throw.
        val from = fromArg.value as String
        moodViewModel.source = from
        
        val text01 = concatChecked("Mood_Selection_Viewed", "event: ", "Mood_Selection_Viewed", "message", null)
        FirebaseCrashlytics.getInstance().a.b(text01)
        
        val context = requireContext()
        val callback3 = ComposeContentLambda(this, 8)
        
        val lambda2 = composableLambdaInstance(1018847709, true, callback3)
        return BarcodeWriter.createComposeView(context, lambda2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val from = fromArg.value as String
        if (from == "Library") {
            val config = RemoteConfig.getBoolean("issue-923wj3lqy", "if_open", false)
            // When the remote flag is off, a default GalmeTorConfig(0) decides instead of the
            // remote timing object.
            val help = if (!config) {
                GalmeTorConfig()
            } else {
                RemoteConfig.getObject(GalmeTorConfig::class.java, "issue-923wj3lqy", "timing")
            }
            if (!help.isNewMoodTracker) return
        }
        val params = mapOf(
            Pair("from", from),
            Pair("testcase", RemoteConfig.getString("issue-923wj3lqy", "testcase", ""))
        )
        val text = concatChecked(
            "Cross_MentalTherapy_MoodTrackerFirstPage_Viewed", "event: ",
            "Cross_MentalTherapy_MoodTrackerFirstPage_Viewed", "message", params
        )
        FirebaseCrashlytics.getInstance().a.b(text)
    }

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    override fun getWindowAnimations(): Int = R.style.DialogWindowAnimation

    override fun getScreenName(): String = "MoodAdd"

    companion object {
        const val defaultIndex = 0
    }
}
