/*
 * Runs one of thirty coroutine bodies, chosen by caseIndex, each written as a small state machine
 * in which label records the suspension point to resume from. create copies the captured receiver,
 * firstArg and secondArg into a fresh block with a new completion, and invoke calls create and
 * then invokeSuspend(Unit), so an instance acts as a reusable template. For many cases create
 * writes the value given at launch into receiver, so the scope supplied by the caller becomes the
 * receiver for that run. The captured values are the only shared state, and cases 10 and 17 also
 * overwrite receiver or firstArg to carry values across a suspension. The cases handle widget
 * broadcasts, drink profile loading, habit screen state, purchase verification, press tracking and
 * channel sends.
 */
package app.ui.callbacks

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import androidx.glance.session.SessionWorker
import billing.PurchaseVerifier
import billing.VerifiedTokenLoader
import category.HabitCategory
import com.android.billingclient.api.Purchase
import drink.DrinkProfileViewModel
import drink.ProfileTypeToken
import drinkprofile.ActivityLevel
import drinkprofile.Climate
import drinkprofile.Gender
import drinkprofile.ProfileEnvelope
import drinkprofile.ReminderOptions
import habitdata.GuideLayout
import habitdata.HabitCard
import habitedit.EditTarget
import habitedit.HabitEditScreen
import habitscreen.HabitScreen
import habitscreen.HighlightAnimationBlock
import habitstate.HabitViewModel
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import json.GsonProvider
import life.enerjoy.alarm.module.drink.db.RoomProcessRule
import life.enerjoy.alarm.schedule.db.RoomHabitRecord
import logging.Logger
import repository.HabitRepository
import resources.Strings
import schedule.ScheduledHabit
import utils.IdParser
import G.A0_2
import G.B0_2
import G.C0_2
import G.HelpLinkOpener
import G.w0
import Ib.j0_2
import K.D0_2
import K.F0_2
import K.k0_2
import K.o0_2
import app.core2.p0_2

/**
 * Suspend block whose work is chosen by [caseIndex]; [receiver], [firstArg] and [secondArg]
 * hold the values captured for that work.
 */
class SuspendWorkerBlock private constructor(val caseIndex: Int, var receiver: Any?, var firstArg: Any?, val secondArg: Any?, completion: nb.c_2?) : pb.i_2(2, completion), Function2<Any?, Any?, Any?> {
	/**
	 * Resume point of the state machine, 0 on first entry; the numbered states of each case must
	 * match the values set before each suspending call. Case 4 never uses it as a state and
	 * instead keeps the constructor's index here.
	 */
	var label: Int = 0

	/**
	 * Case 4 constructor: visibleState goes to firstArg and animatable to secondArg, and the index
	 * is stored in label so create can pass it on to the copy.
	 */
	constructor(index: Int, animatable: G.c_2, visibleState: app.core2.Z_2, completion: nb.c_2?) : this(4, null, visibleState, animatable, completion) {
		label = index
	}

	/**
	 * Case 13 constructor: easing is kept in receiver, textState in firstArg and animatable in
	 * secondArg, matching the casts in create and invokeSuspend.
	 */
	constructor(animatable: G.c_2, easing: G.t, textState: app.core2.Z_2, completion: nb.c_2?) : this(13, easing, textState, animatable, completion)

	/**
	 * Case 10 constructor: only secondArg is set, because receiver and firstArg are reused as
	 * storage across the mutex suspension.
	 */
	constructor(state: B0_2, completion: nb.c_2?) : this(10, null, null, state, completion)

	/**
	 * Case 26 constructor: the job goes to firstArg and the block to secondArg; receiver stays
	 * null until create sets it from the launch value.
	 */
	constructor(job: j0_2, block: Function2<*, *, *>, completion: nb.c_2?) : this(26, null, job, block, completion)

	/**
	 * Case 2 constructor: the scope is kept in receiver so it can be passed to Ib.G_2.j once the
	 * block has ended.
	 */
	constructor(scope: Nb.d_2, pendingResult: BroadcastReceiver.PendingResult, block: Function2<*, *, *>, completion: nb.c_2?) : this(2, scope, pendingResult, block, completion)

