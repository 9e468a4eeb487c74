package bindings

import android.widget.ImageView
import android.widget.TextView

/** The child views of the stepper layout: decrease and increase buttons around the value. */
class StepperBinding(
    val decreaseButton: ImageView,
    val increaseButton: ImageView,
    val valueText: TextView,
)
