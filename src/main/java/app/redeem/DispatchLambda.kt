/*
 * Packs six untyped slots and a kind tag into one no-argument callback, so a single class can
 * serve many different click and effect handlers. Each secondary constructor fills the slots for
 * one kind from 1 to 7. The primary constructor takes the kind directly and is the only way to
 * reach kind 0 or the fallback branch. invoke casts the slots back to the types that kind expects
 * and runs its handler: redeem-code checks, answer selection, launching animation or task
 * coroutines, resetting UI state, or updating a saveable holder. Slot order differs between
 * constructors, so each branch must read the same slot its constructor wrote.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.redeem

import analytics.AnalyticsHelper
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.brinotor.BrinoTor
import app.context.AppContext
import app.coroutine.MultiSuspendLambda
import app.coroutine4.CoroutineTaskLambda
import app.dispatch4.GuideViewModel
import app.dispatch4.IndexEmitter
import app.guide.GuideViewModel as OpsViewModel
import app.model.extra.EmojiOp
import app.model.extra.OpType
import animation.LottieImageHolder
import app.schedule.FlagUpdateJob
import app.schedule.HabitListViewModel
import app.billing5.SubscriptionState
import app.ui.delay.MoodReasonFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import pomodoro.ui.TimerFinishCoroutine
import pomodoro.ui.TimerFragment

class DispatchLambda : Function0<Any?> {
	/**
	 * Used for kind 0 and for any kind outside 1 to 7; the objects passed must match the casts in
	 * the chosen branch, or invoke throws ClassCastException.
	 */
	constructor(
	    first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int,
	) {
		this.first = first
		this.second = second
		this.third = third
		this.fourth = fourth
		this.fifth = fifth
		this.sixth = sixth
		this.kind = kind
	}

	/**
	 * Kind 1 stores guideViewModel in first and useState in second, the reverse of their parameter
	 * order.
	 */
	constructor(
	    useState: MutableState<Boolean>, guideViewModel: GuideViewModel, selectedState: State<OpType>, ids: State<StateFlow<Set<EmojiOp>>>, id: EmojiOp, opsViewModel: OpsViewModel,
	) {
		this.second = useState
		this.first = guideViewModel
		this.third = selectedState
		this.fourth = ids
		this.fifth = id
		this.sixth = opsViewModel
		kind = 1
	}

	/**
	 * Kind 2 puts the Lottie holder in fifth and the context in sixth, and the three states in
	 * second to fourth.
	 */
	constructor(
	    coroutineScope: CoroutineScope, startFlowListener: LottieImageHolder, context: Context, isBonusState: MutableState<Boolean>, bonusText: MutableState<Float>, imageAlpha: MutableState<Float>,
	) {
		this.first = coroutineScope
		this.fifth = startFlowListener
		this.sixth = context
		this.second = isBonusState
		this.third = bonusText
		this.fourth = imageAlpha
		kind = 2
	}

	/**
	 * Kind 3 stores followUp in fifth and context in sixth, the reverse of their parameter order.
	 */
	constructor(
	    coroutineScope: CoroutineScope, habitIdState: MutableState<String?>, addedState: MutableState<Boolean>, action: () -> Unit, context: Context, followUp: () -> Unit,
	) {
		this.first = coroutineScope
		this.second = habitIdState
		this.third = addedState
		this.fourth = action
		this.sixth = context
		this.fifth = followUp
		kind = 3
	}

	/**
	 * Kind 4 places the animatable in fourth and the Compose states in second, third and fifth.
	 */
	constructor(coroutineScope: CoroutineScope, animatable: Animatable<Float, AnimationVector1D>, submitState: MutableState<Boolean>, lockAnimationRemaining: MutableState<Float>, lockAnimationOffset: State<Float>, timerFragment: TimerFragment) {
		this.first = coroutineScope
		this.fourth = animatable
		this.second = submitState
		this.third = lockAnimationRemaining
		this.fifth = lockAnimationOffset
		this.sixth = timerFragment
		kind = 4
	}

	/**
	 * Kind 5 keeps the fragment in first and the scope in fourth, unlike kinds 2 to 4, which keep
	 * the scope in first.
	 */
	constructor(taskManageFragment: ManageTaskFragment, coroutineScope: CoroutineScope, counterState: MutableLongState, lockOffset: MutableState<Boolean>, lockAnimationRemaining: MutableState<Boolean>, pagerState: PagerState) {
		this.first = taskManageFragment
		this.fourth = coroutineScope
		this.fifth = counterState
		this.second = lockOffset
		this.third = lockAnimationRemaining
		this.sixth = pagerState
		kind = 5
	}

	/**
	 * Kind 6 stores the shared BooleanRef in first, so every invoke of this instance sees the same
	 * flag.
	 */
	constructor(
	    started: Ref.BooleanRef, coroutineScope: CoroutineScope, moodReasonFragment: MoodReasonFragment, lockAnimationOffset: MutableState<Boolean>, composeView: ComposeView, lockOffset: MutableState<Float>,
	) {
		this.first = started
		this.fourth = coroutineScope
		this.fifth = moodReasonFragment
		this.second = lockAnimationOffset
		this.sixth = composeView
		this.third = lockOffset
		kind = 6
	}

	/**
	 * Kind 7 keeps both callbacks in first and fourth and the scope in third.
	 */
	constructor(
	    beforeReset: () -> Unit, coroutineScope: CoroutineScope, afterReset: () -> Unit, visibleState: MutableState<Boolean>, resetTarget: Animatable<Float, AnimationVector1D>, isVisible: Animatable<Float, AnimationVector1D>,
	) {
		this.first = beforeReset
		this.third = coroutineScope
		this.fourth = afterReset
		this.second = visibleState
		this.fifth = resetTarget
		this.sixth = isVisible
		kind = 7
	}

	/**
	 * Dispatches on kind; whichever branch runs, the result is Unit.
	 */
	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val associatedViewModel = this.first as FocusManager
				val infoMap = this.second as MutableState<Map<String, Any?>>
				val keyBonusState = this.third as MutableState<TextFieldValue>
				val submitState = this.fourth as MutableState<RedeemResult>
				val dialogVisible = this.fifth as MutableState<Boolean>
				val context = this.sixth as Context

				// Every tap is logged as a click before validation, so a success or failure event
				// always follows it.
				BrinoTor.trackEvent("redeem_submit_clicked", null)
				val clickMessage = "event: " + "redeem_submit_clicked"
				FirebaseCrashlytics.getInstance().log(clickMessage)
				AnalyticsHelper.logEvent("redeem_submit_clicked")
				associatedViewModel.clearFocus()
				val codeMap = infoMap.value as Map<String, Any?>
				val text = keyBonusState.value.text
				// Only digits are kept, so an input of 1234-5678-9012 becomes 123456789012, which
				// passes the 12-character check.
				val inputText = text.filter { it.isDigit() }
				when {
					// Checks run in this order and the first match wins: length, network, an
					// earlier redemption or premium status, then lookup in the code map.
					inputText.length != 12 -> submitState.value = RedeemResult.format
					!isNetworkAvailable() -> submitState.value = RedeemResult.network
					// Any stored redeem time, however old, or an active premium status blocks a
					// new redemption.
					SubscriptionState.prefs.contains("RedeemTimeKey") || SubscriptionState.isPremium() -> {
						submitState.value = RedeemResult.redeemed
					}
					else -> {
						// An unknown code and a known code without a true If_Valid give the same
						// unavailable result.
						if (!codeMap.containsKey(inputText)) submitState.value = RedeemResult.unavaliable
						else {
							val data = codeMap[inputText] as Map<String, Boolean?>
							val isValid = data.getOrDefault("If_Valid", false) as Boolean
							if (!isValid) submitState.value = RedeemResult.unavaliable
							else {
								// Setting none here is what keeps the failure event below from
								// firing.
								submitState.value = RedeemResult.none
								dialogVisible.value = true
								// The timestamp is written first, so isRedeemedWithinYear can see
								// it when the flow is refreshed on the next line.
								SubscriptionState.prefs.putLong("RedeemTimeKey", System.currentTimeMillis())
								SubscriptionState.redeemedFlow.value = SubscriptionState.isRedeemedWithinYear()
								val payload = mapOf("Code" to inputText)
								BrinoTor.trackEvent("redeem_submit_success", payload)
								val successMessage = "event: " + "redeem_submit_success"
								FirebaseCrashlytics.getInstance().log(successMessage)
								AnalyticsHelper.logEvent("redeem_submit_success")
							}
						}
					}
				}
				// Any result other than none, including redeemed, is reported with its localized
				// message as the reason.
				if (submitState.value != RedeemResult.none) {
					val name = context.getString(submitState.value.messageRes)
					val errorMap = mapOf("Reason" to name)
					BrinoTor.trackEvent("redeem_submit_fail", errorMap)
					val failMessage = "event: " + "redeem_submit_fail"
					FirebaseCrashlytics.getInstance().log(failMessage)
				}
			}
			1 -> {
				val guideViewModel = this.first as GuideViewModel
				val useState = this.second as MutableState<Boolean>
				val selectedState = this.third as State<OpType>
				val flow = this.fourth as State<StateFlow<Set<EmojiOp>>>
				val id = this.fifth as EmojiOp
				val opsViewModel = this.sixth as OpsViewModel
				// Only the first tap raises the animation index and emits it; useState then stays
				// true, so later taps skip this block.
				if (!useState.value) {
					val nextIndex = guideViewModel.animIndexSp + 1
					guideViewModel.animIndexSp = nextIndex
					guideViewModel.viewModelScope.launch { IndexEmitter(0, guideViewModel).invoke(this) }
					useState.value = true
				}
				// Questions showing the "choose all that apply" subtitle take several answers.
				if (selectedState.value.hasSubtitle) {
					// Toggle the op within the current selection
					val set = flow.value.value.toMutableSet()
					// remove returns false when id was absent, so a tap adds the op and a second
					// tap drops it: {a} becomes {} and {} becomes {a}.
					if (!set.remove(id)) {
						set.add(id)
					}
					opsViewModel.viewModelScope.launch { opsViewModel.setAnswers(selectedState.value, set) }

				} else {
					// Single-answer questions replace the whole selection with just this op.
					opsViewModel.viewModelScope.launch { opsViewModel.setAnswers(selectedState.value, setOf(id)) }

				}
			}
			2 -> {
				val coroutineScope = this.first as CoroutineScope
				val startFlowListener = this.fifth as LottieImageHolder
				val context = this.sixth as Context
				val isBonusState = this.second as MutableState<Boolean>
				val bonusText = this.third as MutableState<Float>
				val imageAlpha = this.fourth as MutableState<Float>

				// The launch is not awaited, so the completion check below reads the animation
				// state straight away.
				@Suppress("UNCHECKED_CAST")
				coroutineScope.launch(block = MultiSuspendLambda(context, startFlowListener, isBonusState, null, 26) as suspend CoroutineScope.() -> Unit)

				val showAnimationState = startFlowListener.controller.showAnimation
				// Only when the show animation has already finished is the text value zeroed and
				// the image made fully opaque.
				if (showAnimationState.isCompleted()) {
					bonusText.value = 0F
					imageAlpha.value = 1F
				}
			}
			3 -> {
				val coroutineScope = this.first as CoroutineScope
				val habitIdState = this.second as MutableState<String?>
				val addedState = this.third as MutableState<Boolean>
				val action = this.fourth as () -> Unit
				val context = this.sixth as Context
				val followUp = this.fifth as () -> Unit

				val habitId = habitIdState.value
				// A null habit id is sent as an empty string, so the event map holds only strings.
				val params = mapOf("timing" to "Library", "HabitID" to (habitId ?: ""))
				BrinoTor.trackEvent("Spinpage_Card_Added", params)
				val message = "event: " + "Spinpage_Card_Added"
				FirebaseCrashlytics.getInstance().log(message)
				// The add itself, with action and followUp, runs in the coroutine after the event
				// has been logged.
				@Suppress("UNCHECKED_CAST")
				coroutineScope.launch(block = CoroutineTaskLambda(addedState, action, context, followUp, null, 1) as suspend CoroutineScope.() -> Unit)
			}
			4 -> {
				val coroutineScope = this.first as CoroutineScope
				val animatable = this.fourth as Animatable<Float, AnimationVector1D>
				val submitState = this.second as MutableState<Boolean>
				val lockAnimVal = this.third as MutableState<Float>
				val lockOffset = this.fifth as State<Float>
				val timerFragment = this.sixth as TimerFragment

				// All work for this kind happens in the launched coroutine; invoke returns without
				// waiting for it.
				@Suppress("UNCHECKED_CAST")
				coroutineScope.launch(
					block = TimerFinishCoroutine(animatable, submitState, lockAnimVal, lockOffset, timerFragment, null) as suspend CoroutineScope.() -> Unit
				)

			}
			5 -> {
				val taskManageFragment = this.first as ManageTaskFragment
				val coroutineScope = this.fourth as CoroutineScope
				val counterState = this.fifth as MutableLongState
				val lockOffset = this.second as MutableState<Boolean>
				val lockAnimationRemaining = this.third as MutableState<Boolean>
				val pagerState = this.sixth as PagerState
				// The counter goes to -1 and both flags to false before the view-model job is
				// started.
				counterState.longValue = -1L
				lockOffset.value = false
				lockAnimationRemaining.value = false
				val viewModel: HabitListViewModel = taskManageFragment.viewModel
				// This job runs in the view model's own scope, not in the coroutineScope slot, so
				// cancelling that slot's scope does not cancel it.
				viewModel.viewModelScope.launch { FlagUpdateJob(1, viewModel, true).run() }
				// The pager goes back to its first page once the selection is cleared.
				coroutineScope.launch { pagerState.animateScrollToPage(0) }

			}
			6 -> {
				val started = this.first as Ref.BooleanRef
				val coroutineScope = this.fourth as CoroutineScope
				val moodReasonFragment = this.fifth as MoodReasonFragment
				val lockAnimationOffset = this.second as MutableState<Boolean>
				val composeView = this.sixth as ComposeView
				val lockOffset = this.third as MutableState<Float>

				// Launch only on the first call
				if (!started.element) {
					// The flag is set before launching, so a second invoke, even while the
					// coroutine runs, starts nothing.
					started.element = true

					@Suppress("UNCHECKED_CAST")
					coroutineScope.launch(
						block = CoroutineTaskLambda(moodReasonFragment, lockAnimationOffset, composeView, lockOffset, null, 7) as suspend CoroutineScope.() -> Unit
					)
				}
			}
			7 -> {
				val coroutineScope = this.third as CoroutineScope
				val visibleState = this.second as MutableState<Boolean>
				val afterReset = this.fourth as () -> Unit
				val beforeReset = this.first as () -> Unit
				val isVisible = this.sixth as Animatable<Float, AnimationVector1D>
				val resetTarget = this.fifth as Animatable<Float, AnimationVector1D>

				// The snaps below are launched but not awaited, so afterReset is not guaranteed to
				// run after them.
				beforeReset.invoke()
				visibleState.value = false
				// Both animations go back to their start.
				coroutineScope.launch { resetTarget.snapTo(0f) }
				// Separate launches let the two snaps run independently of each other.
				coroutineScope.launch { isVisible.snapTo(0f) }
				afterReset.invoke()
			}
			else -> {
				@Suppress("UNCHECKED_CAST")
				val holder = this.first as SaveableHolder<Any?>
				@Suppress("UNCHECKED_CAST")
				val saver = this.second as Saver<Any?, Any>
				val registry = this.third as SaveableStateRegistry?
				val key = this.fourth as String
				val inputs = this.sixth as Array<Any?>
				// The holder takes the new saver, registry, key, value and inputs, and registers
				// its entry again when the registry or the key changed.
				holder.update(saver, registry, key, this.fifth, inputs)
			}
		}
		return Unit
	}

	// Wi-Fi counts as connected; mobile only for the listed network types
	private fun isNetworkAvailable(): Boolean {
		// Uses the app-wide context from AppContext, not the context in the sixth slot.
		val context = AppContext.getMainContext()
		val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
		// No active network counts as offline.
		val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
		return when (activeNetworkInfo.type) {
			1 -> true
			0 -> {
				val manager = context.getSystemService("phone") as TelephonyManager
				// Reading the type can need phone-state permission; a SecurityException yields 0,
				// which matches no accepted value, so the method returns false.
				val networkType = try {
					manager.networkType
				} catch (e: SecurityException) {
					0
				}
				// For example, 13 passes through the range, while 16 and 0 fail.
				networkType == 17 || networkType == 20 || networkType in 1..15
			}
			else -> false
		}
	}

	/**
	 * Each slot's meaning depends on kind and on the constructor that filled it.
	 */
	val first: Any?
	val second: Any?
	val third: Any?
	val fourth: Any?
	val fifth: Any?
	val sixth: Any?
	val kind: Int
}
