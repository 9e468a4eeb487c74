/*
 * HomeItem subtype that carries an untyped list in its sorting field.
 */
package app.audio

data class PromotionBanner(
    val sorting: List<Any?>,
) : HomeItem()
