package app.ui.features.habitlist

import androidx.compose.runtime.mutableStateOf

/** The entries a library list shows; readers recompose when [items] is replaced. */
object LibraryListState {
    val items = mutableStateOf<List<Any?>>(emptyList())
}
