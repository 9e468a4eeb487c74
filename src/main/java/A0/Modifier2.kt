package A0

/** Compose's Modifier under the name the merged lambdas use. */
typealias Modifier2 = androidx.compose.ui.Modifier
