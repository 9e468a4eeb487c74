package ai.chat2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.discover.AddEditListContentData
import app.discover.AddEditListViewModel
import app.AppViewModelStore
import app.scopes.AppScopes

/** Opens named view-model scopes before a screen's view models are created. */
object ViewModelScopes {
    /** Runs the scope's initializer (registers the scope) and returns it as a lazy value. */
    fun lazyScope(initializer: () -> Unit): Lazy<Unit> = lazyOf(initializer())
}

/** Name of the scope the add-several-habits screens share. */
const val SHARED_HABITS_SCOPE = "AddMultiHabit"

/** Registers the shared add-habits scope. */
class SharedScopeInitializer(val kind: Int) : () -> Unit {
    override fun invoke() = AppScopes.registry.register(SHARED_HABITS_SCOPE)
}

/**
 * The store of the habits the AI chat suggests: the app-wide store the chat (AIChatDialog's
 * appViewModels) and DiscoverHabitEditFragment take their AddEditListViewModel from, so the
 * create-task sheet lists, ticks and edits the chat's habits (its add runs ChatViewModel.startRequest,
 * which adds the chat's ticked habits).
 */
class SharedStoreProducer(val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = AppViewModelStore.viewModelStore
}

/** Registers the scope named [name]. */
class KeyedScopeInitializer(val name: String, val kind: Int) : () -> Unit {
    override fun invoke() = AppScopes.registry.register(name)
}

/** The store of the scope named [name]. */
class KeyedStoreProducer(val name: String, val kind: Int) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = AppScopes.registry.viewModelStore(name)
}

/** The fragment's view-model defaults: even kinds the factory, odd kinds the creation extras. */
class FragmentViewModelProducer<T>(val fragment: Fragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T =
        (if (kind % 2 == 0) fragment.defaultViewModelProviderFactory else fragment.defaultViewModelCreationExtras) as T
}

/** The habits listed on the create-task sheet. */
val AddEditListViewModel.taskAdapterList get() = habitsFlow

/** The id of the listed habit (null for a habit not stored yet). */
val AddEditListContentData.id: Long? get() = memoryHabitData.habitData?.habitID
