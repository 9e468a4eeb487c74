package widgets

import androidx.recyclerview.widget.RecyclerView

/** A page holding a list (no first-commit class implements it; a branch scrolls it back to the top). */
interface ListPageHolder {
    val recyclerView: RecyclerView
}
