@file:Suppress("ClassName")

package Ug

/** The switch's intercept listener under its R8 name. */
typealias x_2 = app.calendar.ToggleInterceptListener
