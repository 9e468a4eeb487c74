package base

import androidx.fragment.app.Fragment
import hooks.LifecycleHooks

/** The app's plain fragment; its screen name (by default the class name) is used for analytics. */
abstract class BaseFragment : Fragment(), LifecycleHooks {
    /** The page name a fragment reports, when it names one (null: the class name). */
    open fun getPageName(): String? = null

    override fun getScreenName(): String = getPageName() ?: javaClass.simpleName
}
