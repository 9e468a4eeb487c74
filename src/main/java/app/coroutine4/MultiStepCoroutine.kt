/*
 * Packs thirty small suspend lambdas into one resumable state machine, with switchId picking the
 * body (0 to 28, plus one shared body for every other value). A caller invokes it with a receiver
 * value and a continuation. invoke clones the instance through create so each run starts with its
 * own label, then enters invokeSuspend at label 0. Each body sets the next label before any call
 * that may suspend, returns the suspension marker upward when that call suspends, and resumes in
 * the matching label branch with the call's result. receiver also holds values that must outlive a
 * suspension, while capture holds the value each body closed over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine4

import androidx.compose.animation.core.tween
import androidx.compose.animation.core.TweenSpec
import android.net.Uri
import android.view.textclassifier.TextClassifier
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicInteger
import app.core2.StateCollector
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollableState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import focus.StatsViewModel
import stats.StatisticsType
import app.habit.filter.HabitFilter
import app.habit.filter.AnytimeCompletionRule
import app.habit.filter.AlwaysRule
import app.habit.filter.UnconditionalRule
import androidx.compose.runtime.ProduceStateScope

/**
 * One class serves every body, so create and invokeSuspend both dispatch on switchId, and each
 * label only has meaning inside the body that switchId selects.
 */
