package sheet

/** A sheet that slides out before it closes (MultiStepCoroutine kind 3 dismisses it after the slide). */
typealias SlideSheet = androidx.fragment.app.DialogFragment
