/*
 * Shows the user's favorites as a full-screen Compose dialog: a title bar over a reorderable list
 * of rows, an optional loading hint pill and a message host. The rows come from the DiscoverFeed
 * view model's defaultList, which is read once as a seed and again each time the FavoriteStore
 * favorites LiveData emits a new value. That list is then mirrored into syncedList and copied into
 * orderedIds, the list the rows are drawn from, but the copy happens only while the sort state is
 * Idle. Item taps go to FavoriteActions together with the coroutine scope, message state and hint
 * flag that this screen owns.
 */
package discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.dialog.BaseDialogFragment
import challenge.ChallengeManager
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.discover.DiscoverFeed
import app.discover.defaultList
import feed.SortState
import app.util3.Logger2
import message.MessageContent
import message.MessageHost
import message.rememberMessageState
import reorder.ReorderableBox
import store.FavoriteStore
import app.ui.theme.AppTextStyles
import app.ui5.TitleBar
import life.enerjoy.alarm.R

class DiscoverFavoriteSheet : BaseDialogFragment() {

    /**
     * Obtained with viewModels, so the feed is scoped to this fragment and every recomposition of
     * Content reads the same instance.
     */
    private val viewModel by viewModels<DiscoverFeed>()

    override fun getScreenName(): String = "discover_favorite"

    override fun getThemeResId(): Int = R.style.timer_theme_0149

    override fun getWindowAnimations(): Int = R.style.DialogWindowAnimation

    // =========================================================================
    // Compose content
    // =========================================================================

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Logged in onCreateView rather than in Compose, so the event fires once per view
        // creation; a recreated view, such as after rotation, logs it again.
        val logKey = "Myfavorite_Page_Viewed"
        val logMessage = "event: $logKey"
        Logger2.info(logMessage)
        val context = requireContext()
        return createComposeView(context) {
            Content()
        }
    }

    @Composable
    fun Content() {
        val listState = rememberLazyListState()
        val hintVisible = remember { mutableStateOf(false) }
        val favorites = FavoriteStore.favorites.observeAsState()
        // Seeded synchronously so the first frame already has rows; the effect below re-reads
        // defaultList whenever the observed favorites value changes, and an equal emitted value
        // does not restart it.
        val favoriteList = remember { mutableStateOf(viewModel.defaultList()) }
        LaunchedEffect(favorites.value) {
            favoriteList.value = viewModel.defaultList()
        }
        // Item height: 44.8% of the screen height, converted from px to dp
        val density = LocalDensity.current.run { 1.dp.toPx() }
        // Despite its name this is the row height in dp: 44.8% of the screen height in px divided
        // by px-per-dp, e.g. 2400 px at density 3 gives 2400 × 0.448 / 3 = 358.4 dp.
        val screenHeight = (ChallengeManager.screenHeight() * 0.448 / density).toFloat()
        val scope = rememberCoroutineScope()
        val messageState = rememberMessageState()
        val syncedList = remember { mutableStateOf(emptyList<Any>()) }
        val sortState = remember { mutableStateOf<SortState>(SortState.Idle) }
        val orderedIds = remember { mutableStateOf(emptyList<Any>()) }
        val onItemAction = { item: Any ->
            FavoriteActions.onItemAction(item, scope, messageState, hintVisible)
        }

        // Keeps syncedList equal to the latest favorites list, replaced wholesale on every change.
        LaunchedEffect(favoriteList.value) {
            syncedList.value = favoriteList.value
        }
        // Keyed on both values so that new favorites reach orderedIds as soon as sorting returns
        // to Idle; while any other SortState is set, the current order is left untouched and a
        // rearrangement in progress is not overwritten.
        LaunchedEffect(sortState.value, favoriteList.value) {
            if (sortState.value == SortState.Idle) {
                orderedIds.value = favoriteList.value
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White, RectangleShape)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // dismissAllowingStateLoss lets the back action close the dialog even after the
            // fragment's state has been saved, where a plain dismiss would throw.
            TitleBar(
                null, 0, null,
                titleRes = R.string.discover_my_favorites,
                actionRes = null, enabled = true,
                listState = listState,
                barHeight = 0, topOffset = 0, addExtraHeight = false, extraHeight = 0, animateTitle = true, showTitle = null, onActionClick = null,
                onBackClick = this@DiscoverFavoriteSheet::dismissAllowingStateLoss,
                composer = currentComposer, changed = 0, changed1 = 0, defaults = 32631,
            )
            // Shares listState with the title bar, so the bar sees the same scroll position as the
            // list; the 21 dp bottom padding keeps the last row clear of the screen edge.
            ReorderableBox(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = 21.dp),
            ) {
                favoriteRows(orderedIds, screenHeight, onItemAction)
            }
        }
        // Composed after the Column, so the pill draws on top of the list; within this file
        // hintVisible is handed only to FavoriteActions.onItemAction.
        if (hintVisible.value) {
            Box(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .navigationBarsPadding()
                        .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(100))
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = stringResource(R.string.discover_loading_hint),
                        style = AppTextStyles.caption.copy(color = Color.White, fontSize = 12.sp),
                    )
                }
            }
        }
        // Placed last so messages draw above both the list and the hint pill.
        MessageHost(messageState) { MessageContent(messageState) }
    }
}
