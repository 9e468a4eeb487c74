package contextmenu

import android.view.textclassifier.TextClassification

/** The state of a text context menu: its items, in order. */
interface MenuState {
    val items: List<*>
}

/** An item of a text context menu. */
interface MenuItem

/** An app-defined item: a label and an optional icon (0 for none). */
interface CustomMenuItem : MenuItem {
    val iconRes: Int
}

/** An item from text classification: one of its actions ([actionIndex] >= 0) or the classification itself. */
interface ClassifiedItem : MenuItem {
    val actionIndex: Int
    val classification: TextClassification
}

/** A divider between groups of items. */
interface MenuSeparator : MenuItem

/** Handles a click on an app-defined item. */
interface MenuController {
    fun onItemClick(item: CustomMenuItem)
}
