package app.coroutine3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit3.HabitRoutineRepository
import app.billing3.EventLiveData
import app.session.AccountManager
import app.user.UserProfile
import java.io.File
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.context.AppContext
import kotlinx.coroutines.Dispatchers
import life.enerjoy.alarm.module.account.settings.AvatarUiState
import life.enerjoy.alarm.module.account.settings.ImageChooseState
import app.common.LazyFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.habit3.countToday
import androidx.lifecycle.Observer
import app.session.LoginState

class ProfileViewModel : ViewModel() {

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
    /** Whether a profile fetch is under way: CallbackObserver sets it, ProfileFetchCoroutine clears it. */
    var isSyncing = false

    private val pendingQueue = EventLiveData<Any?>(4)

    /** Events of the profile edits (the name dialog observes them). */
    val editEvents: EventLiveData<*> get() = pendingQueue

    /** The profile shown on the account pages: user name, e-mail and avatar URL. */
    val userName: StateFlow<String>
        get() = todayCount

    val userEmail: StateFlow<String>
        get() = goal

    val avatarUrl: StateFlow<String>
        get() = streak

    /**
     * Stores the profile the server returned and shows it on the account pages; an empty field
     * keeps the stored value. The account keeps no bio, so [bio] is not stored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveProfile(nickname: String, avatar: String, bio: String) {
        if (nickname.isNotEmpty()) updateUserName(nickname)
        if (avatar.isNotEmpty()) {
            UserProfile.avatarUrl = avatar
            streakState.value = avatar
        }
    }

    /** Stores a new user name and shows it on the account pages. */
    fun updateUserName(name: String) {
        UserProfile.username = name
        todayCountState.value = name
    }

    private val uiState = MutableStateFlow(AvatarUiState())

    /** State of the avatar choice (the camera's photo file). */
    val uiStateFlow: StateFlow<AvatarUiState> = uiState.asStateFlow()

    /** The image chosen to become the avatar, until it is clipped or dropped. */
    val pendingAvatar = MutableStateFlow<String?>(null)

    /** Makes the file the camera writes a new photo into, and hands its content uri to launch. */
    fun createTakePhotoFile(launch: (Uri) -> Unit) {
        val context = AppContext.get()
        val file = File(context.cacheDir, "avatar/take_photo.jpg")
        file.parentFile?.mkdirs()
        uiState.value = uiState.value.copy(takePhotoFile = file.absolutePath)
        launch(FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
    }

    /** A chosen image waits to be clipped; Dismiss drops the choice. */
    fun onAvatarChooseStateChanged(state: ImageChooseState) {
        pendingAvatar.value = when (state) {
            is ImageChooseState.Success -> state.path
            ImageChooseState.Dismiss -> null
        }
    }

    /**
     * The clipped avatar is stored in the app's files, uploaded and made the account's avatar
     * (UploadPictureCoroutine: POST api/storage, then PUT api/account/me); null (the clip was
     * closed) drops the pending image.
     */
    fun onAvatarClipChange(bitmap: Bitmap?) {
        pendingAvatar.value = null
        if (bitmap == null) return
        viewModelScope.launch(Dispatchers.IO) {
            val file = File(AppContext.get().filesDir, "avatar/" + AccountManager.getAccountId() + ".jpg")
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            UploadPictureCoroutine(file.path, this@ProfileViewModel) { }
        }
    }

    /** The settings page rows by group; SuspendRunner kind 5 fills it. */
    val settingsItems: Lazy<Any> = lazy(LazyFactory(15))

    val stateFlow: StateFlow<Any?>
        get() = settingsItems.value as StateFlow<Any?>

    /** The alert the settings page shows (a SettingsAlert or the sync progress); null shows none. */
    val alert = MutableStateFlow<Any?>(null)

    private val countObserver by lazy(ProviderFactory(this, 0))

    private val dayObserver: Observer<in LoginState> by lazy(ProviderFactory(this, 1) as () -> Observer<in LoginState>)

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
        val count = HabitRoutineRepository.database
            .taskRepository.dao.countToday()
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
