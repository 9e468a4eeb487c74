package resources

/** String resources read outside a view. */
typealias Strings = res.Strings
