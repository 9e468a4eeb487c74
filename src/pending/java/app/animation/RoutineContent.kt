/*
 * Composable lambda that receives a Composer and change flags and renders one of five screens
 * chosen by variant. Variants 0 to 3 pass the captured modifier, state object, flag and callback
 * or label to a single composable: routine edit, drink count, alarm widget or QA card. Variant 4
 * builds the habit detail screen inline. It remembers a composition coroutine scope and a shared
 * float offset, emits a full-size box node, draws the header, and then remembers each callback
 * before passing them all to the detail content. The constructors fix the variant and decide which
 * argument ends up in which field.
 */
package app.animation

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.action.SuspendAction
import com.bumptech.glide.ComposeHelpers
import app.coroutine3.DrinkCountViewModel
import app.habit.detail.HabitDetailAction
import app.habit.detail.HabitDetailFragment
import app.habit.detail.HabitDetailRefresh
import app.habit.detail.HabitDetailUiState
import app.habit.detail.HabitDetailValueAction
import app.habit.edit.ControllerAction
import app.habit.header.HeaderViews
import app.helpcenter.AlarmWidgetState
import app.helpcenter.AlarmWidgetViews
import app.insights.InsightsController
import app.routine.detail.DetailAction
import app.routine.detail.LongGraphViews
import app.routine.edit.RoutineEditViewModel
import app.state.StateHolder
import app.support.Outlines
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.routine.data.configs.LongGraphData

/**
 * subject, content and index hold constructor arguments in positional order; their real types
 * depend on variant and are cast back in invoke.
 */
class RoutineTimerActivity private constructor(val variant: Int, val subject: Any?, val content: Any?, val index: Any?, val enabled: Boolean) : (Any?, Any?) -> Unit {

    /**
     * Fixes variant 2 and stores label in index, where invoke reads it back as a String.
     */
    constructor(modifier: Modifier, state: AlarmWidgetState, label: String, enabled: Boolean, changed: Int) : this(2, modifier, state, label, enabled)

    /**
     * variant comes from the caller and is stored as given; onClick goes into index.
     */
    constructor(modifier: Modifier, content: Any, enabled: Boolean, onClick: () -> Unit, changed: Int, variant: Int) : this(variant, modifier, content, onClick, enabled)

    /**
     * Fixes variant 4 and stores the controller in index.
     */
    constructor(fragment: HabitDetailFragment, uiState: StateHolder, controller: InsightsController, enabled: Boolean) : this(4, fragment, uiState, controller, enabled)

