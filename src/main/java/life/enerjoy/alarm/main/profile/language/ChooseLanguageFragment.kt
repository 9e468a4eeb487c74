/*
 * Shows the display-language page as Compose content via ChooseLanguageContent and logs a
 * page-view event each time its view is created.
 */
package life.enerjoy.alarm.main.profile.language

import app.brinotor.BrinoTor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.BarcodeWriter.Companion.createComposeView
import base.BaseFragment

/**
 * The page to choose display language.
 */
class ChooseLanguageFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return createComposeView(requireContext()) {
            ChooseLanguageContent(this@ChooseLanguageFragment)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This sits in onViewCreated rather than onCreate, so it fires again whenever the view is
        // rebuilt, such as after a return from the back stack.
        BrinoTor.trackEvent("Language_Page_Viewed", null)
    }

    override fun getScreenName(): String {
        return "ChooseLanguage"
    }
}
