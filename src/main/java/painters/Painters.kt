package painters

/** painterResource(id) in its compiled form (id, changed flags, composer). */
typealias Painters = resources.Painters
