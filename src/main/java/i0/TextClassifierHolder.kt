package i0

import android.content.Context
import android.view.textclassifier.TextClassifier

/**
 * The text classification helper of a text field (Compose foundation's platform text
 * classifier support): its context, the widget kind ("edittext" or "textview" by ordinal) and the
 * session it opened.
 */
interface TextClassifierHolder {
    val context: Context
    val widgetKind: Enum<*>
    var classifier: TextClassifier?
}
