package input

import android.view.View

/** The view a text input service talks to the input method for. */
class ChainAnchor(val view: View)

/** The view an input connection is opened on. */
class InputViewHolder(val view: View)
