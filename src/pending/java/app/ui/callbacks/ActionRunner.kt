/*
 * Packs thirty unrelated callbacks into one Function0, and invoke picks the behaviour by
 * caseIndex. Each case casts arg1 and arg2 to the types it expects, so the creator must pair each
 * index with matching arguments, or invoke throws ClassCastException. Many cases only forward
 * arg1, or a value read from it, to a callback held in arg2. Others gate the reflection dialog
 * behind subscription state, format reminder summaries, save a shared bitmap to the gallery, build
 * lazy list and grid item providers, or launch coroutines. Cases 1, 7, 11, 25, 26 and 27 return a
 * computed value, and all the others return Unit.
 */
package app.ui.callbacks

import android.content.ContentValues
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import app.actions.RoutineItem
import app.actions.RoutineSharingFragment
import app.actions.ScanCompletionLogger
import app.actions.ScreenshotFragment
import app.actions.SharingCallbacks
import app.analytics.AnalyticsUtils
import app.anim.AnimationHandle
import app.billing5.SubscriptionState
import app.channel.SuspendBlock
import app.compat.Bundles
import app.context.AppContext
import app.coroutine.SuspendRunner
import app.coroutines.CoroutineBuilders
import app.coroutines.TaskScope
import app.dialog.DialogLauncher
import app.discover.ScreenTitle
import app.dispatch.ReminderEditFragment
import app.drink.ReminderConfig
import app.habit.detail.HabitItemViewModel
import app.habit.task.DateLabel
import app.habit.task.SubtaskEdit
import app.keymap.RangeKeyIndexMap
import app.lambdas.SkuInfoWrapper
import app.lazy.ItemLayoutData
import app.lazy.RangeState
import app.lazygrid.GridIntervalContent
import app.lazygrid.GridItemProvider
import app.lazygrid.GridState
import app.lazylist.ListIntervalContent
import app.lazylist.ListItemProvider
import app.lazylist.ListState
import app.list.ListItem
import app.locals.Locals
import app.modifier.ModifierElement
import app.modifier.ModifierScope
import app.node.LayoutDrawScope
import app.node.NodeLookup
import app.pager.PageTracker
import app.coroutine.work.Releasable
import app.coroutine.work.ReleasableImpl
import app.common.AppResources
import app.results.FragmentResults
import app.routine.edit.CheckListUpdateCoroutine
import app.routine.edit.RoutineEditViewModel
import app.runtime.ComputedValue
import app.runtime.MutableValueHolder
import app.runtime.ValueHolder
import app.shape.DrawNode
import app.shape.OutlineNode
import guide.subscribe.SkusInfo
import app.subscription.DisplayTiming
import app.subscription.SubscribeTiming
import app.sync.SyncState
import app.text.BuilderAppender
import app.util.Helpers
import vibration.VibrationController
import app.viewmodel.LazyViewModel
import animation.DefaultData
import app.wheel.WheelFragment
import life.enerjoy.alarm.routine.data.configs.TextContent
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.routine.data.configs.Workout
import java.io.File
import java.io.FileOutputStream
import java.time.LocalTime
import kotlin.jvm.internal.Ref

/**
 * Callback that runs one of several small actions, chosen by [caseIndex], on its two arguments.
 */
@Suppress("UNCHECKED_CAST")
class ActionRunner(val caseIndex: Int, val arg1: Any?, val arg2: Any?) : Function0<Any?> {

    /**
     * Takes the callback first and the case last, then reorders them so the callback lands in
     * arg2, where the forwarding cases read it.
     */
    constructor(function: Function1<*, *>, arg1: Any?, caseIndex: Int) : this(caseIndex, arg1, function)

