package app.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.util.fastForEach
import app.compat.MultiTaskHolder
import app.core.WeakHolder
import app.guide2.GuideCheckInFragment
import app.util3.Logger2
import debug.DebugFlags
import fragment.CommonDialogFragment
import hooks.LifecycleHooks
import life.enerjoy.alarm.R

abstract class BaseDialogFragment : CommonDialogFragment(), LifecycleHooks {
    /**
     * Returns false only when a tracked dialog already has this tag; a blocked show or a missing
     * activity still returns true.
     */
    open fun showWithTag(b: Bundle?, tag: String): Boolean {
        DialogDismisser.fragments
        val p = MultiTaskHolder(this, tag, b)
        // The tracked list is filled in onViewCreated and emptied in onPause, so a dialog that is
        // committed but not yet created passes this check.
        DialogDismisser.fragments.find { it.tag == p.tag }?.let {
            return false // 已展示
        }
        val f = p.owner as BaseDialogFragment
        if (f.isStateSaved) {
            if (DebugFlags.enabled) Logger2.d("show dialog not allow")
            return true
        }
        val activity = WeakHolder.instance?.get()
        if (activity == null) {
            if (DebugFlags.enabled) Logger2.d("show dialog activity null")
            return true
        }
        val ft = activity.supportFragmentManager.beginTransaction()
        // Arguments are applied to the fragment before the transaction is committed.
        p.extra?.let { f.arguments = it as Bundle }
        ft.add(f, p.tag)
        ft.commitAllowingStateLoss()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Callbacks run before the window is configured, in registration order.
        BaseDialogFragment.callbacks.fastForEach { p ->
            p.onViewCreated(this, view)
        }
        dialog?.window?.setWindowAnimations(
            getWindowAnimations()
        )
        // The dim flag stays on with zero dim, so nothing behind is darkened; zero decor padding
        // lets content reach the window edges.
        if (isFullscreen()) {
            dialog?.window?.let {
                it.setBackgroundDrawableResource(2131099682)
                val p = it.attributes
                p.dimAmount = 0f
                p.flags = p.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                it.attributes = p
                it.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
    }

    open fun getWindowAnimations(): Int {
        return 0
    }

    /** The class's short name (the compiled screens' name for their screen name). */
    open fun tag(): String = javaClass.simpleName

    /** The dialog theme; the base theme unless a subclass overrides it. */
    open fun themeResId(): Int = theme

    override fun getThemeResId(): Int = themeResId()

    open fun isFullscreen(): Boolean {
        // Only GuideCheckInFragment is full screen unless a subclass overrides this.
        return this is GuideCheckInFragment
    }

    override fun getTheme(): Int {
        return getDialogTheme().takeIf { it != 0 } ?: R.style.FullScreenDialogTheme
    }

    /** The theme the dialog asks for; 0 keeps the app's dialog theme. */
    open fun getDialogTheme(): Int = getThemeRes()

    /** The dialog theme under the compiled screens' name for it; 0 keeps the app's dialog theme. */
    open fun getThemeRes(): Int = 0

    /** The screen name the dialog reports, when it names one (null: the class name). */
    open fun screenName(): String? = getIconName() ?: getDialogName()

    /** The screen name under another compiled name for it (e.g. "NotSyncDataConfirmDialog"); null: the class name. */
    open fun getDialogName(): String? = null

    /** The screen name under the compiled screens' name for it (e.g. "challenge_achieve"); null: the class name. */
    open fun getIconName(): String? = null

    override fun getScreenName(): String = screenName() ?: javaClass.simpleName

    /**
     * Each lifecycle method calls the superclass step before the callbacks.
     */
    override fun onPause() {
        super.onPause()
        // over a copy: a waiting callback (ContinuationCallback, AchievementFragmentListener) removes itself here
        callbacks.toList().fastForEach { p ->
            p.onPause(this)
        }
    }

    override fun onResume() {
        super.onResume()
        callbacks.fastForEach { p ->
            p.onResume(this)
        }
    }

    override fun onStart() {
        super.onStart()
        callbacks.fastForEach { p ->
            p.onStart(this)
        }
    }

    override fun onStop() {
        super.onStop()
        callbacks.fastForEach { p ->
            p.onStop(this)
        }
    }

    companion object Companion {
        /**
         * The class name is the tag, so each dialog class is shown at most once at a time.
         */
        fun BaseDialogFragment.show2(b: Bundle? = null): Boolean {
            return showWithTag(b, this.javaClass.name)
        }
        val callbacks = arrayListOf<FragmentCallbacks>(FragmentTracker())

        /** show2 in the compiled static form: the dialog, its arguments and the default-argument mask. */
        @JvmStatic
        fun show2(dialog: BaseDialogFragment, b: Bundle? = null, mask: Int = 0): Boolean = dialog.show2(b)

        /** Shows [dialog] with the arguments [b] ([mask]: the compiled default-argument mask). */
        @JvmStatic
        fun show(dialog: BaseDialogFragment, b: Bundle? = null, mask: Int = 0): Boolean = dialog.show2(b)
    }
}
