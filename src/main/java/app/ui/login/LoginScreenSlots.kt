package app.ui.login

/** The login screens' fixed contents as the compiled list contents name them (`LoginScreensKt.header`). */
object LoginScreenSlots {
    /** The register form's title, first item of its list (ComposeLambda 9). */
    val header get() = spacerContent
}

/** `LoginScreensKt.header`: the fixed contents under the file's compiled class name. */
val LoginScreensKt: LoginScreenSlots get() = LoginScreenSlots
