package app.units

/** A size in dp (Compose Dp). */
typealias Dimension = androidx.compose.ui.unit.Dp
