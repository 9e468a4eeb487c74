package viewmodels

import androidx.lifecycle.ViewModel

/** The lazily created view model of a fragment (`by viewModels()`). */
typealias ViewModelLazy = Lazy<ViewModel>
