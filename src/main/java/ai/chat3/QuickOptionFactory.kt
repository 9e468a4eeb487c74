package ai.chat3

/**
 * A quick option whose click action is a Java Function0 (ViewModelAction and the other compiled
 * actions return Unit from a raw `invoke()`); the action itself is kept, so equality still compares
 * the same object.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun QuickOption(text: String, isFillColor: Boolean, onClick: Function0<*>): QuickOption =
    QuickOption(text, isFillColor, onClick as () -> Unit)
