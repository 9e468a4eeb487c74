package app.redeem

import analytics.AnalyticsHelper
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import anim.core.Animatable
import app.continuations.FlowState
import app.core2.CounterState
import app.core2.MutableState
import app.core2.ObservableState
import app.coroutine.MultiSuspendLambda
import app.coroutine4.CoroutineTaskLambda
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import app.events.EventText
import app.guide.GuideViewModel
import app.dispatch4.IndexEmitter
import app.guide.ui.ResetAction
import app.handles.ResettableHandle
import app.helpers.ComposeHelpers
import app.input.InputField
import app.model.extra.EmojiOp
import app.model.extra.OpType
import app.ops.OpsViewModel
import pager.PagerState
import app.params.EventParams
import app.player.Animator2
import app.routine.RoutineViewModel
import app.savedstate.SaveableHolder
import app.savedstate.StateRegistry
import app.savedstate.StateSaver
import app.schedule.FlagUpdateJob
import app.schedule.HabitListViewModel
import app.scroll.ScrollAction
import app.billing5.SubscriptionState
import app.ui.delay.MoodReasonFragment
import com.bumptech.glide.LogProvider
import discover.MultiTaskCoroutine
import kotlin.jvm.internal.Ref
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment
import pomodoro.ui.TimerFinishCoroutine
import pomodoro.ui.TimerFragment

class DispatchLambda : Function0<Any?> {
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

	constructor(
	    useState: MutableState<Boolean>, guideViewModel: GuideViewModel, selectedState: ObservableState<OpType>, ids: ObservableState<FlowState<Set<EmojiOp>>>, id: EmojiOp, opsViewModel: OpsViewModel,
	) {
		this.second = useState
		this.first = guideViewModel
		this.third = selectedState
		this.fourth = ids
		this.fifth = id
		this.sixth = opsViewModel
		kind = 1
	}

	constructor(
	    coroutineScope: CoroutineScope, startFlowListener: Animator2, context: Context, isBonusState: MutableState<Boolean>, bonusText: MutableState<Float>, imageAlpha: MutableState<Float>,
	) {
		this.first = coroutineScope
		this.fifth = startFlowListener
		this.sixth = context
		this.second = isBonusState
		this.third = bonusText
		this.fourth = imageAlpha
		kind = 2
	}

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

	constructor(coroutineScope: CoroutineScope, animatable: Animatable, submitState: MutableState<Boolean>, lockAnimationRemaining: MutableState<Float>, lockAnimationOffset: ObservableState<Float>, timerFragment: TimerFragment) {
		this.first = coroutineScope
		this.fourth = animatable
		this.second = submitState
		this.third = lockAnimationRemaining
		this.fifth = lockAnimationOffset
		this.sixth = timerFragment
		kind = 4
	}

	constructor(taskManageFragment: ManageTaskFragment, coroutineScope: CoroutineScope, counterState: CounterState, lockOffset: MutableState<Boolean>, lockAnimationRemaining: MutableState<Boolean>, pagerState: PagerState) {
		this.first = taskManageFragment
		this.fourth = coroutineScope
		this.fifth = counterState
		this.second = lockOffset
		this.third = lockAnimationRemaining
		this.sixth = pagerState
		kind = 5
	}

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

	constructor(
	    beforeReset: () -> Unit, coroutineScope: CoroutineScope, afterReset: () -> Unit, visibleState: MutableState<Boolean>, resetTarget: Animatable, isVisible: Animatable,
	) {
		this.first = beforeReset
		this.third = coroutineScope
		this.fourth = afterReset
		this.second = visibleState
		this.fifth = resetTarget
		this.sixth = isVisible
		kind = 7
	}

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val associatedViewModel = this.first as RoutineViewModel
				val infoMap = this.second as MutableState<Map<String, Any?>>
				val keyBonusState = this.third as MutableState<InputField>
				val submitState = this.fourth as MutableState<RedeemResult>
				val dialogVisible = this.fifth as MutableState<Boolean>
				val context = this.sixth as Context

