package actions

import app.brinotor.BrinoTor

/** Click log of the "discard changes?" dialog (DiscardOrCancelAction): the asking screen and the button. */
object CheckValvoLixContinuation {
    @JvmStatic
    fun log(timing: String, button: String) =
        BrinoTor.trackEvent("DiscardChange_Clicked", mapOf("timing" to timing, "button" to button))
}
