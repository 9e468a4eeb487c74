package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The compiled `by viewModels()` of a fragment. */
object ViewModelHelpers {
    /**
     * The view model of class [viewModelClass] in the store [storeProducer] gives, made by the
     * factory [factoryProducer] gives with the extras [extrasProducer] gives.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        factoryProducer: () -> Any,
        extrasProducer: () -> CreationExtras,
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        extrasProducer,
        { factoryProducer() as ViewModelProvider.Factory },
    )
}
