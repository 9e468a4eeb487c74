/*
 * Holds an icon value, a text label and an Int value together.
 */
package animation

data class DefaultData(
    val icon: Int,
    val text: String,
    val value: Int
)
