package app.task

/** The started analytics / A-B testing SDK (stand-in in stubs/abtesting). */
typealias ProviderFactory = abtesting.AbTestingSdk

/** Where the SDK's services are found. */
typealias ProviderHolder = abtesting.ServiceHolder

/** The SDK's start-up steps. */
typealias HelperTask = abtesting.StartTask
