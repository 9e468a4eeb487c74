package viewmodel

/** The creation extras a view model factory receives. */
typealias CreationParams = androidx.lifecycle.viewmodel.CreationExtras