	/**
	 * General constructor for cases whose receiver is fixed when the block is built, not at
	 * launch.
	 */
	constructor(receiver: Any?, firstArg: Any?, secondArg: Any?, completion: nb.c_2?, caseIndex: Int) : this(caseIndex, receiver, firstArg, secondArg, completion)

	/**
	 * General constructor for cases whose receiver starts null and is filled by create from the
	 * launch value.
	 */
	constructor(firstArg: Any?, secondArg: Any?, completion: nb.c_2?, caseIndex: Int) : this(caseIndex, null, firstArg, secondArg, completion)

	/**
	 * Case 28 constructor: the block goes to firstArg and the completer to secondArg.
	 */
	constructor(block: Function2<*, *, *>, completer: B1.i_2, completion: nb.c_2?) : this(28, null, block, completer, completion)

	/**
	 * Case 25 constructor: the callback, target and position are kept in receiver, firstArg and
	 * secondArg respectively.
	 */
	constructor(callback: xb.c_2, target: k0_2, position: T0.q_2, completion: nb.c_2?) : this(25, callback, target, position, completion)

	/**
	 * Cases that end with also { it.receiver = value } take their receiver from the launch value,
	 * and the others keep the receiver captured at construction. For example, a case 6 block built
	 * with (input, state) and created with (scope, c) yields a copy whose receiver is scope.
	 */
	override fun create(value: Any?, completion: nb.c_2): nb.c_2 = when (this.caseIndex) {
		0 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 0)
		1 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 1)
		2 -> SuspendWorkerBlock(receiver as Nb.d_2, firstArg as BroadcastReceiver.PendingResult, secondArg as Function2<*, *, *>, completion)
		3 -> SuspendWorkerBlock(firstArg, secondArg, completion, 3)
		// label is passed through as the index, so the copy keeps the highlight index and not a
		// resume state.
		4 -> SuspendWorkerBlock(label, secondArg as G.c_2, firstArg as app.core2.Z_2, completion).also { it.receiver = value }
		5 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 5)
		6 -> SuspendWorkerBlock(firstArg, secondArg, completion, 6).also { it.receiver = value }
		7 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 7)
		8 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 8)
		9 -> SuspendWorkerBlock(firstArg, secondArg, completion, 9).also { it.receiver = value }
		10 -> SuspendWorkerBlock(secondArg as B0_2, completion)
		11 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 11)
		12 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 12)
		13 -> SuspendWorkerBlock(secondArg as G.c_2, receiver as G.t, firstArg as app.core2.Z_2, completion)
		14 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 14)
		15 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 15)
		16 -> SuspendWorkerBlock(firstArg, secondArg, completion, 16).also { it.receiver = value }
		17 -> SuspendWorkerBlock(firstArg, secondArg, completion, 17).also { it.receiver = value }
		18 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 18)
		19 -> SuspendWorkerBlock(firstArg, secondArg, completion, 19).also { it.receiver = value }
		20 -> SuspendWorkerBlock(firstArg, secondArg, completion, 20).also { it.receiver = value }
		21 -> SuspendWorkerBlock(receiver, firstArg, secondArg, completion, 21)
		22 -> SuspendWorkerBlock(firstArg, secondArg, completion, 22).also { it.receiver = value }
		23 -> SuspendWorkerBlock(firstArg, secondArg, completion, 23).also { it.receiver = value }
		24 -> SuspendWorkerBlock(firstArg, secondArg, completion, 24).also { it.receiver = value }
		25 -> SuspendWorkerBlock(receiver as xb.c_2, firstArg as k0_2, secondArg as T0.q_2, completion)
		26 -> SuspendWorkerBlock(firstArg as j0_2, secondArg as Function2<*, *, *>, completion).also { it.receiver = value }
		27 -> SuspendWorkerBlock(firstArg, secondArg, completion, 27).also { it.receiver = value }
		28 -> SuspendWorkerBlock(firstArg as Function2<*, *, *>, secondArg as B1.i_2, completion).also { it.receiver = value }
		else -> SuspendWorkerBlock(firstArg, secondArg, completion, 29).also { it.receiver = value }
	}

	/**
	 * p2 must be the completion continuation, and the cast fails otherwise; running the copy
	 * leaves this instance's fields untouched for later launches.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as nb.c_2) as SuspendWorkerBlock).invokeSuspend(Unit)

	/**
	 * On each entry the active case checks label: 0 starts the body, a higher value resumes after
	 * the matching suspending call with its outcome in result, and any other value throws
	 * IllegalStateException through error. A returned suspension marker tells the caller the body
	 * has not finished yet.
	 */
	override fun invokeSuspend(result: Any?): Any? {
		// Marker compared with each suspending call's return value; returning it hands control
		// back until the continuation is resumed.
		val suspended = ob.a_2.COROUTINE_SUSPENDED
		return when (this.caseIndex) {
			// Case 0 calls a method on target chosen by whether receiver is PromptKind.Question,
			// then runs two suspending calls on the secondArg animatable, f with 20.0f and then d
			// with 0.0f.
			0 -> {
				val target = firstArg as F0.q_2
				when (label) {
					0 -> {
						m6.g_2.V(result)
						try {
							// Exceptions from either call are swallowed so the two animation steps
							// always run after it.
							if (receiver == PromptKind.Question) F0.q_2.c(target) else target.b()
						} catch (ignored: Exception) {}
						// label is set before the call so that a resume after suspension enters
						// state 1, which falls through to the second call.
						label = 1
						if ((secondArg as G.c_2).f(20.0f, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					2 -> {
						m6.g_2.V(result)
						return Unit
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				// Reached from state 0 when f did not suspend, or from state 1 after it resumed;
				// state 2 ends the block.
				label = 2
				if (G.c_2.d(secondArg as G.c_2, 0.0f, null, null, null, this, 14) == suspended) return suspended
				Unit
			}
			// Case 1 calls Z on receiver with this block as the continuation.
			1 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						label = 1
						(receiver as o6.c_2).Z(this)
						// The suspension marker is returned whatever Z returns, so the block
						// reaches state 1 only once the continuation is resumed.
						suspended
					}
					1 -> {
						m6.g_2.V(result)
						Unit
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
			}
			// Case 2 runs the secondArg block for a broadcast, logs failures under the
			// GlanceAppWidget tag, calls Ib.G_2.j on the scope and finishes pendingResult on every
			// exit path.
			2 -> {
				val pendingResult = firstArg as BroadcastReceiver.PendingResult
				val scope = receiver as Nb.d_2
				when (label) {
					0 -> m6.g_2.V(result)
					// State 1 does nothing here; result is checked inside the try below, so a
					// failed resume goes through the same logging path as a failure on first run.
					1 -> {}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				try {
					try {
						if (label == 0) {
							val block = B2.z_2(secondArg as Function2<*, *, *>, null, 0)
							label = 1
							if (Ib.G_2.m(block, this) == suspended) return suspended
						} else {
							m6.g_2.V(result)
						}
					} catch (failure: Throwable) {
						try {
							// A CancellationException with no cause is not logged, while any other
							// failure, including a cancellation with a cause, is logged and then
							// swallowed.
							if (!(failure is CancellationException && failure.cause == null)) {
								m6.m_2.n(Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", failure))
							}
						} catch (logFailure: Throwable) {
							// If logging itself throws, Ib.G_2.j is still called on the scope
							// before rethrowing.
							Ib.G_2.j(scope, null)
							throw logFailure
						}
					}
					// Reached after success or after a logged failure, so this call runs in both
					// cases.
					Ib.G_2.j(scope, null)
				} catch (failure: Throwable) {
					try {
						// An IllegalStateException from finish is ignored so the original failure
						// is the one that propagates.
						pendingResult.finish()
					} catch (ignored: IllegalStateException) {}
					throw failure
				}
				// The normal path also calls finish once, again ignoring IllegalStateException.
				try {
					pendingResult.finish()
				} catch (ignored: IllegalStateException) {}
				Unit
			}
			// Case 3 copies a stored drink rule into the view model without suspending, so label 0
			// is its only valid state.
			3 -> {
				val rule = firstArg as RoomProcessRule
				val viewModel = secondArg as DrinkProfileViewModel
				when (label) {
					0 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				val gson = GsonProvider.gson()
				val json = rule.profileJson
				// Starts with an empty envelope, which a null, blank or unparseable profileJson,
				// or a parse that returns null, leaves in place, and then profile is null.
				var envelope: Any = ProfileEnvelope(null)
				if (json != null && !json.isBlank()) {
					try {
						val parsed = gson.fromJson<Any?>(json, ProfileTypeToken().type)
						if (parsed != null) {
							envelope = parsed
						}
					} catch (ignored: Exception) {}
				}
				val profile = (envelope as ProfileEnvelope).profile
				// Unknown enum names fall back to a default value
				val genderName = profile?.gender
				// A null name gives a null state, and a name that valueOf rejects becomes Female;
				// activity and climate follow the same rule with Medium and Warm.
				val gender = if (genderName == null) null else {
					var parsedGender = Gender.Female
					try {
						parsedGender = Gender.valueOf(genderName)
					} catch (ignored: Exception) {}
					parsedGender
				}
				viewModel.genderState.i(gender)
				val activityName = profile?.activityLevel
				val activityLevel = if (activityName == null) null else {
					var parsedActivity = ActivityLevel.Medium
					try {
						parsedActivity = ActivityLevel.valueOf(activityName)
					} catch (ignored: Exception) {}
					parsedActivity
				}
				viewModel.activityLevelState.i(activityLevel)
				// Weight is copied as is, so it is null when there is no profile.
				viewModel.weightState.i(profile?.weight)
				val climateName = profile?.climate
				val climate = if (climateName == null) null else {
					var parsedClimate = Climate.Warm
					try {
						parsedClimate = Climate.valueOf(climateName)
					} catch (ignored: Exception) {}
					parsedClimate
				}
				viewModel.climateState.i(climate)
				// Target amount and reminder options come from the rule's own fields, so they are
				// set even when the profile JSON is missing.
				viewModel.targetAmountState.j(null, rule.targetAmount)
				// buildSummary is called only after the profile states and the target amount have
				// been written.
				viewModel.summaryState.i(viewModel.buildSummary())
				viewModel.reminderOptionsState.j(null, ReminderOptions(rule.wakeTime, rule.sleepTime, rule.reminderInterval, rule.reminderEnabled))
				Unit
			}
			// Case 4 uses the launch scope in receiver and, only if the visible state holds true,
			// starts HighlightAnimationBlock with the animatable and the stored index through
			// Ib.G_2.B. It never suspends.
			4 -> {
				val scope = receiver as Ib.D_2
				m6.g_2.V(result)
				if ((firstArg as app.core2.Z_2).getValue() as Boolean) {
					Ib.G_2.B(scope, null, null, HighlightAnimationBlock(secondArg as G.c_2, label, null, 0), 3)
				}
				Unit
			}
			// Case 5 asks the repository whether the scheduled habit's id still exists, and only
			// then calls selectPage on the habit screen's view model with the current pager page
			// and true.
			5 -> {
				val exists: Any?
				when (label) {
					0 -> {
						m6.g_2.V(result)
						label = 1
						exists = (receiver as HabitRepository).exists((firstArg as ScheduledHabit).habit.id, this)
						if (exists == suspended) return suspended
					}
					1 -> {
						m6.g_2.V(result)
						// On resume the suspended exists call's answer arrives as result and is
						// treated as the Boolean.
						exists = result
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				if (exists as Boolean) {
					val viewModel = (secondArg as HabitScreen).viewModel.getValue() as HabitViewModel
					viewModel.selectPage((viewModel.pagerState.currentPage.getValue() as Number).toInt(), true)
				}
				Unit
			}
			// Case 6 builds a flow from the input through A1.G_2 and n0.c_2.D and collects it with
			// a collector made from the pointer scope, the input and the secondArg state.
			6 -> {
				val input = firstArg as w0
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val pointerScope = receiver as p0_2
						val flow = n0.c_2.D(A1.G_2(input, 8))
						val collector = F.u(pointerScope, input, secondArg as app.core2.Z_2, 0)
						label = 1
						if (flow.b(collector, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			// Case 7 parses the edit target's value into an id, removes it through the screen's
			// editor and, only when the removal returns true, sets the secondArg state to null.
			7 -> {
				val removed: Any?
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val editor = (receiver as HabitEditScreen).editor()
						val id = IdParser.parse((firstArg as EditTarget).value)
						label = 1
						removed = editor.remove(id, this)
						if (removed == suspended) return suspended
					}
					1 -> {
						m6.g_2.V(result)
						removed = result
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				if (removed as Boolean) {
					(secondArg as app.core2.Z_2).setValue(null)
				}
				Unit
			}
			// Case 8 rebuilds the category list and the shown habit from a set of categories and
			// the habit list in secondArg, without suspending.
			8 -> {
				val categories = firstArg as LinkedHashSet<*>
				val viewModel = receiver as HabitViewModel
				val defaultHabit = viewModel.defaultHabit
				val selectedHabitState = viewModel.selectedHabitState
				val selectedCategoryState = viewModel.selectedCategoryState
				val categoriesState = viewModel.categoriesState
				when (label) {
					0 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				// An empty set gives an empty list with no ALL entry; otherwise ALL comes first
				// and the rest follow in SortComparator(4) order, so {x, y} gives [ALL, x, y] or
				// [ALL, y, x].
				val categoryList = if (categories.isEmpty()) {
					emptyList<Any?>()
				} else {
					arrayListOf<Any?>(HabitCategory.ALL).plus(categories.toList().sortedWith(SortComparator(4)))
				}
				categoriesState.i(categoryList)
				// A selection missing from the new list is reset to ALL, and with an empty list
				// this happens every time.
				if (!(categoriesState.getValue() as List<*>).contains(selectedCategoryState.getValue())) {
					selectedCategoryState.j(null, HabitCategory.ALL)
				}
				// For a non-default selection, the first card whose habit id matches the selected
				// card's id is shown, and the default habit is shown when none matches.
				if (selectedHabitState.getValue() != defaultHabit) {
					val habits = secondArg as ArrayList<*>
					val size = habits.size
					var index = 0
					var match: Any? = null
					while (true) {
						if (index >= size) {
							// Clears match so that running past the end does not keep the last
							// card examined.
							match = null
							break
						}
						match = habits[index]
						index++
						if ((match as HabitCard).habit.id == (selectedHabitState.getValue() as HabitCard).habit.id) break
					}
					viewModel.displayedHabitState.i((match as HabitCard?) ?: defaultHabit)
				}
				Unit
			}
			// Case 9 does nothing without a guide target, clears the anchor when root coordinates
			// are missing, and otherwise publishes a GuideLayout built from secondArg and the
			// root.
			9 -> {
				val viewModel = firstArg as HabitViewModel
				when (label) {
					0 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				if (viewModel.guideTargetState.getValue() == null) {
					return Unit
				}
				val root = viewModel.rootCoordinates
				if (root == null) {
					viewModel.guideAnchorState.i(null)
					return Unit
				}
				viewModel.guideLayoutState.j(null, GuideLayout(secondArg as X0.x_2, root))
				Unit
			}
			// Case 10 calls d on the value held by A0_2.b for the holder, awaits mutex.f, then
			// copies the holder's c value into e and resumes any stored waiter with it.
			10 -> {
				var state = secondArg as B0_2
				val mutex: Rb.c_2
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val holder = state as G.b0_2
						((A0_2.b as kb.k_2).getValue() as y0.w_2).d(holder, A0_2.a, holder.v)
						mutex = holder.A
						// receiver and firstArg are overwritten to hold the mutex and the state
						// across the suspension, and state 1 reads them back.
						receiver = mutex
						firstArg = state
						label = 1
						if (mutex.f(this) == suspended) return suspended
					}
					1 -> {
						state = firstArg as B0_2
						mutex = receiver as Rb.c_2
						m6.g_2.V(result)
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				try {
					val holder = state as G.b0_2
					holder.e = holder.c.getValue()
					val waiter = holder.z
					if (waiter != null) {
						waiter.resumeWith(holder.c.getValue())
					}
					// The waiter is cleared so it is resumed at most once.
					holder.z = null
				} finally {
					// Runs in finally, so it happens even if resuming the waiter throws.
					mutex.e(null)
				}
				Unit
			}
			// Case 11 invokes the receiver function with the card, then calls d on the animatable
			// with 0.0f; state 2 ends the block.
			11 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						label = 1
						if ((receiver as Function2<Any?, Any?, Any?>).invoke(firstArg as HabitCard, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					2 -> {
						m6.g_2.V(result)
						return Unit
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				label = 2
				if (G.c_2.d(secondArg as G.c_2, 0.0f, null, null, null, this, 14) == suspended) return suspended
				Unit
			}
			// Case 12 shows the visible state, waits through Ib.G_2.n with 2000L, hides it again
			// and then refreshes the count.
			12 -> {
				val visibleState = firstArg as app.core2.Z_2
				when (label) {
					0 -> {
						m6.g_2.V(result)
						visibleState.setValue(true)
						label = 1
						if (Ib.G_2.n(2000L, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				visibleState.setValue(false)
				val countState = secondArg as n0.e0_2
				val record: RoomHabitRecord? = (receiver as HabitCard).record
				// With no record the count is set from its own f value, and otherwise from the
				// record's completedCount.
				countState.h(if (record != null) record.completedCount else countState.f())
				Unit
			}
			// Case 13 calls f with 0.0f on the animatable, sets the text state from a string
			// resource, then calls d with 1.0f and a C0_2 spec that uses the receiver easing.
			13 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						label = 1
						if ((secondArg as G.c_2).f(0.0f, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					2 -> {
						m6.g_2.V(result)
						return Unit
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				(firstArg as app.core2.Z_2).setValue(Strings.get(2131953475))
				val spec = C0_2(334, 300, receiver as G.t)
				label = 2
				if (G.c_2.d(secondArg as G.c_2, 1.0f, spec, null, null, this, 12) == suspended) return suspended
				Unit
			}
			// Case 14 waits through Ib.G_2.n with I.w_2.a, calls a on the receiver with the
			// interaction and then stores the interaction in the target's R field.
			14 -> {
				val interaction = firstArg as M.m_2
				when (label) {
					0 -> {
						m6.g_2.V(result)
						label = 1
						if (Ib.G_2.n(I.w_2.a, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					2 -> {
						m6.g_2.V(result)
						(secondArg as I.v_2).R = interaction
						return Unit
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				label = 2
				if ((receiver as M.k_2).a(interaction, this) == suspended) return suspended
				(secondArg as I.v_2).R = interaction
				Unit
			}
			// Case 15 calls a on the receiver with firstArg, then calls a on secondArg only when
			// it is not null.
			15 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						label = 1
						if ((receiver as M.k_2).a(firstArg as M.j_2, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				(secondArg as Ib.T_2?)?.a()
				Unit
			}
			// Case 16 builds a session block and a callback block from the launch scope and the
			// worker, and awaits A0.u with the worker's context through Ib.G_2.m.
			16 -> {
				val worker = firstArg as SessionWorker
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val scope = receiver as I2.v_2
						val context: Context = worker.a
						val callbackBlock = G.b(scope, worker, null, 1)
						val sessionBlock = G.V_2(scope, worker, secondArg as B2.m_2, null, 2)
						label = 1
						// The value of Ib.G_2.m, the suspension marker included, is returned
						// directly as the when result, so no comparison is needed.
						Ib.G_2.m(A0.u(context, sessionBlock, callbackBlock, null, 9), this)
					}
					1 -> {
						m6.g_2.V(result)
						result
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
			}
			// Case 17 gives G.U_2 an empty AtomicReference, awaits the resulting block, then
			// cancels any job left in the reference and returns the awaited value.
			17 -> {
				val jobRef: AtomicReference<Any?>
				val value: Any?
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val scope = receiver as Ib.D_2
						jobRef = AtomicReference<Any?>(null)
						val block = G.U_2(firstArg as Function2<*, *, *>, secondArg as E8.i_2, scope, jobRef, null, 1)
						// receiver is replaced by jobRef so that state 1 can still reach the
						// reference after suspension.
						receiver = jobRef
						label = 1
						value = Ib.G_2.m(block, this)
						if (value == suspended) return suspended
					}
					1 -> {
						jobRef = receiver as AtomicReference<Any?>
						m6.g_2.V(result)
						value = result
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				(jobRef.get() as j0_2?)?.cancel(null)
				value
			}
			// Case 18 checks one product, returning true at once when the cached tokens for
			// productId already contain the purchase token.
			18 -> {
				val purchase = secondArg as Purchase
				val productId = firstArg as String
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val verifiedTokens = (receiver as LinkedHashMap<*, *>).get(productId) as Set<*>?
						if (verifiedTokens != null && verifiedTokens.contains(purchase.purchaseToken)) {
							true
						} else {
							val token = purchase.purchaseToken
							label = 1
							// Otherwise PurchaseVerifier.verify's return value, possibly the
							// suspension marker, is returned as is, and the verdict arrives in
							// state 1.
							PurchaseVerifier.verify(productId, token, this)
						}
					}
					1 -> {
						m6.g_2.V(result)
						result
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
			}
			// Case 19 verifies every product of a purchase and reports the combined verdict to the
			// HelpLinkOpener.
			19 -> {
				val purchase = firstArg as Purchase
				val checks: Any?
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val scope = receiver as Ib.D_2
						if (Logger.isEnabled) {
							purchase.a()
						}
						val verifiedTokens = LinkedHashMap<Any?, Any?>()
						// VerifiedTokenLoader receives the new map through
						// com.bumptech.glide.f_2.w, and the same map is passed to every case 18
						// check.
						com.bumptech.glide.f_2.w(VerifiedTokenLoader(verifiedTokens, 0))
						val products = purchase.products
						// One verification per distinct product, run in parallel
						val pending = products.toSet().map { product ->
							Ib.G_2.g(scope, null, SuspendWorkerBlock(verifiedTokens, product, purchase, null, 18), 3)
						}
						label = 1
						checks = Ib.G_2.h(pending, this)
						if (checks == suspended) return suspended
					}
					1 -> {
						m6.g_2.V(result)
						checks = result
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				// True only when no check returned false; with no products the list is empty and
				// the verdict is true. For products [a, a, b], two checks run, and answers [true,
				// false] give false.
				val allVerified = !(checks as List<*>).contains(false)
				if (Logger.isEnabled) {
					purchase.a()
				}
				(secondArg as HelpLinkOpener).invoke(allVerified)
				Unit
			}
			// Case 20 sets the handler's pressed state to true while the block runs and back to
			// false on success, on failure and on a failed resume.
			20 -> {
				val pressedState = (firstArg as K.j_2).d
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val scope = receiver as o0_2
						pressedState.setValue(true)
						try {
							val block = secondArg as Function2<Any?, Any?, Any?>
							label = 1
							if (block.invoke(scope, this) == suspended) return suspended
						} catch (failure: Throwable) {
							pressedState.setValue(false)
							throw failure
						}
					}
					1 -> {
						try {
							m6.g_2.V(result)
						} catch (failure: Throwable) {
							pressedState.setValue(false)
							throw failure
						}
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				pressedState.setValue(false)
				Unit
			}
			// Case 21 builds a case 20 block for the handler, whose receiver is filled later at
			// launch, and awaits I.a0_2 with the target, the handler's c and b fields and that
			// block.
			21 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val handler = receiver as K.j_2
						val tracker = handler.c
						val config = handler.b
						val target = firstArg as I.Y_2
						val block = SuspendWorkerBlock(handler, secondArg, null, 20)
						label = 1
						if (Ib.G_2.m(I.a0_2(target, tracker, block, config, null), this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			// Case 22 wraps the scope and secondArg in CallbackLambda 28 and awaits the detector
			// with it; case 23 does the same with CallbackLambda 29.
			22 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val scope = receiver as j0.f_2
						val detector = firstArg as K.H_2
						val lambda = CallbackLambda(28, scope, secondArg as K.M_2)
						label = 1
						if (detector.invoke(lambda, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			23 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val scope = receiver as D0_2
						val detector = firstArg as K.H_2
						val lambda = CallbackLambda(29, scope, secondArg as F0_2)
						label = 1
						if (detector.invoke(lambda, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			24 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val scope = receiver as o0_2
						val state = firstArg as F0_2
						// The scope is stored in state.k before the block runs, so the block,
						// given state.l, can reach it through the state.
						state.k = scope
						val block = secondArg as Function2<Any?, Any?, Any?>
						label = 1
						if (block.invoke(state.l, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			// Case 25 calls a on the receiver with the target and G0.b of the position's c value.
			25 -> {
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val target = firstArg as k0_2
						val position = (secondArg as T0.q_2).c
						label = 1
						if ((receiver as xb.c_2).a(target, G0.b(position), this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
			// Case 26 waits for the job's join to finish, then invokes the block with the launch
			// scope; state 1 falls through to the block call and state 2 ends.
			26 -> {
				val scope: Ib.D_2
				when (label) {
					0 -> {
						m6.g_2.V(result)
						scope = receiver as Ib.D_2
						label = 1
						if ((firstArg as j0_2).join(this) == suspended) return suspended
					}
					1 -> {
						// The scope is read again from receiver, because the local from state 0
						// does not survive the suspension.
						scope = receiver as Ib.D_2
						m6.g_2.V(result)
					}
					2 -> {
						m6.g_2.V(result)
						return Unit
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				label = 2
				if ((secondArg as Function2<Any?, Any?, Any?>).invoke(scope, this) == suspended) return suspended
				Unit
			}
			27 -> {
				// Sends the value and wraps the outcome as a channel result
				val outcome: Any? = when (label) {
					0 -> {
						m6.g_2.V(result)
						val channel = firstArg as Kb.t
						try {
							label = 1
							if (channel.e(secondArg, this) == suspended) return suspended
							Unit
						} catch (failure: Throwable) {
							// A throw from e, or from the resumed result in state 1, is caught and
							// turned into the outcome by m6.g_2.q and not rethrown.
							m6.g_2.q(failure)
						}
					}
					1 -> {
						try {
							m6.g_2.V(result)
							Unit
						} catch (failure: Throwable) {
							m6.g_2.q(failure)
						}
					}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				// A kb.q_2 outcome is wrapped through kb.r_2.a and Kb.j_2 before Kb.l_2; any other
				// outcome gives Kb.l_2(Unit).
				Kb.l_2(if (outcome !is kb.q_2) Unit else Kb.j_2(kb.r_2.a(outcome)))
			}
			// Case 28 runs the block with the launch scope and reports the outcome to the
			// completer: the value through a, a failure through b, and a cancellation by marking
			// d.
			28 -> {
				val completer = secondArg as B1.i_2
				var scope: Ib.D_2? = null
				when (label) {
					0 -> {
						m6.g_2.V(result)
						scope = receiver as Ib.D_2
					}
					1 -> {}
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				try {
					val value: Any?
					if (label == 0) {
						val block = firstArg as Function2<Any?, Any?, Any?>
						label = 1
						value = block.invoke(scope, this)
						if (value == suspended) return suspended
					} else {
						m6.g_2.V(result)
						value = result
					}
					completer.a(value)
				} catch (cancellation: CancellationException) {
					completer.d = true
					val future = completer.b
					// The completer's a, b and c fields are cleared only when cancelling the
					// future's b succeeds.
					if (future != null && future.b.cancel(true)) {
						completer.a = null
						completer.b = null
						completer.c = null
					}
				} catch (failure: Throwable) {
					completer.b(failure)
				}
				Unit
			}
			else -> {
				// The last branch, used for case 29 and any other index, gets a channel from
				// secondArg.g on the scope and awaits Lb.l_2.h with the collector, that channel
				// and true.
				when (label) {
					0 -> {
						m6.g_2.V(result)
						val scope = receiver as Ib.D_2
						val collector = firstArg as Lb.i_2
						val channel = (secondArg as Mb.d_2).g(scope)
						label = 1
						if (Lb.l_2.h(collector, channel, true, this) == suspended) return suspended
					}
					1 -> m6.g_2.V(result)
					else -> error("call to 'resume' before 'invoke' with coroutine")
				}
				Unit
			}
		}
	}
}
