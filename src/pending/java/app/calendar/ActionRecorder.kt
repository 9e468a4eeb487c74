/*
 * Receives an inner text field, a composer and an integer of change flags, all typed Any?, and
 * casts each before use. Depending on S, it either passes its eight constructor values and the
 * content to f1_2.a.a or calls V, and it returns Unit in both cases.
 */
package app.calendar

import M.k_2
import O.S_2
import app.ui.lambdas.M_2
import app.ui.lambdas.f1_2
import app.core2.s_2
import p1.E_2
import xb.c_2

/**
 * Decoration box content that lays out a text field around its inner text field.
 */
class ActionRecorder(val label: String, val singleLine: Boolean, val enabled: Boolean, val colors: E_2, val textStyle: k_2, val decorationBox: Function2<*, *, *>, val interactionSource: M_2, val contentPadding: S_2) : c_2 {
    override fun a(innerTextField: Any?, composer: Any?, changed: Any?): Any? {
        val content = innerTextField as Function2<*, *, *>
        val currentComposer = composer as s_2
        var flags = changed as Int
        // When neither bit 2 nor bit 4 is set, one of them is filled in from h: 4 if it returns
        // true, otherwise 2.
        if (flags and 6 == 0) {
            flags = flags or if (currentComposer.h(content)) 4 else 2
        }
        // Only recompose when the inputs changed or the composer requires it.
        if (currentComposer.S(flags and 1, (flags and 0x13) != 18)) {
            // The low flag bits shift left by three and are masked to 0x70, so flags 4 gives 32
            // and flags 6 gives 48.
            f1_2.a.a(
                flags shl 3 and 0x70,
                2048,
                null,
                textStyle,
                contentPadding,
                interactionSource,
                label,
                content,
                decorationBox,
                currentComposer,
                colors,
                singleLine,
                enabled
            )
        } else {
            currentComposer.V()
        }
        return Unit
    }

}
