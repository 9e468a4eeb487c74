/*
 * Shows a bottom-sheet dialog where the user picks a background audio track or "no music".
 * onCreateView hosts a Compose view that renders VerticalItemsDraw. That method builds the header
 * and one row per entry, taking the list from stateHolder and the current selection and playing
 * flag from the activity-scoped viewModel. Tapping a row hands its AudioInfo, or null for the
 * no-music row, to viewModel.setPair and then dismisses the dialog. The close arrow dismisses the
 * dialog without changing the selection.
 */
package pomodoro.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import app.audio.AudioInfo
import app.dialog.BaseDialogFragment
import coil.compose.AsyncImage
import life.enerjoy.alarm.R
import life.enerjoy.alarm.routine.data.configs.Audio
import app.ui.theme.AppTextStyles
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.ui.modifier.buttonClickable

class AudioPickerFragment : BaseDialogFragment() {

    /**
     * Supplies the audio list that VerticalItemsDraw reads once through lazyRefreshAction.
     */
    private val stateHolder = TimerStore2
    /**
     * Scoped to the activity, so a pick stored here can be read by other screens of the same
     * activity. Its selectedAudio and isPlaying flows drive which row is marked and whether its
     * indicator spins.
     */
    private val viewModel by activityViewModels<AudioPlayerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each callback ends with dismissAllowingStateLoss, which closes the dialog without
        // throwing if the fragment state has already been saved. onPicked stores the pick before
        // it dismisses.
        return createComposeView(requireContext()) {
            VerticalItemsDraw(
                onCancel = { dismissAllowingStateLoss() },
                onPicked = {
                    viewModel.setPair(it)
                    dismissAllowingStateLoss()
                }
            )
        }
    }

    override fun getScreenName(): String = AudioPickerFragment::class.java.simpleName

    override fun getWindowAnimations(): Int {
        // Style resource returned as the dialog's window animations.
        return R.style.BottomFragmentDialogStyle
    }

    /**
     * Draws one 48dp-high row: a circular thumbnail at the start, the title, an optional divider,
     * and a trailing indicator when isSelected is true. A null audio draws the "no music" row,
     * with a fixed circle color, a no-music icon and the no-music label. For the selected row,
     * viewModel.isPlaying decides between a spinning icon and a static selected icon.
     */
    @Composable
    fun drawAudioItem(
        modifier: Modifier = Modifier,
        audio: Audio?,
        isSelected: Boolean,
        showDivider: Boolean,
        onClick: () -> Unit
    ) {
        Box(
            modifier = modifier
                .buttonClickable(onClick = { onClick() })
                .fillMaxWidth()
                .height(48.dp),
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(48.dp)
            ) {
                // parseColor throws on a malformed or unsupported color string. runCatching turns
                // that into a fixed fallback color instead of a crash.
                val color = when {
                    audio != null -> runCatching { Color(android.graphics.Color.parseColor(audio.pictureColor)) }
                        .getOrDefault(Color(236, 239, 244, 255))
                    else -> Color(213, 173, 246, 255)
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color, CircleShape)
                )
                if (audio != null) {
                    // The image is drawn over the colored circle, so the color stays visible while
                    // the picture loads or if it never loads.
                    AsyncImage(
                        audio.smallPictureUrl,
                        null,
                        Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_no_music),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(32.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                }
            }
            // The start padding of 84dp is 20dp row inset + 48dp thumbnail + 16dp gap. The end
            // padding of 62dp is 20dp inset + 22dp indicator + 20dp gap. This keeps a long title,
            // ellipsized to one line, from running under the indicator.
            Text(
                text = audio?.name ?: stringResource(R.string.alarm_label_no_music),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 84.dp, end = 62.dp),
                color = Color.Black,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.itemText,
            )
            if (showDivider) {
                // A 1dp line at 5% black that starts at 84dp, so it lines up with the title and
                // not the thumbnail.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(start = 84.dp, end = 20.dp)
                        .height(1.dp)
                        .background(Color.Black.copy(alpha = 0.05f), RectangleShape)
                )
            }
            if (isSelected) {
                // Only the selected row collects isPlaying, so unselected rows do not subscribe to
                // the flow.
                val isPlaying by viewModel.isPlaying.collectAsState()
                // The no-music row never spins, even when it is selected and isPlaying is true.
                if (isPlaying && audio != null) {
                    // Spins the indicator while the selected audio is playing
                    val rotation = remember { Animatable(0f) }
                    Image(
                        painter = painterResource(R.drawable.ic_music_playing),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 20.dp)
                            .graphicsLayer { rotationZ = rotation.value }
                            .size(22.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                    // Starts once while this branch is in the composition. It turns the icon from
                    // 0 to 360 degrees every 2000ms at constant speed, which is 180 degrees per
                    // second, and repeats forever. When the branch leaves the composition, the
                    // coroutine is cancelled and the remembered Animatable is dropped, so the next
                    // spin starts again from 0.
                    LaunchedEffect(Unit) {
                        rotation.animateTo(
                            targetValue = 360f,
                            animationSpec = infiniteRepeatable(
                                tween(durationMillis = 2000, easing = LinearEasing)
                            )
                        )
                    }
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_music_selected),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 20.dp)
                            .size(22.dp)
                    )
                }
            }
        }
    }

    /**
     * Lays out the sheet as a rounded card pinned to the bottom, above the navigation bar. It
     * shows the header and then the rows, with the no-music row always first. With more than four
     * audios, the rows go in a scrolling LazyColumn of fixed 364dp height. With four or fewer,
     * they are placed directly in the Column, so the card fits its content.
     */
    @Composable
    fun VerticalItemsDraw(
        onCancel: () -> Unit,
        onPicked: (AudioInfo?) -> Unit
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .background(Color(254, 253, 255, 255), RoundedCornerShape(26.dp))
            ) {
                drawHeader(Modifier.padding(top = 18.dp), onCancel)
                // remember without a key keeps the list read on first composition. Changes to
                // lazyRefreshAction afterwards are not shown while this dialog stays composed.
                val audios = remember { stateHolder.lazyRefreshAction }
                val selectedAudio by viewModel.selectedAudio.collectAsState()
                if (audios.size > 4) {
                    // Start scrolled so the selected audio is visible near the top
                    val idx = (selectedAudio?.let {
                        // LazyColumn index 0 is the no-music row, so audios[i] sits at index i +
                        // 1. If the selected item is audios[5], the list starts at index 3, which
                        // puts audios[2] at the top and the selection three rows below it. If the
                        // selection is not in the list, indexOf gives -1, so the start index is -3
                        // and is clamped to 0. A null selection also starts at 0.
                        audios.indexOf(it) - 2
                    } ?: 0).coerceAtLeast(0)
                    // The initial index is only used when the state is first created. Later
                    // selection changes do not scroll the list.
                    val listState = rememberLazyListState(idx)
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(364.dp),
                        state = listState,
                        contentPadding = PaddingValues(top = 16.dp, bottom = 20.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Shows a divider under the no-music row only when audio rows follow it.
                        item {
                            drawAudioItem(
                                modifier = Modifier,
                                audio = null,
                                isSelected = selectedAudio == null,
                                showDivider = audios.isNotEmpty()
                            ) {
                                onPicked(null)
                            }
                        }
                        // Selection is matched by equality between selectedAudio and each
                        // AudioInfo. The last row gets no divider, so the list ends without a
                        // trailing line.
                        itemsIndexed(audios) { index, s ->
                            drawAudioItem(
                                modifier = Modifier,
                                audio = s.audio,
                                isSelected = selectedAudio == s,
                                showDivider = index != audios.size - 1
                            ) {
                                onPicked(s)
                            }
                        }
                    }
                } else {
                    // In the short list, spacing comes from top padding on each row: 26dp below
                    // the header for the first row and 16dp between rows. This matches the
                    // LazyColumn's content padding and spacing.
                    drawAudioItem(
                        modifier = Modifier.padding(top = 26.dp),
                        audio = null,
                        isSelected = selectedAudio == null,
                        showDivider = audios.isNotEmpty()
                    ) {
                        onPicked(null)
                    }
                    audios.forEachIndexed { index, s ->
                        drawAudioItem(
                            modifier = Modifier.padding(top = 16.dp),
                            audio = s.audio,
                            isSelected = selectedAudio == s,
                            showDivider = index != audios.size - 1
                        ) {
                            onPicked(s)
                        }
                    }
                    // Matches the 20dp bottom content padding of the scrolling branch.
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }

    /**
     * A 32dp bar with a close arrow at the start that calls onCancel, and the music tab title
     * centered across the full width.
     */
    @Composable
    fun drawHeader(modifier: Modifier, onCancel: () -> Unit) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(32.dp)
        ) {
            Image(
                painter = painterResource(R.drawable.arrow_close_icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .buttonClickable(onClick = { onCancel() })
                    .size(32.dp)
            )
            Text(
                text = stringResource(R.string.alarm_tab_music),
                modifier = Modifier
                    .align(Alignment.Center),
                color = Color.Black,
                fontSize = 16.sp,
                style = AppTextStyles.headerText,
            )
        }
    }
}
