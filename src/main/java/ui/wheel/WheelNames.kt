package ui.wheel

/** WheelFormatter under the name the pending formatters implement. */
typealias AppFlags = WheelFormatter
