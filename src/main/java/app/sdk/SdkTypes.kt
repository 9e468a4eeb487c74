package app.sdk

/** The analytics SDK's client and options (stand-in in stubs/abtesting). */
typealias SdkClient = abtesting.SdkClient

typealias SdkOptions = abtesting.SdkOptions
