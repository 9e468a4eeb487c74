package app.coroutine3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit3.HabitRoutineRepository
import app.billing3.EventLiveData
import app.session.AccountManager
import app.user.UserProfile
import java.io.File
import alertmodel.SettingsAlert
import app.common.LazyFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DrinkCountViewModel : ViewModel() {

    private val todayCountState = MutableStateFlow(UserProfile.username)
    private val todayCount = todayCountState.asStateFlow()

    private val goalState = MutableStateFlow(
        UserProfile.email
    )
    private val goal = goalState.asStateFlow()

    private val streakState = MutableStateFlow(
        UserProfile.avatarUrl
    )
    private val streak = streakState.asStateFlow()

    private val selectedState = MutableStateFlow(0)
    /**
     * This exposes the mutable flow itself, so callers can also write to it.
     */
    val selected = selectedState

    private lateinit var cacheFile: File
    var isSyncing = false

    private val pendingQueue = EventLiveData(4)

    /** The settings page rows by group; SuspendRunner kind 5 fills it. */
    val settingsItems: Lazy<Any> = lazy(LazyFactory(15))

    val stateFlow: StateFlow<Any?>
        get() = settingsItems.value as StateFlow<Any?>

    /** The alert the settings page shows; null shows none. */
    val alert = MutableStateFlow<SettingsAlert?>(null)

    private val countObserver by lazy(ProviderFactory(this, index = 0))

    private val dayObserver by lazy(ProviderFactory(this, index = 1))

    companion object {
        var lastUpdateMillis: Long = 0
    }


    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove this same
        // dayObserver instance or it stays registered after the view model is gone.
        AccountManager.loginStatus.observeForever(dayObserver)
    }

    override fun onCleared() {
        AccountManager.loginStatus.removeObserver(dayObserver)
    }


    suspend fun fetchTodayCount(): Int {
        val count = HabitRoutineRepository.getDatabase()
            .routineStore().dao.countToday()
        selectedState.value = count
        return count
    }

    /**
     * The fetch runs in viewModelScope and is cancelled if the view model is cleared before it
     * finishes.
     */
    fun refresh() {
        viewModelScope.launch {
            fetchTodayCount()
        }
    }
}
