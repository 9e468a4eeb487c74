package onboarding

/** The intro screen as the compiled list contents name it (only its class constant is read). */
interface IntroFragment {
    companion object {
        /** Read by the compiled callbacks when they touch the class (the value is not used). */
        const val SCREEN_STABILITY: Int = 0
    }
}
