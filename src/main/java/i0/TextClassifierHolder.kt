@file:Suppress("ClassName")

package i0

import android.content.Context
import android.view.textclassifier.TextClassifier

/**
 * The text classification helper of a text field (R8 `p_2`, Compose foundation's platform text
 * classifier support): its context, the widget kind ("edittext" or "textview" by ordinal) and the
 * session it opened.
 */
interface p_2 {
    val b: Context
    val c: Enum<*>
    var f: TextClassifier?
}
