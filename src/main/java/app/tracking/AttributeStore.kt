package app.tracking

/** The analytics SDK's user attribute store (stand-in in stubs/abtesting). */
typealias AttributeStore = abtesting.AttributeStore