				val clickMessage = EventText.describe("redeem_submit_clicked", "event: ", "redeem_submit_clicked", "message", null)
				LogProvider.get().logger.log(clickMessage)
				AnalyticsHelper.logEvent("redeem_submit_clicked")
				RoutineViewModel.clear(associatedViewModel)
				val codeMap = infoMap.value as Map<String, Any?>
				val text = keyBonusState.value.content.text
				val inputText = text.filter { it.isDigit() }
				when {
					inputText.length != 12 -> submitState.value = RedeemResult.format
					!isNetworkAvailable() -> submitState.value = RedeemResult.network
					SubscriptionState.prefs.contains("RedeemTimeKey") || SubscriptionState.checkPremium() -> {
						submitState.value = RedeemResult.redeemed
					}
					else -> {
						if (!codeMap.containsKey(inputText)) submitState.value = RedeemResult.unavaliable
						else {
							val data = codeMap[inputText] as Map<String, Boolean?>
							val isValid = data.getOrDefault("If_Valid", false) as Boolean
							if (!isValid) submitState.value = RedeemResult.unavaliable
							else {
								submitState.value = RedeemResult.none
								dialogVisible.value = true
								SubscriptionState.prefs.putLong("RedeemTimeKey", System.currentTimeMillis())
								SubscriptionState.redeemedFlow.updateState(null, SubscriptionState.isRedeemedWithinYear())
								val payload = mapOf("Code" to inputText)
								val successMessage = EventText.describe("redeem_submit_success", "event: ", "redeem_submit_success", "message", payload)
								LogProvider.get().logger.log(successMessage)
								AnalyticsHelper.logEvent("redeem_submit_success")
							}
						}
					}
				}
				if (submitState.value != RedeemResult.none) {
					val name = context.getString(submitState.value.messageRes())
					val errorMap = EventParams.paramsOf("Reason", name, "redeem_submit_fail", "name")
					val failMessage = EventText.describe("redeem_submit_fail", "event: ", "redeem_submit_fail", "message", errorMap)
					LogProvider.get().logger.log(failMessage)
				}
			}
			1 -> {
				val guideViewModel = this.first as GuideViewModel
				val useState = this.second as MutableState<Boolean>
				val selectedState = this.third as ObservableState<OpType>
				val flow = this.fourth as ObservableState<FlowState<Set<EmojiOp>>>
				val id = this.fifth as EmojiOp
				val opsViewModel = this.sixth as OpsViewModel
				val animIndex = guideViewModel.animIndexSp
				if (!useState.value) {
					val properties = GuideViewModel.properties
					val nextIndex = animIndex.read(guideViewModel, properties[0]) + 1
					animIndex.write(guideViewModel, properties[0], nextIndex)
					CoroutineBuilders.launch(guideViewModel.viewModelScope, null, null, IndexEmitter(guideViewModel, null, 0), 3)
					useState.value = true
				}
				if (selectedState.value.multiSelect) {
					// Toggle the op within the current selection
					val set = flow.value.value.toMutableSet()
					if (!set.remove(id)) {
						set.add(id)
					}
					CoroutineBuilders.launch(opsViewModel.viewModelScope, null, null, MultiTaskCoroutine(selectedState.value, opsViewModel, set, null, 16), 3)

				} else {
					CoroutineBuilders.launch(opsViewModel.viewModelScope, null, null, MultiTaskCoroutine(selectedState.value, opsViewModel, setOf(id), null, 16), 3)

				}
			}
			2 -> {
				val coroutineScope = this.first as CoroutineScope
				val startFlowListener = this.fifth as Animator2
				val context = this.sixth as Context
				val isBonusState = this.second as MutableState<Boolean>
				val bonusText = this.third as MutableState<Float>
				val imageAlpha = this.fourth as MutableState<Float>

				CoroutineBuilders.launch(coroutineScope, null, null, MultiSuspendLambda(context, startFlowListener, isBonusState, null, 26), 3)

				val showAnimationState = startFlowListener.controller.showAnimation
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
				val params = mapOf("timing" to "Library", "HabitID" to (habitId ?: ""))
				val message = EventText.describe("Spinpage_Card_Added", "event: ", "Spinpage_Card_Added", "message", params)
				LogProvider.get().logger.log(message)
				CoroutineBuilders.launch(coroutineScope, null, null, CoroutineTaskLambda(addedState, action, context, followUp, null, 1), 3)
			}
			4 -> {
				val coroutineScope = this.first as CoroutineScope
				val animatable = this.fourth as Animatable
				val submitState = this.second as MutableState<Boolean>
				val lockAnimVal = this.third as MutableState<Float>
				val lockOffset = this.fifth as ObservableState<Float>
				val timerFragment = this.sixth as TimerFragment

				CoroutineBuilders.launch(
					coroutineScope,
					null,
					null,
					TimerFinishCoroutine(animatable, submitState, lockAnimVal, lockOffset, timerFragment, null),
					3
				)

			}
			5 -> {
				val taskManageFragment = this.first as ManageTaskFragment
				val coroutineScope = this.fourth as CoroutineScope
				val counterState = this.fifth as CounterState
				val lockOffset = this.second as MutableState<Boolean>
				val lockAnimationRemaining = this.third as MutableState<Boolean>
				val pagerState = this.sixth as PagerState
				ManageTaskFragment.setSelectedId(counterState, -1L)
				lockOffset.value = false
				lockAnimationRemaining.value = false
				val viewModel: HabitListViewModel = taskManageFragment.getViewModel()
				CoroutineBuilders.launch(viewModel.viewModelScope, null, null, FlagUpdateJob(viewModel, true, null, 1), 3)
				CoroutineBuilders.launch(coroutineScope, null, null, ScrollAction(pagerState, null, 1), 3)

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
					started.element = true

					CoroutineBuilders.launch(
						coroutineScope,
						null, null,
						CoroutineTaskLambda(moodReasonFragment, lockAnimationOffset, composeView, lockOffset, null, 7),
						3
					)
				}
			}
			7 -> {
				val coroutineScope = this.third as CoroutineScope
				val visibleState = this.second as MutableState<Boolean>
				val afterReset = this.fourth as () -> Unit
				val beforeReset = this.first as () -> Unit
				val isVisible = this.sixth as Animatable
				val resetTarget = this.fifth as Animatable

				beforeReset.invoke()
				visibleState.value = false
				CoroutineBuilders.launch(coroutineScope, null, null, ResetAction(resetTarget, null, 13), 3)
				CoroutineBuilders.launch(coroutineScope, null, null, ResetAction(isVisible, null, 14), 3)
				afterReset.invoke()
			}
			else -> {
				val holder = this.first as SaveableHolder
				val saver = this.second as StateSaver
				val registry = this.third as StateRegistry
				val key = this.fourth as String
				val inputs = this.sixth as Array<Any?>
				var registryChanged = false
				if (holder.registry !== registry) {
					holder.registry = registry
					registryChanged = true
				}
				val needsRegister = if (holder.key != key) {
					holder.key = key
					true
				} else {
					registryChanged
				}
				holder.saver = saver
				holder.value = this.fifth
				holder.inputs = inputs
				// Re-register the saved entry when the registry or key changed
				val entry = holder.entry
				if (entry != null && needsRegister) {
					(entry as ResettableHandle).release()
					holder.entry = null
					holder.register()
				}
			}
		}
		return Unit
	}

	// Wi-Fi counts as connected; mobile only for the listed network types
	private fun isNetworkAvailable(): Boolean {
		val context = ComposeHelpers.appContext()
		val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
		val activeNetworkInfo = connectivityManager.activeNetworkInfo ?: return false
		return when (activeNetworkInfo.type) {
			1 -> true
			0 -> {
				val manager = context.getSystemService("phone") as TelephonyManager
				val networkType = try {
					manager.networkType
				} catch (e: SecurityException) {
					0
				}
				networkType == 17 || networkType == 20 || networkType in 1..15
			}
			else -> false
		}
	}

	val first: Any?
	val second: Any?
	val third: Any?
	val fourth: Any?
	val fifth: Any?
	val sixth: Any?
	val kind: Int
}
