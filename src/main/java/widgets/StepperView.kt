package widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import bindings.StepperBinding

/**
 * A number stepper: a value between decrease and increase buttons. Each step changes the value by
 * stepSize (never below 0) and reports it to onChange; a disabled direction dims its button.
 */
class StepperView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var stepSize: Int = 1
    var decreaseEnabled: Boolean = true
    var increaseEnabled: Boolean = true
    var binding: StepperBinding? = null
    var onChange: ((Any?) -> Any?)? = null

    var value: Int = 0
        private set

    fun setValue(newValue: Int) {
        value = newValue.coerceAtLeast(0)
        binding?.valueText?.text = value.toString()
    }

    /** Enables each button only while its direction is enabled and possible. */
    fun refreshButtons() {
        val b = binding ?: return
        val canDecrease = decreaseEnabled && value > 0
        b.decreaseButton.isEnabled = canDecrease
        b.decreaseButton.alpha = if (canDecrease) 1f else 0.3f
        b.increaseButton.isEnabled = increaseEnabled
        b.increaseButton.alpha = if (increaseEnabled) 1f else 0.3f
    }

    fun step(up: Boolean) {
        setValue(if (up) value + stepSize else value - stepSize)
        refreshButtons()
        onChange?.invoke(value)
    }
}

/** Click listener of a stepper button: direction 0 decreases, 1 increases. */
class StepperClickListener(private val stepper: StepperView, private val direction: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        stepper.step(direction == 1)
    }
}
