package Q2

/** What a view model initializer gets (the creation extras). */
typealias InitializerScope = androidx.lifecycle.viewmodel.CreationExtras
