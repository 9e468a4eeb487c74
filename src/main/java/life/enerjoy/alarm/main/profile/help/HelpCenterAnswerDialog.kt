/*
 * Shows the answer to one help question as a full-screen dialog. It reads an int "id" from the
 * fragment arguments and looks for the first entry in a fixed list of help sections whose type
 * equals it. If that entry exists and is a QuestionItem, it is shown as a question page whose
 * close action dismisses the dialog. Otherwise the dialog dismisses itself and returns an empty
 * Compose view. Theme, window animation and screen name come from BaseDialogFragment overrides.
 */
package life.enerjoy.alarm.main.profile.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment
import ui.createComposeView
import app.helpcenter.QuizComposables
import app.helpcenter.AlarmHelpSectionFive
import app.helpcenter.AlarmHelpSectionFour
import app.helpcenter.AlarmHelpSectionOne
import app.helpcenter.AlarmHelpSectionSeven
import app.helpcenter.AlarmHelpSectionSix
import app.helpcenter.AlarmHelpSectionThree
import app.helpcenter.AlarmHelpSectionTwo
import app.helpcenter.HelpCenterList
import app.helpcenter.QuestionItem
import app.helpcenter.TimerHelpSection
import life.enerjoy.alarm.R

class HelpCenterAnswerDialog : BaseDialogFragment() {

    companion object {
        const val UNSET_ID = 0
    }

    /**
     * Read on first use only; requireArguments() throws if the dialog was created without
     * arguments, and getInt gives 0, equal to UNSET_ID, when "id" is absent.
     */
    private val answerId: Int by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getInt("id")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val id = answerId
        val sections = listOf(
            HelpCenterList.instance, AlarmHelpSectionOne.section, AlarmHelpSectionTwo.section,
            AlarmHelpSectionThree.section, TimerHelpSection.section, AlarmHelpSectionFour.section,
            AlarmHelpSectionFive.section, AlarmHelpSectionSix.section, AlarmHelpSectionSeven.section
        )
        // find returns the first match, so if two sections share a type, the earlier one in the
        // list wins.
        val section = sections.find { it.type == id }
        if (section == null) {
            // onCreateView must still return a View, so an empty Compose view is handed back while
            // the dismissal takes effect.
            dismissAllowingStateLoss()
            return createComposeView(requireContext()) { }
        } else if (section !is QuestionItem) {
            dismissAllowingStateLoss()
            return createComposeView(requireContext()) { }
        } else {
            return createComposeView(requireContext()) {
                QuizComposables.QuestionPage(question = section, onClose = { dismiss() })
            }
        }
    }

    override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomDialogWindowAnimation
    }

    override fun getScreenName(): String {
        return "HelpCenterAnswer"
    }
}