    /**
     * composerValue must be the active Composer; only the variant 4 branch reads changedValue.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?) {
        when (variant) {
            0 -> {
                ComposeHelper.ActivityCreateContent(subject as Modifier, content as RoutineEditViewModel, enabled, index as () -> Unit, composerValue as Composer, updateChangedFlags(1))
            }
            1 -> {
                ComposeHelpers.DrinkCountContent(subject as Modifier, content as DrinkCountViewModel, enabled, index as () -> Unit, composerValue as Composer, updateChangedFlags(1))
            }
            2 -> {
                AlarmWidgetViews.AlarmWidget(subject as Modifier, content as AlarmWidgetState, index as String, enabled, composerValue as Composer, updateChangedFlags(1))
            }
            3 -> {
                LongGraphViews.QaCard(subject as Modifier, content as LongGraphData.QA, enabled, index as () -> Unit, composerValue as Composer, updateChangedFlags(1))
            }
            else -> {
                val fragment = subject as HabitDetailFragment
                val uiState = content as StateHolder
                val controller = index as InsightsController
                val composer = composerValue as Composer
                val changed = changedValue as Int
                // The low two bits of changed say whether the inputs changed. For example,
                // changed=2 gives false, which lets the composer skip unless something else forces
                // execution, while 0, 1 or 3 make the body run.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val empty = Composer.Empty
                    // Remembered slots are read back strictly in call order, so the sequence of
                    // rememberedValue and updateRememberedValue pairs below must stay identical on
                    // every composition.
                    var scopeValue = composer.rememberedValue()
                    if (scopeValue === empty) {
                        // The scope is created once, on the first composition, and then reused; it
                        // is bound to this composition.
                        scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                        composer.updateRememberedValue(scopeValue)
                    }
                    val scope = scopeValue as CoroutineScope

                    // Full-size box node
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = materializeModifier(composer, fillModifier)
                    val factory = ComposeUiNode.Constructor
                    // A reusable node is started here, and the endNode call after the content must
                    // close it.
                    composer.startReusableNode()
                    // On the first composition a new node is created; on recomposition the
                    // existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only when inserting or when the stored value
                    // differs, which avoids a redundant node update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)

                    var offsetValue = composer.rememberedValue()
                    if (offsetValue === empty) {
                        // The offset starts at 0f, and the same state object goes to both the
                        // header and the content, so both see the same value.
                        offsetValue = mutableFloatStateOf(0.0f)
                        composer.updateRememberedValue(offsetValue)
                    }
                    val offset = offsetValue as MutableState<Float>
                    HeaderViews.HabitHeader(uiState.value as HabitDetailUiState, fragment.viewModel, offset, composer, 384)

                    val state = uiState.value as HabitDetailUiState
                    val viewModel = fragment.viewModel
                    // The refresh action is rebuilt only when a different fragment instance
                    // arrives.
                    val fragmentChanged = composer.changed(fragment)
                    var refreshValue = composer.rememberedValue()
                    if (fragmentChanged || refreshValue === empty) {
                        refreshValue = HabitDetailRefresh(fragment, null)
                        composer.updateRememberedValue(refreshValue)
                    }
                    val refresh = refreshValue as SuspendAction

                    // The non-short-circuit or makes every changed() call run, so each one uses
                    // its own slot every time; with || a skipped call would shift the slots that
                    // follow.
                    val actionInputsChanged = composer.changed(scope) or composer.changed(uiState) or composer.changed(fragment)
                    var actionValue = composer.rememberedValue()
                    if (actionInputsChanged || actionValue === empty) {
                        actionValue = DetailAction(scope, fragment, uiState, 17)
                        composer.updateRememberedValue(actionValue)
                    }
                    val onAction = actionValue as (Any?) -> Unit

                    val controllerChanged = composer.changed(controller)
                    var controllerActionValue = composer.rememberedValue()
                    // The controller action is rebuilt when the controller changes or when its
                    // slot is still empty.
                    if (controllerChanged || controllerActionValue === empty) {
                        controllerActionValue = ControllerAction(controller, 2)
                        composer.updateRememberedValue(controllerActionValue)
                    }
                    val onControllerAction = controllerActionValue as () -> Unit

                    val firstValueChanged = composer.changed(fragment)
                    var firstValueActionValue = composer.rememberedValue()
                    // The value and plain actions are created for indices 0 and 1 on the same
                    // fragment, and each is remembered in its own slot.
                    if (firstValueChanged || firstValueActionValue === empty) {
                        firstValueActionValue = HabitDetailValueAction(fragment, 0)
                        composer.updateRememberedValue(firstValueActionValue)
                    }
                    val onFirstValue = firstValueActionValue as (Any?) -> Unit

                    val firstChanged = composer.changed(fragment)
                    var firstActionValue = composer.rememberedValue()
                    if (firstChanged || firstActionValue === empty) {
                        firstActionValue = HabitDetailAction(fragment, 0)
                        composer.updateRememberedValue(firstActionValue)
                    }
                    val onFirst = firstActionValue as () -> Unit

                    val secondValueChanged = composer.changed(fragment)
                    var secondValueActionValue = composer.rememberedValue()
                    if (secondValueChanged || secondValueActionValue === empty) {
                        secondValueActionValue = HabitDetailValueAction(fragment, 1)
                        composer.updateRememberedValue(secondValueActionValue)
                    }
                    val onSecondValue = secondValueActionValue as (Any?) -> Unit

                    val secondChanged = composer.changed(fragment)
                    var secondActionValue = composer.rememberedValue()
                    if (secondChanged || secondActionValue === empty) {
                        secondActionValue = HabitDetailAction(fragment, 1)
                        composer.updateRememberedValue(secondActionValue)
                    }
                    val onSecond = secondActionValue as () -> Unit

                    // The enabled flag from the constructor and the shared offset are passed into
                    // the detail content together with all the remembered callbacks.
                    ComposeHelpers.HabitDetailContent(refresh, onAction, state, viewModel, onControllerAction, onFirstValue, onFirst, enabled, offset, onSecondValue, onSecond, composer, 100663296)
                    // Closes the box node opened by startReusableNode, after the header and
                    // content have been emitted inside it.
                    composer.endNode()
                } else {
                    // When execution is skipped, the whole body is bypassed and the previous
                    // output is kept.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