    override fun invoke(): Any? {
        when (caseIndex) {
            // Vibrates, then opens the reflection dialog through ClickAction kind 0. The lock
            // message goes to the callback only when the content is locked, the user is not
            // premium and SubscribeTiming.isUnlocked is false. For example, lock true with premium
            // opens the dialog, while lock true, not premium and not unlocked sends
            // DisplayTiming.ReflectionLock instead.
            0 -> {
                val input = arg1 as Pair<*, *>
                val pairToTextContent = arg2 as Function1<Any?, Any?>
                // Built before the checks so that every branch that opens the dialog shares one
                // action; constructing it only stores the pair and kind.
                val sendAction = ClickAction(input, 0)
                VibrationController.vibrate()
                if ((input.second as TextContent).lock) {
                    if (!SubscriptionState.isPremium()) {
                        if (!SubscribeTiming.isUnlocked()) {
                            pairToTextContent.invoke(DisplayTiming.ReflectionLock)
                        } else {
                            sendAction.invoke()
                        }
                    } else {
                        sendAction.invoke()
                    }
                } else {
                    sendAction.invoke()
                }
                return Unit
            }
            1 -> {
                val text = arg1 as TextContent
                val gson = arg2 as String
                return ReflectionQuestion(text, gson)
            }
            // Moves the reflection view model back one rule, and dismisses the fragment instead
            // when goToPreviousRule reports false.
            2 -> {
                val fragment = arg1 as ReflectionQuestionFragment
                val isRoomState = arg2 as LazyViewModel
                if (!(isRoomState.value as ReflectionViewModel).goToPreviousRule()) {
                    fragment.onDismiss()
                }
                return Unit
            }
            // The handle, when present, is released before the action runs; a null handle skips
            // straight to the action.
            3 -> {
                val releasable = arg1 as Releasable?
                val action = arg2 as Function0<*>
                if (releasable != null) {
                    (releasable as ReleasableImpl).release()
                }
                action.invoke()
                return Unit
            }
            // Copies the default data's value into the mutable holder, replacing whatever it held.
            4 -> {
                val data = arg1 as DefaultData
                val state = arg2 as MutableValueHolder
                state.value = data.value
                return Unit
            }
            // This case and cases 6, 10, 12, 13, 20, 23 and 24 only unwrap arg1 and pass it, or
            // one of its fields, to the callback in arg2; here it is the discount SKU info.
            5 -> {
                (arg2 as Function1<Any?, Any?>).invoke((arg1 as SkusInfo).discountSkuItemInfo)
                return Unit
            }
            6 -> {
                (arg2 as Function1<Any?, Any?>).invoke((arg1 as ValueHolder).value)
                return Unit
            }
            // Builds the reminder summary text, where config.time and config.duration are minutes.
            // Time 450 splits into 07:30, and a 90-minute duration gives an end of 540, which is
            // 09:00. A disabled reminder gets a fixed string, a zero duration gets the start-only
            // string, and otherwise the text names both start and end.
            7 -> {
                val fragment = arg1 as ReminderEditFragment
                val state = arg2 as ValueHolder
                val config = state.value as ReminderConfig
                return fragment.run {
                    val enabled = config.enabled
                    val time = config.time
                    val duration = config.duration
                    if (!enabled) {
                        AppResources.getStringRes(2131952645)
                    } else if (duration == 0) {
                        val startTime = LocalTime.of(time / 60, time % 60)
                        AppResources.getFormattedString(2131952614, ReminderEditFragment.formatTime(startTime))
                    } else {
                        val startTime = LocalTime.of(time / 60, time % 60)
                        // The end minute must stay below 1440, since LocalTime.of rejects an hour
                        // of 24 or more.
                        val endMinutes = time + duration
                        val endTime = LocalTime.of(endMinutes / 60, endMinutes % 60)
                        val snoozeInterval = config.snoozeInterval
                        // The interval appears only when the snooze interval is nonzero and
                        // shorter than the whole window. Duration 90 with snooze 30 qualifies,
                        // while snooze 0 or 120 falls through to the plain start and end string.
                        if (duration > snoozeInterval && snoozeInterval != 0) {
                            val hours = snoozeInterval / 60
                            // Gives hours as a float with the trailing .0 removed: 60 gives 1.0,
                            // then 1; 90 gives 1.5; 30 gives 0.5. The singular string is chosen
                            // whenever integer hours equal 1, so 90 minutes uses it too, while 30
                            // uses the other string.
                            val f = (snoozeInterval.toFloat() / 60).toString().replace(".0", "")
                            val str = if (hours == 1) AppResources.getStringRes(2131952923) else AppResources.getStringRes(2131952924)
                            val intervalText = Helpers.concat3(f, " ", str)
                            AppResources.getFormattedString(
                                2131952616,
                                intervalText,
                                ReminderEditFragment.formatTime(startTime),
                                ReminderEditFragment.formatTime(endTime)
                            )
                        } else {
                            AppResources.getFormattedString(
                                2131952615,
                                ReminderEditFragment.formatTime(startTime),
                                ReminderEditFragment.formatTime(endTime)
                            )
                        }
                    }
                }
            }
            // Hands the view model and the subtask edit to a CheckListUpdateCoroutine and launches
            // it.
            8 -> {
                val viewModel = arg1 as RoutineEditViewModel
                val subtaskEdit = arg2 as SubtaskEdit
                CoroutineBuilders.launch(
                    androidx.lifecycle.X_2.l(viewModel),
                    null,
                    null,
                    CheckListUpdateCoroutine(viewModel, subtaskEdit, null, 0),
                    3
                )
                return Unit
            }
            9 -> {
                val view = arg1 as View
                val notifyMediaPlayState = arg2 as ComposeLambdaDispatcher
                // The view tag remembers the visibility last reported, so the callback fires only
                // on changes. With no tag yet, only a visible view is reported and tagged, and a
                // hidden one stays untagged. Later, with the tag true and the view now hidden, the
                // callback gets false and the tag becomes false.
                val lastVisibleState = view.getTag(639563229) as? Boolean
                val isVisible = com.bumptech.glide.e_2.O(view)
                // Notify only when the state differs from the one last stored on the view
                if (lastVisibleState == null) {
                    if (isVisible) {
                        notifyMediaPlayState.invoke(view, true)
                        view.setTag(639563229, true)
                    }
                } else if (lastVisibleState != isVisible) {
                    notifyMediaPlayState.invoke(view, isVisible)
                    view.setTag(639563229, isVisible)
                }
                return Unit
            }
            10 -> {
                (arg2 as Function1<Any?, Any?>).invoke(arg1 as Workout)
                return Unit
            }
            11 -> {
                // Looks up a count by the key of the tracker's current item; a missing key or a
                // null entry yields 0.
                val map = arg1 as Map<*, *>
                val tracker = arg2 as PageTracker
                val count = map[tracker.position.item.key()] as Int?
                return count ?: 0
            }
            12 -> {
                (arg2 as Function1<Any?, Any?>).invoke(arg1 as DateLabel)
                return Unit
            }
            13 -> {
                (arg2 as Function1<Any?, Any?>).invoke(arg1 as Video)
                return Unit
            }
            // When the holder is true, the view model syncs completion; otherwise it updates the
            // record. Both calls pass false.
            14 -> {
                val viewModel = arg1 as HabitItemViewModel
                val state = arg2 as MutableValueHolder
                if (state.value as Boolean) {
                    viewModel.syncCompletion(false)
                } else {
                    viewModel.updateRecord(false)
                }
                return Unit
            }
            15 -> {
                val syncState = arg1 as SyncState
                val onError = arg2 as Function0<*>
                // Only SyncState.Error triggers onError; every other state does nothing.
                if (syncState == SyncState.Error) {
                    onError.invoke()
                }
                return Unit
            }
            16 -> {
                (arg1 as SuspendBlock).complete(arg2)
                return Unit
            }
            17 -> {
                val node = arg1 as OutlineNode
                val drawScope = arg2 as LayoutDrawScope
                // Recomputes the outline from the current canvas size and layout direction on
                // every call, so it follows size or direction changes.
                node.outline = node.shape.computeOutline(drawScope.canvasScope.size(), drawScope.layoutDirection, drawScope)
                return Unit
            }
            18 -> {
                (arg1 as Ref.ObjectRef<Any?>).element = NodeLookup.currentValueOf(arg2 as DrawNode, Locals.key)
                return Unit
            }
            19 -> {
                val scope = arg1 as TaskScope
                val handle = arg2 as AnimationHandle
                // Launches a SuspendRunner for the animation handle in the given scope.
                CoroutineBuilders.launch(scope, null, null, SuspendRunner(10, handle, null), 3)
                return Unit
            }
            20 -> {
                val callback = arg2 as Function1<Any?, Any?>
                val item = arg1 as RoutineItem
                callback.invoke(item)
                return Unit
            }
            // Opens the screenshot dialog with the chosen tag, then listens for a changedTag
            // result tied to the sharing fragment's view lifecycle. If the host activity or its
            // result manager is null, the dialog still opens but no listener is registered.
            21 -> {
                val selectedTag = arg1 as ScreenTitle
                val sharingFragment = arg2 as RoutineSharingFragment
                val fragment = ScreenshotFragment()
                DialogLauncher.show(fragment, Bundles.of(Pair("selectedTag", selectedTag)), 6)
                val activity = sharingFragment.hostActivity()
                if (activity != null) {
                    val manager = activity.resultManager()
                    if (manager != null) {
                        FragmentResults.listen(
                            manager,
                            "changedTag",
                            sharingFragment.viewLifecycleOwner,
                            SharingCallbacks(sharingFragment, 2)
                        )
                    }
                }
                return Unit
            }
            // Saves the bitmap as a PNG, named from the current millisecond time, into the shared
            // Pictures folder. From Android Q on, the image is inserted through MediaStore marked
            // as pending, written, and then marked not pending, so other apps see it only once it
            // is complete. Older versions write the file directly and ask the media scanner to
            // index it.
            22 -> {
                val fragment = arg1 as RoutineSharingFragment
                val bitmap = arg2 as Bitmap
                val fileName = BuilderAppender.build("my_routine_", ".png", System.currentTimeMillis())
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val contentValues = ContentValues()
                    contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 1)

                    val resolver = fragment.requireContext().contentResolver
                    val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    // If insert returns null, nothing is written and no row is updated, but the
                    // steps after the version check still run.
                    if (imageUri != null) {
                        val fos = resolver.openOutputStream(imageUri)
                        if (fos != null) {
                            fos.use {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                            }
                        }
                        contentValues.clear()
                        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                        resolver.update(imageUri, contentValues, null, null)
                    }
                } else {
                    val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
                    val file = File(imagesDir, fileName)
                    val imageDir = File(imagesDir)
                    imageDir.mkdirs()
                    val fos = FileOutputStream(file)
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    fos.flush()
                    fos.close()
                    MediaScannerConnection.scanFile(fragment.context, arrayOf(file.toString()), null, ScanCompletionLogger(0))
                }
                // Runs on both paths, so the bitmap must not be used after this case; the toast
                // and the reset of the fragment's result state follow.
                bitmap.recycle()
                Helpers.showToast(2131953555, 0, AppContext.get())
                fragment.resultState.update(null)
                return Unit
            }
            23 -> {
                (arg2 as Function1<Any?, Any?>).invoke(arg1 as ListItem)
                return Unit
            }
            24 -> {
                (arg2 as Function1<Any?, Any?>).invoke((arg1 as SkuInfoWrapper).skuInfo)
                return Unit
            }
            // Builds a grid item provider over the current content, mapping keys to indices only
            // within the range held by the grid position.
            25 -> {
                val contentState = arg1 as ComputedValue
                val gridState = arg2 as GridState
                val content = contentState.value as GridIntervalContent
                val keyIndexMap = RangeKeyIndexMap(gridState.gridPosition.gridRange.value as IntRange, content)
                return GridItemProvider(gridState, content, keyIndexMap)
            }
            26 -> {
                val element = arg1 as ModifierElement
                val scope = arg2 as ModifierScope
                return ItemLayoutData(element, kotlin.collections.Q_2.c(), scope)
            }
            // Does the same as case 25 for a list, taking the range from the list position's
            // RangeState.
            27 -> {
                val contentState = arg1 as ComputedValue
                val listState = arg2 as ListState
                val content = contentState.value as ListIntervalContent
                val keyIndexMap = RangeKeyIndexMap((listState.listPosition.listRange as RangeState).value as IntRange, content)
                return ListItemProvider(listState, content, keyIndexMap)
            }
            // Dismisses the wheel dialog only when the holder is false; while it is true, the
            // dialog stays open.
            28 -> {
                val fragment = arg1 as WheelFragment
                val freeSpinLeft = arg2 as MutableValueHolder
                if (!(freeSpinLeft.value as Boolean)) {
                    fragment.onDismiss()
                }
                return Unit
            }
            else -> {
                // Any index not matched above, negatives included, lands here. It logs the
                // spin-again event and formats its message, then runs the first action, vibrates,
                // and runs the second action, in that order.
                val firstAction = arg1 as Function0<*>
                val secondAction = arg2 as Function0<*>
                AnalyticsUtils.logEvent(
                    "wheel_spin_again_clicked",
                    "Wheel_Spin_Again_Clicked",
                    "name",
                    "Wheel_Spin_Again_Clicked",
                    "name"
                )
                val message = Helpers.formatEvent(
                    "Wheel_Spin_Again_Clicked",
                    "event: ",
                    "Wheel_Spin_Again_Clicked",
                    "message",
                    null
                )
                com.bumptech.glide.c_2.w().a.b(message)
                firstAction.invoke()
                VibrationController.vibrate()
                secondAction.invoke()
                return Unit
            }
        }
    }
}
