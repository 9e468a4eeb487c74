/*
 * Page content callback whose variant decides how the page index maps onto pages. Variant 0 wraps
 * the index around the list, variants 1 and 2 use it directly, and any other variant treats each
 * element as a ChallengeType for showChallengeType. The first three variants read the changed
 * flags, may add a bit from pageComposer.d(pageIndex), and then, depending on pageComposer.S,
 * either invoke the page or call pageComposer.V().
 */
package app.profile.ui

import app.challenge.showChallengeType
import app.period.ChallengeType

class PagerContent(
    @JvmField val variant: Int,
    @JvmField val pages: ArrayList<*>,
) : xb.d_2<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun c(scope: Any?, page: Any?, composer: Any?, changed: Any?): Any? {
        when (variant) {
            // The index wraps, so index 5 over 3 pages shows pages[2]. An empty list makes the %
            // throw ArithmeticException.
            0 -> {
                val pageIndex = page as Int
                val pageComposer = composer as n0.s_2
                var flags = changed as Int
                // Marks whether the page index changed so the content can be skipped otherwise
                if ((flags and 0x30) == 0) {
                    flags = flags or (if (pageComposer.d(pageIndex)) 32 else 16)
                }
                // The second argument is false only when bits 0x80 and 0x10 are set and bit 0x01
                // is clear. For example, flags 0x90 gives false, while 0x20 or 0x91 gives true.
                if (pageComposer.S(flags and 1, (flags and 0x91) != 144)) {
                    (pages[pageIndex % pages.size] as Function2<Any?, Any?, Any?>).invoke(pageComposer, 0)
                } else {
                    pageComposer.V()
                }
                return Unit
            }
            // No wrapping here, so an index past the end throws IndexOutOfBoundsException. The
            // element receives (flags shr 3) and 0xe, so flags 0x20 passes 4.
            1, 2 -> {
                val pageIndex = page as Int
                val pageComposer = composer as n0.s_2
                var flags = changed as Int
                if ((flags and 0x30) == 0) {
                    flags = flags or (if (pageComposer.d(pageIndex)) 32 else 16)
                }
                if (pageComposer.S(flags and 1, (flags and 0x91) != 144)) {
                    (pages[pageIndex] as xb.c_2<Any?, Any?, Any?, Any?>).a(page, pageComposer, (flags shr 3) and 0xe)
                } else {
                    pageComposer.V()
                }
                return Unit
            }
            else -> {
                val pageIndex = page as Int
                // No flag handling in this branch; 0 is always passed as the last argument.
                showChallengeType(pages[pageIndex] as ChallengeType, composer as n0.s_2, 0)
                return Unit
            }
        }
    }
}
