/*
 * Keeps a focus state in r and acts on it through two ancestor walks. J starts at a.d and moves up
 * through ancestors from i_2.e(this), and each node matching mask 3072 updates a new properties
 * object. M makes the same walk with mask 5120 and passes each matching node that lacks bit 1024
 * to the focus owner. I, L and p choose between these walks by whether r is Active, Captured,
 * ActiveParent or Inactive.
 */
package androidx.compose.ui.focus

import n1.i_2
import n1.k0_2
import n1.v0_2
import n1.w0_2
import n1.z_2
import t0.f_2
import w0.e_2
import w0.m_2
import w0.n_2
import w0.o_2
import w0.v_2

class FocusTargetModifierNode() : f_2.c_2(), v0_2, m1.f_2 {
    @JvmField
    var r: v_2 = v_2.Inactive

    /**
     * Active or Captured calls l(true) on the focus owner. ActiveParent and Inactive run M
     * instead, and ActiveParent is also reset to Inactive. Any other value does nothing.
     */
    override fun I() {
        val inactive = v_2.Inactive
        val focusState = r
        if (focusState == v_2.Active || focusState == v_2.Captured) {
            i_2.f(this).focusOwner.l(true)
        } else if (focusState == v_2.ActiveParent) {
            M()
            r = inactive
        } else if (focusState == inactive) {
            M()
        }
    }

    fun J(): n_2 {
        val properties = n_2()
        // Both walks require a.q to be true and throw IllegalStateException otherwise.
        if (!a.q) {
            throw IllegalStateException("Check failed.")
        }
        var child = a.d
        var nearestAncestor: z_2? = i_2.e(this)
        // Walks up the ancestors and stops at the first node of kind 1024.
        loop@ while (true) {
            if (nearestAncestor == null) break
            // An ancestor's nodes are scanned only when U.e.c overlaps 3072. Otherwise the walk
            // moves straight to the next ancestor.
            if ((nearestAncestor.U.e.c and 3072) != 0) {
                while (child != null) {
                    val kindSet = child.b
                    // A kind set of 2048 passes the 3072 mask without bit 1024, so that node must
                    // be an o_2 and updates the properties. A kind set of 1024 ends the whole
                    // walk.
                    if ((kindSet and 3072) != 0) {
                        if ((kindSet and 1024) != 0) {
                            break@loop
                        }
                        if (!(child is o_2)) {
                            throw IllegalStateException("Check failed.")
                        }
                        (child as o_2).m(properties)
                    }
                    child = child.d
                }
            }
            nearestAncestor = nearestAncestor.x()
            // For every later ancestor, scanning restarts at that ancestor's U.d.
            child = nearestAncestor?.U?.d
        }
        return properties
    }

    fun L() {
        val focusState = r
        if (focusState == v_2.Active || focusState == v_2.Captured) {
            // The value is read after w0_2.a returns. If the block has not run by then, reading it
            // throws UninitializedPropertyAccessException.
            lateinit var focusProperties: m_2
            w0_2.a(this) {
                focusProperties = J()
            }
            // The focus owner gets l(true) only when b() is false on the collected properties.
            // States other than Active and Captured skip the walk entirely.
            if (!focusProperties.b()) {
                i_2.f(this).focusOwner.l(true)
            }
        }
    }

    fun M() {
        if (!a.q) {
            throw IllegalStateException("Check failed.")
        }
        var child = a.d
        val focusEventNodeMask = 5120
        var nearestAncestor: z_2? = i_2.e(this)
        // Passes every ancestor node in the mask, except those of kind 1024, to the focus owner.
        while (nearestAncestor != null) {
            if ((nearestAncestor.U.e.c and focusEventNodeMask) != 0) {
                while (child != null) {
                    val kindSet = child.b
                    // A kind set of 4096 matches 5120 and lacks 1024, so it must be an e_2 and is
                    // passed on. Kind sets of 1024 or 5120 are skipped.
                    if ((kindSet and focusEventNodeMask) != 0 && (kindSet and 1024) == 0) {
                        if (!(child is e_2)) {
                            throw IllegalStateException("Check failed.")
                        }
                        i_2.f(this).focusOwner.e(child as e_2)
                    }
                    child = child.d
                }
            }
            nearestAncestor = nearestAncestor.x()
            child = nearestAncestor?.U?.d
        }
    }

    override fun p() {
        val previousState = r
        L()
        // w0.f_2.b(this) runs only if r differs after L, e.g. Active before and Inactive after.
        if (r != previousState) {
            w0.f_2.b(this)
        }
    }

    object FocusTargetModifierElement : k0_2<FocusTargetModifierNode>() {
        /**
         * As a single instance, it uses identity for equality and a constant hash.
         */
        override fun equals(other: Any?): Boolean {
            return other === this
        }

        override fun hashCode(): Int {
            return 1739042953
        }

        override fun a(): FocusTargetModifierNode = FocusTargetModifierNode()

        /**
         * Update returns the given node unchanged, since the element carries no state to copy.
         */
        override fun c(node: FocusTargetModifierNode): FocusTargetModifierNode {
            return node
        }
    }
}
