package mood2

// kind 0 closes the dialog, kind 1 adds a reason tag, any other kind removes it
class FeelingCallback(val fragment: MoodFeelingFragment, val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks that the value is a Boolean. True and false both close the
                // dialog, and null throws.
                value as Boolean
                fragment.closeDialog()
            }

            1 -> {
                val tag = value as String
                fragment.viewModel.addReason(tag)
            }

            else -> {
                val tag = value as String
                fragment.viewModel.removeReason(tag)
            }
        }
    }

}
