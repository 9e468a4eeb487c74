package base

import androidx.fragment.app.Fragment
import hooks.LifecycleHooks

/** The app's plain fragment; its screen name (by default the class name) is used for analytics. */
abstract class BaseFragment : Fragment(), LifecycleHooks {
    override fun getScreenName(): String = javaClass.simpleName
}
