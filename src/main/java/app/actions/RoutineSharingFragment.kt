package app.actions

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Picture
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.FileProvider
import app.context.AppContext
import app.continuations.ActionChannel
import app.dialog.BaseDialogFragment
import app.discover.ScreenTitle
import app.discover.AllHabits
import app.discover.TagFilter
import app.dispatch2.TaskRunner
import app.habit3.HabitRoutineRepository
import app.ui.callbacks.ActionRunner
import app.ui.createComposeView
import app.util3.DateUtils
import java.io.File
import java.io.FileOutputStream
import life.enerjoy.alarm.R

/**
 * The routine sharing screen: today's habits, all of them or those of the tag picked in the tag
 * sheet, drawn as one picture that Save puts in Pictures and Share sends.
 */
class RoutineSharingFragment : BaseDialogFragment() {
    /** The screen's view; TaskRunner 8 clears it when the view is gone. */
    var binding: ComposeView? = null

    /** The tag whose habits are shown (AllHabits: all); the tag sheet's "changedTag" sets it. */
    val selectedTag = mutableStateOf<ScreenTitle>(AllHabits)

    /** What waits for the picture ("download" or "share"); null when nothing does. */
    val resultState = mutableStateOf<String?>(null)

    /** The routine card as last drawn, and its height in dp. */
    val picture = Picture()
    var pictureHeight = 0

    /** Save and Share send their action here: the card's picture becomes a bitmap for it. */
    val presenter = ActionChannel { action ->
        resultState.value = action
        AppContext.mainHandler.post(DeferredWorker(pictureHeight, this, picture) { bitmap ->
            if (action == "download") ActionRunner(22, this, bitmap).invoke() else share(bitmap)
        })
    }

    override fun isFullscreen(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = createComposeView(requireContext()) { Content() }
        binding = view
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TaskRunner(this, 8).run()
    }

    /** Today's habits (those scheduled today, as the day list) under the selected tag. */
    fun habits(): List<String> {
        val tag = selectedTag.value
        val today = DateUtils.getTodayIndex()
        return HabitRoutineRepository.getHabitsForDay(today)
            .filter { it.isCheckedOn(today) && (tag !is TagFilter || it.tag.split(",").contains(tag.tag)) }
            .map { it.name }
    }

    /** Sends [bitmap] as a PNG (written to the cache) to the app the user picks. */
    fun share(bitmap: Bitmap) {
        val context = requireContext()
        val file = File(context.cacheDir, "my_routine.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        bitmap.recycle()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/png"
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
        resultState.value = null
    }

    @Composable
    fun Content() {
        Column(Modifier.fillMaxSize().background(Color(0xFF1C1C1E))) {
            // A tap on the tag opens the tag sheet on it.
            Text(
                selectedTag.value.getTitle(),
                Modifier.clickable { ActionRunner(21, selectedTag.value, this@RoutineSharingFragment).invoke() }.padding(16.dp),
                color = Color.White,
            )
            // The card is recorded into the picture each time it is drawn.
            Column(
                Modifier.fillMaxWidth()
                    .onSizeChanged { pictureHeight = (it.height / resources.displayMetrics.density).toInt() }
                    .drawWithCache {
                        val width = size.width.toInt()
                        val height = size.height.toInt()
                        onDrawWithContent {
                            draw(this, layoutDirection, Canvas(picture.beginRecording(width, height)), size) {
                                this@onDrawWithContent.drawContent()
                            }
                            picture.endRecording()
                            drawIntoCanvas { it.nativeCanvas.drawPicture(picture) }
                        }
                    }
                    .background(Color.White)
                    .padding(16.dp)
            ) {
                Text(stringResource(R.string.share_routine_title), fontSize = 20.sp, color = Color.Black)
                habits().forEach { Text(it, Modifier.padding(top = 8.dp), color = Color.Black) }
            }
            Row {
                Text(stringResource(R.string.share_routine_save), Modifier.clickable(onClick = ShareDownloadAction(presenter, {}, 0) as () -> Unit).padding(16.dp), color = Color.White)
                Text(stringResource(R.string.share_routine_share), Modifier.clickable(onClick = ShareDownloadAction(presenter, {}, 1) as () -> Unit).padding(16.dp), color = Color.White)
            }
        }
    }

    companion object {
        const val STABILITY = 0
    }
}
