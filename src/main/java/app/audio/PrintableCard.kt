/*
 * Holds an untyped list as a HomeItem subtype, compared by value.
 */
package app.audio

data class PrintableCard(val printable: List<Any?>) : HomeItem()