class MultiStepCoroutine : pb.SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction and copied into every instance built by create, so a clone always runs
     * the same body as its template.
     */
    val switchId: Int
    /**
     * Captured input for the selected body, cast in each branch to the type that body expects;
     * create passes it along unchanged.
     */
    val capture: Any?
    var label: Int
    /**
     * Either the lambda's receiver or, in bodies 14, 19, 20 and 28, a slot for state that must
     * survive a suspension; those bodies overwrite or clear it between steps.
     */
    var receiver: Any? = null

    /**
     * Builds body 0, storing the classifier as the receiver and the function to run on it as the
     * capture.
     */
    constructor(classifier: TextClassifier?, function: Function2<Any?, Any?, Any?>, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        this.switchId = 0
        this.label = 0
        this.receiver = classifier
        this.capture = function
    }
    /**
     * Leaves receiver null; create then either fills it with the value passed in (bodies 6, 11,
     * 13, 20 and 28) or leaves it null (bodies 14 and 19).
     */
    constructor(switchId: Int, capture: Any?, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        this.switchId = switchId
        this.label = 0
        this.capture = capture
    }
    /**
     * General form, copying both receiver and capture from a template instance.
     */
    constructor(receiver: Any?, capture: Any?, completion: kotlin.coroutines.Continuation<Any?>?, switchId: Int) : super(2, completion) {
        this.switchId = switchId
        this.label = 0
        this.receiver = receiver
        this.capture = capture
    }

    /**
     * Gives each invocation a fresh instance whose label starts at 0, so one template can start
     * many independent runs without their resume points colliding.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<Any?> {
        // Bodies whose lambda takes its receiver as the call argument (6, 11, 13, 20, 28) copy
        // value into receiver; the rest keep the template's receiver or none.
        return when (switchId) {
            0 -> MultiStepCoroutine(receiver as TextClassifier?, capture as Function2<Any?, Any?, Any?>, completion)
            1 -> MultiStepCoroutine(receiver, capture, completion, 1)
            2 -> MultiStepCoroutine(receiver, capture, completion, 2)
            3 -> MultiStepCoroutine(receiver, capture, completion, 3)
            4 -> MultiStepCoroutine(receiver, capture, completion, 4)
            5 -> MultiStepCoroutine(receiver, capture, completion, 5)
            6 -> MultiStepCoroutine(6, capture, completion).apply { this.receiver = value }
            7 -> MultiStepCoroutine(receiver, capture, completion, 7)
            8 -> MultiStepCoroutine(receiver, capture, completion, 8)
            9 -> MultiStepCoroutine(receiver, capture, completion, 9)
            10 -> MultiStepCoroutine(receiver, capture, completion, 10)
            11 -> MultiStepCoroutine(11, capture, completion).apply { this.receiver = value }
            12 -> MultiStepCoroutine(receiver, capture, completion, 12)
            13 -> MultiStepCoroutine(13, capture, completion).apply { this.receiver = value }
            14 -> MultiStepCoroutine(14, capture, completion)
            15 -> MultiStepCoroutine(receiver, capture, completion, 15)
            16 -> MultiStepCoroutine(receiver, capture, completion, 16)
            17 -> MultiStepCoroutine(receiver, capture, completion, 17)
            18 -> MultiStepCoroutine(receiver, capture, completion, 18)
            19 -> MultiStepCoroutine(19, capture, completion)
            20 -> MultiStepCoroutine(20, capture, completion).apply { this.receiver = value }
            21 -> MultiStepCoroutine(receiver, capture, completion, 21)
            22 -> MultiStepCoroutine(receiver, capture, completion, 22)
            23 -> MultiStepCoroutine(receiver, capture, completion, 23)
            24 -> MultiStepCoroutine(receiver, capture, completion, 24)
            25 -> MultiStepCoroutine(receiver, capture, completion, 25)
            26 -> MultiStepCoroutine(receiver, capture, completion, 26)
            27 -> MultiStepCoroutine(receiver, capture, completion, 27)
            // Any switchId outside 0..28 is normalised to 29, so for example 35 and 29 both run
            // the shared fallback body in invokeSuspend.
            28 -> MultiStepCoroutine(28, capture, completion).apply { this.receiver = value }
            else -> MultiStepCoroutine(receiver, capture, completion, 29)
        }
    }

    /**
     * Passes Unit as the first result, which the label-0 branches only hand to the result check
     * before doing their work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as MultiStepCoroutine).invokeSuspend(Unit)

    /**
     * Each label-0 branch does the body's first step; higher labels are resume points after a
     * suspending call; any other label throws, so resuming a fresh instance fails.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Marker every branch compares against to tell "the call suspended, stop and return" apart
        // from an immediate result.
        val suspended: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

        when (switchId) {
            // Runs the captured function on the classifier and returns whatever it produces,
            // either directly or, after a suspension, through label 1.
            0 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        // A null classifier ends the run with a null result and never calls the
                        // function.
                        val receiver = receiver as TextClassifier? ?: return null
                        this.label = 1
                        // Label is set to 1 first so that, if the function suspends, the resume
                        // lands in the branch that returns the delivered value.
                        val value = (capture as Function2<Any?, Any?, Any?>).invoke(receiver, this)
                        return if (value == suspended) suspended else value
                    }

                    1 -> {
                        m6.Results.throwOnFailure(result)
                        // After resumption the delivered result is the function's result, returned
                        // unchanged.
                        return result
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Performs a user-input scroll on the scrollable state, then calls the float callback
            // held in the captured state with 0f.
            1 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val n = receiver as ScrollableState
                        this.label = 1
                        // The callback below runs only after scroll returns normally, whether it
                        // finished immediately or resumed through label 1.
                        if (n.scroll(androidx.compose.foundation.MutatePriority.UserInput, main.ScrollBlock(2, 3, null), this) == suspended) return suspended
                    }

                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ((capture as androidx.compose.runtime.MutableState<*>).value as (Float) -> Any?).invoke(0.0f)
                // Reached from both the direct and the resumed path, so the callback runs exactly
                // once per completed run.
                return Unit
            }

            // Animates the receiver Animatable to 1f using the captured tween spec.
            2 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val c0 = receiver as Animatable<Float, AnimationVector1D>
                        this.label = 1
                        // The trailing 12 and the two nulls are passed as they stand; if the call
                        // suspends, label 1 resumes and finishes with Unit.
                        if (G.animateToWithDefaults(c0, 1.0f, capture as TweenSpec<Float>, null, null, this, 12) == suspended) return suspended
                    }

                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Animates the receiver Animatable to 0f and only then dismisses the captured dialog
            // fragment, so the dismissal follows the fade rather than cutting it off.
            3 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val c0 = receiver as Animatable<Float, AnimationVector1D>

                        // Easing curve built per run, used only for this fade.
                        val easing = CubicBezierEasing(0.66f, 0.0f, 0.34f, 1.0f)
                        // tween(durationMillis, delayMillis, easing): a 300 ms animation starting
                        // with no delay.
                        val spec = tween<Float>(300, 0, easing)

                        this.label = 1
                        // The dismiss after the when runs only once animation returns normally,
                        // directly or via label 1.
                        if (G.animateToWithDefaults(c0, 0.0f, spec, null, null, this, 12) == suspended) return suspended
                    }

                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (capture as androidx.fragment.app.DialogFragment).dismiss()
                // Reached after the dismiss call; a failed animation never gets this far.
                return Unit
            }

            // Hands the captured Uri to the target taken from the receiver holder and waits for
            // that handling to finish.
            4 -> {
                when (label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val target = (receiver as k4.UriTargetHolder).target
                        this.label = 1
                        // The target is read once at label 0; after a suspension, label 1 only
                        // checks the result.
                        if (target.handle(capture as Uri, this) == suspended) return suspended
                    }

                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Writes the same captured mood into two states of the mood view model, moodState
            // first and taskContent second.
            5 -> {
                val request = capture as mood.Mood
                val receiver = receiver as app.mood.MoodViewModel
                when (label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        this.label = 1
                        // Label is already 1 here, and this comparison of Unit with the marker
                        // falls through to the second write below.
                        receiver.moodState.value = request
                        if (Unit == suspended) return suspended
                    }

                    1 -> m6.Results.throwOnFailure(result)

                    2 -> {
                        m6.Results.throwOnFailure(result)
                        return Unit
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2 marks the second write as done; resuming at 2 returns without repeating
                // it.
                this.label = 2
                receiver.taskContent.value = request
                if (Unit == suspended) return suspended
                return Unit
            }

            // Starts collecting the owner's source flow with a collector built from the owner and
            // this scope; the existing comment covers why this returns the marker.
            6 -> {
                when (label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)

                        val receiver = receiver as kotlinx.coroutines.CoroutineScope
                        val capture = capture as m0.FlowSourceOwner
                        this.label = 1
                        // Collecting never completes, so the coroutine stays suspended.
                        Lb.FlowCalls.collect(capture.source.flow, Lb.DiscardingCollector(9, capture, receiver), this)
                        return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Animates the Animatable held by the receiver holder back to 0f with the captured
            // spec.
            7 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)

                        // The holder's animatable is cast to a float Animatable; a different value
                        // type there would fail with a ClassCastException.
                        val c0 = (receiver as H5.AnimatableHolder).animatable as Animatable<Float, AnimationVector1D>
                        val spec = capture as AnimationSpec<Float>
                        this.label = 1
                        if (G.animateToWithDefaults(c0, 0.0f, spec, null, null, this, 12) == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Selects the captured colour in the filter view model and then records a colour
            // condition for it.
            8 -> {
                val color = capture as model.ColorOption
                val receiver = receiver as filter.FilterViewModel
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        this.label = 1
                        receiver.selectedColor.value = color
                        if (Unit == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Keyed by "color", so each run replaces the previous colour condition rather than
                // adding another.
                receiver.conditions["color"] = condition.ColorCondition(receiver.owner, color)
                return Unit
            }

            // Applies the captured tag (or null) as the filter view model's selection and stores a
            // tags condition built from the updated tag list.
            9 -> {
                val tag = capture as app.tags.SelectableOption?
                val receiver = receiver as filter.FilterViewModel
                val items = receiver.tagItems
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        receiver.selectedTag = tag
                        // Rebuilds every choice by name comparison: with tags [work, gym, home]
                        // and "gym" picked, selected becomes [false, true, false]; a null tag
                        // clears all three.
                        val updated = (items.value as Iterable<filter.TagChoice>).map {
                            it.copy(selected = if (tag == null) false else it.tag.name == tag.name)
                        }
                        this.label = 1
                        items.value = updated
                        if (Unit == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The condition is built from the list just written, so it always matches the
                // choices shown.
                receiver.conditions["tags"] = condition.TagsCondition(receiver.owner, items.value as List<*>)
                return Unit
            }

            // Collects the receiver flow into a StateCollector built on the captured produce-state
            // scope; the run ends only when that collect call returns.
            10 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)

                        val h = receiver as Flow<Any?>
                        val p = capture as ProduceStateScope<Any?>
                        this.label = 1
                        // Label 1 is set before collecting, so a resume after suspension only
                        // checks the result and returns Unit.
                        if (h.collect(StateCollector(p, 1), this) == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs the captured migration list against the initializer API received as the call
            // argument.
            11 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val api = receiver as androidx.datastore.core.InitializerApi<Any?>
                        val list = capture as List<*>
                        this.label = 1
                        // Suspends until the migrations finish; label 1 then only checks the
                        // result.
                        if (F7.DataMigrations.runMigrations(list, api, this) == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Calls the receiver block with the value inside the captured data and returns the
            // block's result.
            12 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val block = receiver as Function2<Any?, Any?, Any?>
                        val data = (capture as androidx.datastore.core.Data<*>).value
                        this.label = 1
                        // As in body 0, the label is set first so a suspended block's result
                        // reaches the label-1 branch and is returned unchanged.
                        val value = block.invoke(data, this)
                        return if (value == suspended) suspended else value
                    }
                    1 -> {
                        m6.Results.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Runs the captured initializer task with the scope received as the call argument.
            13 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val scope = receiver as n2.InitializerScope
                        this.label = 1
                        // The static run is given the task and scope explicitly; label 1 handles
                        // its resumption.
                        if (n2.InitializerTask.run(capture as n2.InitializerTask, scope, this) == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Drains an actor's message queue: each message received from the channel is passed to
            // the actor's consume block until the pending counter drops to zero.
            14 -> {
                val actor = capture as V4.SimpleActor
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        // Entering with a counter of zero or less throws "Check failed.", so this
                        // body expects at least one message to be pending.
                        if (((actor.remainingMessages as T5.AtomicCounter).b_3 as AtomicInteger).get() <= 0) {
                            throw IllegalStateException("Check failed.")
                        }
                    }
                    // Resume after channel.receive: result is the received message and receiver
                    // still holds the consume block saved before the suspension.
                    1 -> {
                        val block = receiver as Function2<Any?, Any?, Any?>
                        m6.Results.throwOnFailure(result)
                        receiver = null
                        this.label = 2
                        if (block.invoke(result, this) == suspended) return suspended
                        // decrementAndGet returns the new count, so 1 before this line means this
                        // was the last message and the run ends.
                        if (((actor.remainingMessages as T5.AtomicCounter).b_3 as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    // Resume after the consume block suspended: the message is fully handled, so
                    // only the counter is lowered here.
                    2 -> {
                        m6.Results.throwOnFailure(result)
                        if (((actor.remainingMessages as T5.AtomicCounter).b_3 as AtomicInteger).decrementAndGet() == 0) return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Handle queued messages until the pending count drops to zero.
                do {
                    (actor.scope as kotlinx.coroutines.CoroutineScope).coroutineContext.ensureActive()
                    // Block and channel are re-read from the actor on every pass rather than
                    // cached across suspensions.
                    val block = actor.consumeMessage as Function2<Any?, Any?, Any?>
                    val channel = actor.messageQueue as kotlinx.coroutines.channels.Channel<Any?>
                    // The block is parked in `receiver` before `channel.receive` can suspend, so the
                    // label-1 branch can recover it.
                    receiver = block
                    // With a counter of 3 the loop runs three times: after each message the count
                    // goes 2, 1, 0, and the zero ends the loop.
                    this.label = 1
                    val message = channel.receive(this)
                    if (message == suspended) return suspended
                    receiver = null
                    this.label = 2
                    if (block.invoke(message, this) == suspended) return suspended
                } while (((actor.remainingMessages as T5.AtomicCounter).b_3 as AtomicInteger).decrementAndGet() != 0)
                return Unit
            }

            // Shows the quit dialog's state, waits for the confirm view model's answer, then hides
            // it; only a true answer also dismisses the dialog and posts ConfirmQuit.
            15 -> {
                val dialog = receiver as quitflow.QuitDialog
                val showing = capture as androidx.compose.runtime.MutableState<Boolean>
                val confirmed: Any?
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        showing.value = true
                        val viewModel = dialog.confirmViewModel.value as confirm.ConfirmViewModel
                        this.label = 1
                        // The confirm view model is read from the dialog each run; label 1
                        // supplies the answer after a suspension.
                        confirmed = viewModel.awaitAnswer(this)
                        if (confirmed == suspended) return suspended
                    }
                    1 -> {
                        m6.Results.throwOnFailure(result)
                        confirmed = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A non-Boolean answer fails this cast; both branches clear the showing flag
                // first.
                if (!(confirmed as Boolean)) {
                    showing.value = false
                } else {
                    showing.value = false
                    dialog.dismiss()
                    quitflow.QuitDialog.events.post(quitflow.QuitEvent.ConfirmQuit)
                }
                return Unit
            }

            // Updates the selected-habits stack with the captured filter: does nothing if it is
            // already present, otherwise removes pages matched against it and may append it.
            16 -> {
                val target = capture as HabitFilter
                val stack = (receiver as app.schedule.HabitListViewModel).selectedHabitsSource
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        // Works on a mutable copy so the state is written at most once, with the
                        // finished list.
                        val pages = (stack.value as Collection<Any?>).toMutableList()
                        // An existing entry stops the run without any write, so repeated selection
                        // of the same filter leaves the stack untouched.
                        if (pages.contains(target)) {
                            return Unit
                        }
                        // The matcher is built from the target and the fixed argument 26, as it
                        // stands.
                        pages.removeAll(page.PageMatcher(target, 26) as (Any?) -> Boolean)
                        // Root, modal and transient pages are not kept in the history.
                        if (target !is AnytimeCompletionRule && target !is AlwaysRule && target !is UnconditionalRule) {
                            pages.add(target)
                        }
                        // Compared by list equality, so an unchanged result, such as removing
                        // nothing and skipping the add, causes no state write.
                        if (pages != stack.value) {
                            this.label = 1
                            stack.value = pages as List<HabitFilter>
                            if (Unit == suspended) return suspended
                        }
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Stores the captured string as the habit list view model's search query.
            17 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)

                        val k = receiver as app.schedule.HabitListViewModel
                        val n = capture as String
                        this.label = 1
                        // Label 1 is already set, and the run then returns Unit.
                        k.searchQuerySource.value = n
                        if (Unit == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Switches the habit list's filter tag to the captured title when that title is in the
            // filtered list, otherwise to the AllHabits tab.
            18 -> {
                val s = capture as app.discover.ScreenTitle
                val k = receiver as app.schedule.HabitListViewModel
                val selectedTab = k.filterTag
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)

                        // Already selected: returns without writing, so observers of filterTag see
                        // no repeat emission.
                        if (selectedTab.value == s) return Unit
                        // Example: a title missing from the current filtered list resets the tab
                        // to AllHabits instead of selecting it.
                        if (!(k.filteredHabits.value as List<*>).contains(s)) {
                            this.label = 1
                            selectedTab.value = app.discover.AllHabits
                            if (Unit == suspended) return suspended
                        } else {
                            this.label = 2
                            selectedTab.value = s
                            if (Unit == suspended) return suspended
                        }
                    }
                    1, 2 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Reloads the tag list into habitsSource and then checks that the selected tab still
            // refers to a loaded tag.
            19 -> {
                val viewModel = capture as app.schedule.HabitListViewModel
                val selectedTab = viewModel.filterTag
                val loaded: ArrayList<*>
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        // buildTagList is called with null and returns a fresh list each run.
                        loaded = app.habit3.HabitRoutineRepository.buildTagList(null)
                        val tags = viewModel.habitsSource
                        // The loaded list is kept in receiver so the label-1 resume path can still
                        // check the selected tag against it.
                        receiver = loaded
                        this.label = 1
                        tags.value = loaded
                        if (Unit == suspended) return suspended
                    }
                    1 -> {
                        loaded = receiver as ArrayList<*>
                        m6.Results.throwOnFailure(result)
                    }
                    2 -> {
                        m6.Results.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A tab selection that is not a TagFilter is left alone.
                val current = selectedTab.value as app.discover.ScreenTitle
                if (current is app.discover.TagFilter) {
                    // A selected tag that no longer exists falls back to the "all" tab.
                    val match = loaded.firstOrNull { (it as app.tags.SelectableOption).name == current.tag }
                    // Example: with TagFilter "gym" selected and loaded names [work, home], no
                    // match is found, so the tab is switched to AllHabits.
                    if (match == null) {
                        receiver = null
                        this.label = 2
                        selectedTab.value = app.discover.AllHabits
                        if (Unit == suspended) return suspended
                    }
                }
                return Unit
            }

            // Loops while the received scope is active, copying the player's current position into
            // the view model's position state and waiting 50 ms between writes.
            20 -> {
                val scope = receiver as kotlinx.coroutines.CoroutineScope
                when (this.label) {
                    0 -> m6.Results.throwOnFailure(result)
                    1 -> {
                        m6.Results.throwOnFailure(result)
                        receiver = scope
                        this.label = 2
                        // Resume after the position write: wait first, then enter the loop, so the
                        // 50 ms spacing holds across suspensions.
                        if (Ib.SuspendCalls.delay(50L, this) == suspended) return suspended
                    }
                    2 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Publish the playback position every 50 milliseconds while active.
                do {
                    // The only exit besides suspension; once the scope is cancelled or completed
                    // the run returns Unit.
                    if (!scope.isActive) {
                        return Unit
                    }
                    val viewModel = capture as player.PlayerViewModel
                    val position = viewModel.position
                    val millis = viewModel.player.currentPosition
                    receiver = scope
                    this.label = 1
                    position.value = millis
                    if (Unit == suspended) return suspended
                    receiver = scope
                    this.label = 2
                } while (Ib.SuspendCalls.delay(50L, this) != suspended)
                // Reached when delay suspends; the resume at label 2 falls straight into the next
                // pass of the loop.
                return suspended
            }

            // Runs the table-clearing block over the captured table names on the receiver
            // database's connection pool.
            21 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val s = receiver as androidx.room.RoomDatabase
                        // A database whose connections are not set fails with
                        // UninitializedPropertyAccessException before any connection is used.
                        val l = s.connections
                            ?: throw UninitializedPropertyAccessException("lateinit property connectionManager has not been initialized")
                        // The block receives the database and the table-name array; null and 21
                        // are passed as they stand.
                        val block = fg.ClearTablesBlock(s, capture as Array<String>, null, 21)
                        this.label = 1
                        // The first argument to useConnection is false, as it stands; label 1
                        // handles resumption.
                        if (l.pool.useConnection(false, block, this) == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Runs the receiver's tracker sync and calls the captured function afterwards in every
            // outcome, like a finally block.
            22 -> {
                val capture = capture as () -> Any?
                when (label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        // The try covers a sync call that throws before suspending; the callback
                        // runs and the error is rethrown.
                        try {
                            val tracker = receiver as p4.TrackerSync
                            this.label = 1
                            if (tracker.sync(this) == suspended) return suspended
                        } catch (e: Throwable) {
                            capture()
                            throw e
                        }
                    }
                    // A sync that resumes with a failure reaches the same callback-then-rethrow
                    // path through the result check.
                    1 -> {
                        try {
                            m6.Results.throwOnFailure(result)
                        } catch (e: Throwable) {
                            capture()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Success path: the callback runs once here, and at most once in any one run.
                capture()
                return Unit
            }

            // Calls the receiver block with the captured value and returns its result, like body
            // 12.
            23 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        this.label = 1
                        // If the block suspends, label 1 returns the value it resumes with.
                        val value = (receiver as Function2<Any?, Any?, Any?>).invoke(capture as r4.r_2, this)
                        return if (value == suspended) suspended else value
                    }
                    1 -> {
                        m6.Results.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Calls the receiver block with the element currently held by the captured ObjectRef,
            // read at call time rather than when the lambda was built.
            24 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val ref = capture as kotlin.jvm.internal.Ref.ObjectRef<*>
                        this.label = 1
                        // Label set first so a suspended block's result comes back through label
                        // 1.
                        val value = (receiver as Function2<Any?, Any?, Any?>).invoke(ref.element, this)
                        return if (value == suspended) suspended else value
                    }
                    1 -> {
                        m6.Results.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            // Asks the start fragment's main view model to open the captured entry, passing true,
            // "homepage" and true as they stand.
            25 -> {
                val receiver = receiver as start.StartFragment
                when (label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val viewModel = receiver.mainViewModel()
                        val item = capture as entry.Entry
                        this.label = 1
                        // mainViewModel() is called each run; label 1 handles a suspended
                        // openEntry.
                        if (viewModel.openEntry(item, true, "homepage", true, this) == suspended) return suspended
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Looks up the entry after the receiver event in the theme registry and, if one
            // exists, sets the guide view model's title to its text.
            26 -> {
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        // A null lookup leaves the title unchanged and ends the run.
                        val resolved = app.analytics3.ThemeRegistry.nextOf(receiver as app.analytics3.EventBase)
                        // The title text is computed before the state write, so the write
                        // publishes a finished value.
                        if (resolved != null) {
                            val viewModel = capture as app.guide2.GuideViewModel
                            val summary = viewModel.title
                            val text = viewModel.titleFor(resolved)
                            this.label = 1
                            summary.value = text
                            if (Unit == suspended) return suspended
                        }
                    }
                    1 -> m6.Results.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            // Sets the stats mode to the captured type, then sets the date from selectedDate(),
            // then awaits a refresh of the view model.
            27 -> {
                val rVar = receiver as StatsViewModel
                // Read before the when, while label still shows the resume point: resuming at 2
                // means the date was already written, so it is not written again.
                val dateSet = this.label == 2
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        val mode = rVar.mode
                        val selected = capture as StatisticsType
                        this.label = 1
                        mode.update(null, selected)
                        if (Unit == suspended) return suspended
                    }
                    1, 2 -> m6.Results.throwOnFailure(result)
                    3 -> {
                        m6.Results.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached on the first pass and on a resume at label 1, both before the date was
                // set.
                if (!dateSet) {
                    val date = rVar.date
                    val day: LocalDate = rVar.selectedDate()
                    this.label = 2
                    date.update(day)
                    if (Unit == suspended) return suspended
                }
                // Label 3 makes a resume after refresh return Unit directly.
                this.label = 3
                if (StatsViewModel.refresh(rVar, this) == suspended) return suspended
                return Unit
            }

            // Starts one async probe job per host in the given scope, awaits them all, and passes
            // the results list to the captured callback.
            28 -> {
                val scope = receiver as kotlinx.coroutines.CoroutineScope?
                val value: Any?
                when (label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        // Targets come from the current probe list; hosts is sized from it.
                        val targets = probe.ProbeTargets.current.items as ArrayList<*>
                        val hosts = ArrayList<String>(targets.size)
                        val iterator = targets.iterator()
                        if (iterator.hasNext()) {
                            throw util.Errors.unexpected(iterator)
                        }
                        // jobs keeps the async order, so awaitAll's results are in the same order
                        // as the hosts.
                        val jobs = ArrayList<Any?>(hosts.size)
                        for (host in hosts) {
                            jobs.add(Ib.SuspendCalls.async(scope, null, probe.ProbeTask(2, host, null), 3))
                        }
                        // receiver is cleared before suspending because the scope is no longer
                        // needed after the jobs start.
                        receiver = null
                        this.label = 1
                        // Resumption delivers the awaited list through label 1.
                        value = Ib.SuspendCalls.awaitAll(jobs, this)
                        if (value == suspended) return suspended
                    }
                    1 -> {
                        m6.Results.throwOnFailure(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Results are cast to a list whether they came from the direct return or the
                // resumed value.
                val results = value as List<*>
                if (logging.Logger.enabled) {
                    logging.Logs.logger
                }
                if (logging.Logger.enabled) {
                    val logger = logging.Logs.logger
                    val labels = results.map { (it as app.auth2.ResultLabel).label }
                    labels.toString()
                    logger
                }
                if (logging.Logger.enabled) {
                    logging.Logs.logger
                }
                (capture as (Any?) -> Any?).invoke(results)
                return Unit
            }

            else -> {
                // Fallback body: runs body 28 under a 60 s timeout with the same capture, and on
                // an Exception clears the running types and calls the receiver as a failure
                // callback.
                when (this.label) {
                    0 -> {
                        m6.Results.throwOnFailure(result)
                        try {
                            // Built with switchId 28 and a null completion, sharing this
                            // instance's capture, so the probe body hands its results to the same
                            // callback.
                            val attempt = MultiStepCoroutine(28, capture, null)
                            this.label = 1
                            // withTimeout(60000L) is 60 seconds; a normal return, direct or via
                            // label 1, ends the run without the cleanup below.
                            if (Ib.SuspendCalls.withTimeout(60000L, attempt, this) == suspended) return suspended
                            return Unit
                        } catch (exception: Exception) {
                        }
                    }

                    // Only Exception is caught here; other Throwables are not caught and skip the
                    // cleanup.
                    1 -> {
                        try {
                            m6.Results.throwOnFailure(result)
                            return Unit
                        } catch (exception: Exception) {
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

                // Timed out or failed: drop cached entries and report the failure.
                if (logging.Logger.enabled) {
                    logging.Logs.logger
                }
                // Cleared before the callback runs, so the callback observes an empty runningTypes
                // set.
                sync2.SyncManager.runningTypes.clear()
                (receiver as () -> Any?).invoke()
                // Every path into the cleanup ends here with Unit, so the failure is never
                // rethrown to the caller.
                return Unit
            }
        }
    }
}
