@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package animation

// Names animation.LazyItemContent calls, mapped onto the Compose runtime and the app classes.

/** Read by the compiled callbacks when they touch the drink page's class (the value is not used). */
val DrinkDetailFragment.Companion.SCREEN_STABILITY: Int get() = 0

/** BoxScope.align(modifier, alignment) */
fun androidx.compose.foundation.layout.BoxScope.align(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment) =
    with(this) { modifier.align(alignment) }

/** Whether verbose logging is on (the debug flag). */
val config.AppFlags.Companion.verbose: Boolean get() = debug.DebugFlags.enabled

/** The logger itself. */
val logging.Logger.instance: logging.Logger get() = this

// The node setters under the names the compiled list contents use.
val nodes.NodeSetters.factory get() = constructor
val nodes.NodeSetters.setLocals get() = setLocalMap
val nodes.NodeSetters.setKeyHash get() = setCompositeKeyHash

/** Paddings.padding(symmetric): [horizontal] and [vertical] dp ([defaults]: the defaulted ones). */
fun spacing.Paddings.symmetric(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, defaults: Int) =
    paddingSymmetric(modifier, horizontal, vertical, defaults)

/** Paddings.padding(start, top, end, bottom) with Int start ([defaults]: the defaulted ones). */
fun spacing.Paddings.sides(modifier: androidx.compose.ui.Modifier, start: Int, top: Float, end: Float, bottom: Float, defaults: Int) =
    padding(modifier, start.toFloat(), top, end, bottom, defaults)
