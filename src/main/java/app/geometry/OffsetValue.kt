package app.geometry

/** A pixel offset (see app.util.OffsetValue). */
typealias OffsetValue = app.util.OffsetValue
