/*
 * Shows a full-screen dialog that lists every challenge known to ChallengeBadgeManager, with its
 * status, a count and other awarded users. The list is built in state keyed on an integer tag.
 * Bumping the tag makes the list re-read ChallengeBadgeManager, and the tag is bumped when the app
 * process resumes and when an item reports a change. A back arrow dismisses the dialog, and a
 * divider fades in under the header once the first list item has scrolled out of view.
 */
package app.challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.dialog.BaseDialogFragment
import app.period.ChallengeItemData
import app.period.ChallengeStatus
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui.modifier.noRippleClickable
import life.enerjoy.alarm.R

internal class AllChallengeFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = createComposeView(requireContext()) {
        // The whole screen is Compose content hosted in the view that createComposeView returns.
        AllChallengeScreen()
    }

    override fun getScreenName(): String = "all_challenge"

    override fun getTheme(): Int = R.style.FullScreenDialogTheme

    @Composable
    fun AllChallengeScreen() {
        val listState = rememberLazyListState()
        // The header divider is shown once the list has been scrolled
        val scrollProgress = remember { derivedStateOf { listState.firstVisibleItemIndex } }
        // Bumped to rebuild the challenge list
        val refreshTag = remember { mutableIntStateOf(0) }
        // Keyed on refreshTag, so each increment re-reads ChallengeBadgeManager. Without the key, the
        // list would stay as first loaded for this composition.
        val challengeData = remember(refreshTag.intValue) {
            mutableStateOf(
                ChallengeBadgeManager.allChallengeNames.map { challenge ->
                    val savedStatus = ChallengeBadgeManager.getChallenge(challenge.id)
                        ?.status?.let { ChallengeStatus.fromValue(it) } ?: ChallengeStatus.NotJoin
                    // A challenge with no stored record, or a record with no status, is treated as
                    // NotJoin.
                    var completedCount = ChallengeBadgeManager.getChallengeCount(challenge.id)
                    // Joined and Completed add one to the stored count: a stored 3 becomes 4 when
                    // Joined and stays 3 when NotJoin.
                    if (savedStatus == ChallengeStatus.Joined || savedStatus == ChallengeStatus.Completed) {
                        ++completedCount
                    }
                    ChallengeItemData(
                        challenge,
                        savedStatus,
                        completedCount,
                        ChallengeBadgeManager.getOtherAwardedUsersForChallenge(6, challenge.id)
                    )
                }
            )
        }
        // The observer is remembered so that the instance passed to removeObserver is the same one
        // that was added. A new lambda on each recomposition would never be removed.
        val resumeObserver = remember {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Changing the tag changes the remember key of challengeData, so the next
                    // composition rebuilds the list.
                    refreshTag.intValue++
                }
            }
        }
        // This observes the process lifecycle, not this dialog, so the list reloads whenever the
        // app returns to the foreground. Adding the observer while the process is already resumed
        // replays ON_RESUME to it, which bumps the tag once right after the first composition.
        DisposableEffect(Unit) {
            val lifecycle = ProcessLifecycleOwner.get().lifecycle
            lifecycle.addObserver(resumeObserver)
            // Removing the observer on dispose stops the process lifecycle from bumping a tag that
            // no longer belongs to any composition.
            onDispose { lifecycle.removeObserver(resumeObserver) }
        }
        Column(
            Modifier.fillMaxSize()
                .background(color = Color.White, shape = RectangleShape)
                .statusBarsPadding()
                .navigationBarsPadding()
        ) {
            // The 56dp header holds the back arrow at its start and the divider along its bottom
            // edge.
            Box(
                Modifier.fillMaxWidth(1.0f).height(56.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_back_arrow),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterStart)
                        .padding(start = 12.dp)
                        .size(32.dp)
                        .noRippleClickable(onClick = {
                            dismiss()
                        })
                )
                // Visible only when the first visible index is 1 or more.
                androidx.compose.animation.AnimatedVisibility(
                    scrollProgress.value > 0,
                    Modifier.align(Alignment.BottomCenter),
                    fadeIn(),
                    fadeOut()
                ) { Divider() }
            }
            LazyColumn(Modifier.fillMaxSize(), state = listState) {
                // Items call onChanged after changing a challenge, and bumping the tag reloads
                // their data.
                currentChallengeItem(challengeData.value, onChanged = {
                    refreshTag.intValue++
                })
            }
        }
    }

    companion object {
        /** Read by a merged lambda before it acts (the compiled class-init read); it carries no setting. */
        const val DEFAULT_INDEX: Int = 0
    }
}
