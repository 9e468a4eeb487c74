/*
 * Constraint blocks for Compose ConstraintLayout that center an item horizontally in its parent
 * and set its vertical bias. The companion keeps one shared instance per variant.
 */
package app.ui.constraints

import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBiasLambda(private val variant: Int) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainMod: ConstrainScope) {
        when (variant) {
            0 -> { // topGuide
                constrainMod.centerHorizontallyTo(constrainMod.parent, 0.5f)
                // Vertical bias is the share of free space above the item: in a 1000 px parent, a
                // 100 px item at 0.28 has its top at 900 × 0.28 = 252.
                constrainMod.centerVerticallyTo(constrainMod.parent, 0.28f)
            }
            1 -> { // middleGuide
                constrainMod.centerHorizontallyTo(constrainMod.parent, 0.5f)
                constrainMod.centerVerticallyTo(constrainMod.parent, 0.66f)
            }
            else -> { // bottomGuide
                constrainMod.centerHorizontallyTo(constrainMod.parent, 0.5f)
                constrainMod.centerVerticallyTo(constrainMod.parent, 0.81f)
            }
        }
    }

    companion object {
        @JvmField
        val topGuide: ConstraintBiasLambda = ConstraintBiasLambda(0)

        @JvmField
        val middleGuide: ConstraintBiasLambda = ConstraintBiasLambda(1)

        @JvmField
        val bottomGuide: ConstraintBiasLambda = ConstraintBiasLambda(2)
    }
}
