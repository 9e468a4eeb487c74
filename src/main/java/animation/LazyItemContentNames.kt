@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package animation

// Names animation.LazyItemContent calls, mapped onto the Compose runtime and the app classes.

/** Read by the compiled callbacks when they touch the drink page's class (the value is not used). */
val DrinkDetailFragment.Companion.SCREEN_STABILITY: Int get() = 0
