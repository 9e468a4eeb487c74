package app.scopes

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import app.AppViewModelStore

/** A view model kept in [AppViewModelStore], so every screen gets the same instance. */
inline fun <reified VM : ViewModel> Fragment.appViewModels(): Lazy<VM> = ViewModelLazy(
    VM::class,
    { AppViewModelStore.viewModelStore },
    { defaultViewModelProviderFactory },
    { defaultViewModelCreationExtras },
)

/**
 * A view model shared by the screens that ask for it while they live: it is kept in the
 * [AppScopes] scope named after the view model class, which this fragment holds from its creation
 * to its destruction.
 */
inline fun <reified VM : ViewModel> Fragment.sharedViewModels(): Lazy<VM> {
    val scope = VM::class.java.simpleName
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_CREATE) AppScopes.registry.register(scope)
        if (event == Lifecycle.Event.ON_DESTROY) AppScopes.registry.unregister(scope)
    })
    return ViewModelLazy(
        VM::class,
        { AppScopes.registry.viewModelStore(scope) },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
}
