package app.fade

/** The introduction page of the guide, first of every page list. */
class IntroChoice(name: String) : Label(name) {
    companion object {
        @JvmField val INTRO = IntroChoice("Intro")
    }
}
