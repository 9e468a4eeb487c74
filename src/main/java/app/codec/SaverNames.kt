@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.codec

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.Saver
import androidx.compose.ui.unit.TextUnit

// Compose ui-text's Savers (SaversKt, R8 `D_2`) as the compiled save lambdas (discover.DiscoverLambda
// kinds 23 to 29) call them.

object D_2 {
    /** The saved form of [value] by [saver] in [scope] (SaversKt.save; null stays null). */
    @JvmStatic
    fun a(value: Any?, saver: Any?, scope: SaverScope): Any? = save(value, saver as Saver<Any?, Any>, scope)

    /** The Saver of a link's styles (TextLinkStyles). */
    @JvmField
    val a: Saver<Any?, Any> = TextLinkStylesSaver as Saver<Any?, Any>

    /** The Saver of a link's styles (TextLinkStyles), as the clickable link's saver names it. */
    @JvmField
    val i: Saver<Any?, Any> = TextLinkStylesSaver as Saver<Any?, Any>

    /** The Saver of a TextUnit. */
    @JvmField
    val q: Saver<Any?, Any> = TextUnit.Saver as Saver<Any?, Any>

    /** The Saver of a TextIndent (the restore lambdas of app.codec.LambdaDispatcher read these). */
    @JvmField
    val l: Saver<Any?, Any> = androidx.compose.ui.text.style.TextIndent.Saver as Saver<Any?, Any>

    /** The Saver of a LineHeightStyle. */
    @JvmField
    val u: Saver<Any?, Any> = androidx.compose.ui.text.style.LineHeightStyle.Saver as Saver<Any?, Any>

    /** The Saver of a FontWeight. */
    @JvmField
    val m: Saver<Any?, Any> = androidx.compose.ui.text.font.FontWeight.Saver as Saver<Any?, Any>

    /** The Saver of a BaselineShift. */
    @JvmField
    val n: Saver<Any?, Any> = androidx.compose.ui.text.style.BaselineShift.Saver as Saver<Any?, Any>

    /** The Saver of a TextGeometricTransform. */
    @JvmField
    val k: Saver<Any?, Any> = androidx.compose.ui.text.style.TextGeometricTransform.Saver as Saver<Any?, Any>

    /** The Saver of a LocaleList. */
    @JvmField
    val s: Saver<Any?, Any> = androidx.compose.ui.text.intl.LocaleList.Saver as Saver<Any?, Any>

    /** The Saver of a TextDecoration. */
    @JvmField
    val j: Saver<Any?, Any> = androidx.compose.ui.text.style.TextDecoration.Saver as Saver<Any?, Any>

    /** The Saver of a Shadow. */
    @JvmField
    val o: Saver<Any?, Any> = androidx.compose.ui.graphics.Shadow.Saver as Saver<Any?, Any>
}
