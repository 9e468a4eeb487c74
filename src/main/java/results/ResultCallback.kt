package results

/** Told whether the mail client opened (true) or not (false). */
typealias ResultCallback = (Boolean) -> Unit
