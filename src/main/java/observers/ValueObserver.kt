package observers

/** An observer of a LiveData. */
typealias ValueObserver = androidx.lifecycle.Observer<*>
