package base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

/**
 * A fragment that inflates [layoutId] and binds its views with [createBinding]; the binding lives
 * from onViewCreated to onDestroyView.
 */
abstract class BaseBindingFragment<B : ViewBinding>(@LayoutRes private val layoutId: Int) : BaseFragment() {

    private var _binding: B? = null

    val binding: B
        get() = _binding ?: throw IllegalStateException("binding is only valid between onViewCreated and onDestroyView")

    abstract fun createBinding(view: View): ViewBinding

    /** The page name used for analytics. */
    open fun getPages(): String = getScreenName()

    /** Called once in onCreate; subclasses register their popup entries here. */
    open fun onRegisterPopups() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onRegisterPopups()
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(layoutId, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = createBinding(view) as B
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
