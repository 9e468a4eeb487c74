package o6

/** Coil's Dimension under its R8 name. */
typealias c_2 = coil.size.Dimension
