package labels

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.compose.compose

/**
 * A context-menu entry's label ([kind] 1: an app item's text, 2: a classification's label, 3: a
 * remote action's title), as a composable lambda.
 */
class LabelContent(private val source: Any, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val text = when (kind) {
            2 -> (source as TextClassification).label?.toString() ?: ""
            3 -> (source as RemoteAction).title.toString()
            else -> source.toString()
        }
        composer.compose { Text(text) }
    }
}
