package app.compat

/** The analytics SDK's attribute maps (stand-in in stubs/abtesting). */
typealias AttributeMaps = abtesting.AttributeMaps

/** An event or consent request for the analytics SDK. */
typealias SdkRequest = abtesting.SdkRequest
