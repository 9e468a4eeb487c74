/*
 * Shows the guide's trial subscribe screen as a Compose view. Once the view exists, it runs a
 * SuspendRunner built with this fragment inside the view lifecycle's coroutine scope.
 */
package life.enerjoy.alarm.guide.subscribe2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import app.barcode.BarcodeWriter.Companion.createComposeView
import kotlinx.coroutines.launch
import app.coroutine.SuspendRunner
import kotlinx.coroutines.CoroutineScope

class GuideSubscribeTrialFragment : BaseFragment() {
    private val lazyContent = lazy { requireActivity() }
    override fun getScreenName(): String {
        return "GuideSubscribeTrial"
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createComposeView(requireContext()) { GuideSubscribeTrialContent() }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle's scope cancels the runner when the view is destroyed, even if the
        // fragment lives on. The runner is cast to a suspend lambda with a CoroutineScope receiver
        // and invoked with this coroutine's scope.
        viewLifecycleOwner.lifecycleScope.launch {
            (SuspendRunner(3, this@GuideSubscribeTrialFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
