@file:Suppress("ClassName")

package X0

/** MeasurePolicy under its R8 name. */
typealias O_2 = androidx.compose.ui.layout.MeasurePolicy
