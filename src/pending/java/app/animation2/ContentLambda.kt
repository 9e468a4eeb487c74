/*
 * Emits, by `kind`, one of four pieces of UI from the captured owner, scope, callback and payload.
 * Kind 0 is one fade entry: a box whose graphics layer animates alpha between 0 and 1 by whether
 * `callback` matches the transition's current and target states, around content the payload
 * renders. The other kinds are constraint-layout bodies in one order: write the owner state, note
 * the scope's helpers hash, reset the scope, create refs, emit children, then schedule `callback`
 * if the hash moved. Kind 1 is a profile row, kind 2 a focused-task row, and any other kind an
 * extra-op card.
 */
package app.animation2

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import animation.AnimatedTransition
import animation.AnimationSpec
import animation.Converters
import animation.FadeSpec
import animation.TransitionAnimations
import assistant.ui.ConstraintLambda
import app.habits.ui.ConstraintLayoutBlock
import chart.BarChart
import color.Color2
import color.ColorUtils
import com.bumptech.glide.AppHelpers
import app.core2.Updater
import constraintblocks.ConstraintBlock
import app.widget.compose.ComposeWidgetUtils
import app.widget.compose.ConstraintLayoutScope
import draw.ModifierExtensions
import app.model.extra.SingleExtraOp
import focus.FocusFormatter
import focus.FocusUi
import focus.FocusedTaskData
import app.util.Helpers
import image.ImageComposable
import imageloading.ComposeNodeFactory
import layers.LayerBlock
import layout.BoxLayout
import app.ui.lambdas.TextComposable
import node.ComposeNodeConstants
import app.user.UserProfile
import resources.ImageResources
import app.core2.Composer
import app.core2.ComposerEmpty
import runtime.ComposerHandle
import app.core2.MutableState2
import runtime.ObservedState
import shapes.CornerShapes
import snapshots.SnapshotScope
import app.theme.SpreadConstraint
import app.codec.TextStyle2
import theme.Palette
import theme.TextStyles
import A0.Alignment
import app.ui.common2.ComposeUiHelpers
import A0.ModifierCompanion
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ContentLambda(
	val owner: Any?,
	val scope: Any?,
	val callback: Any?,
	val payload: Any?,
	val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

	/**
	 * The low two bits of `changed` equal to 2 report the arguments as unchanged, which lets a
	 * skipping composer jump past the body.
	 */
	override fun invoke(composer: Any?, changed: Any?): Any? {
		when (kind) {
			0 -> {
				val s = composer as Composer
				val code = (changed as Number).toInt()
				// Example: changed 2 gives (2 and 3) == 2, so false is passed and the composer may
				// skip; changed 1 passes true.
				if (s.shouldExecute(code and 1, (code and 3) != 2)) {
					val selectState = owner as AnimatedTransition
					// Wraps the fade spec; at the animation call it yields the animation spec
					// chosen from the second derived state.
					val specLambda = SpecLambda(scope as FadeSpec, 1)
					val converter = Converters.floatConverter
					val seeking = selectState.isSeeking()
					val stateHolder = selectState.transitionState
					val empty = ComposerEmpty.EMPTY
					// Current state of the transition, read without observing it while not seeking
					val currentState: Any?
					if (!seeking) {
						// The read is remembered keyed on the transition, so it repeats only when
						// the transition object changes or nothing is stored yet; the finally
						// block restores the prior observer even if the read throws.
						s.startReplaceGroup(1666599280)
						val stateChanged = s.changed(selectState)
						var cached = s.rememberedValue()
						if (stateChanged || cached === empty) {
							val snapshot = SnapshotScope.currentSnapshot()
							val observer = snapshot?.readObserver()
							val previous = SnapshotScope.enterNonObservable(snapshot)
							try {
								cached = stateHolder.currentState()
							} finally {
								SnapshotScope.exitNonObservable(snapshot, previous, observer)
							}
							s.updateRememberedValue(cached)
						}
						s.end(false)
						currentState = cached
					} else {
						// While seeking, the state is read directly on every pass, and an empty
						// group stands where the other branch keeps its remembered value.
						s.startReplaceGroup(1666853325)
						s.end(false)
						currentState = stateHolder.currentState()
					}
					// This entry is fully shown only while it equals the transition's state
					s.startReplaceGroup(1378811975)
					val target = callback
					// Example: if the transition currently rests on this entry, alpha starts at 1;
					// any other entry starts at 0.
					val initialAlpha = if (currentState == target) 1.0f else 0.0f
					s.end(false)
					val targetChanged = s.changed(selectState)
					var targetHolder = s.rememberedValue()
					if (targetChanged || targetHolder === empty) {
						// Derived state built from the transition with selector 0, whose value
						// decides targetAlpha; it is rebuilt only when the transition instance
						// changes.
						targetHolder = ComposerHandle.derivedStateOf(TransitionStateLambda(selectState, 0))
						s.updateRememberedValue(targetHolder)
					}
					val targetValue = (targetHolder as ObservedState).getValue()
					s.startReplaceGroup(1378811975)
					val targetAlpha = if (targetValue == target) 1.0f else 0.0f
					s.end(false)
					val segmentChanged = s.changed(selectState)
					var segmentHolder = s.rememberedValue()
					if (segmentChanged || segmentHolder === empty) {
						// The second derived state, selector 1, is handed to specFor to choose the
						// animation spec.
						segmentHolder = ComposerHandle.derivedStateOf(TransitionStateLambda(selectState, 1))
						s.updateRememberedValue(segmentHolder)
					}
					// Animates from initialAlpha to targetAlpha. For example, an entry that is
					// current but no longer the target runs from 1 to 0 and fades out, while the
					// new target runs from 0 to 1.
					val animation = TransitionAnimations.createAnimation(
						selectState,
						initialAlpha,
						targetAlpha,
						specLambda.specFor((segmentHolder as ObservedState).getValue(), s, 0) as AnimationSpec,
						converter,
						s,
						0,
					)
					val layerChanged = s.changed(animation)
					var layerBlock = s.rememberedValue()
					if (layerChanged || layerBlock === empty) {
						// Rebuilt only when a new animation object comes back, so an unchanged
						// animation keeps the same layer lambda and modifier.
						layerBlock = LayerBlock(animation, 10)
						s.updateRememberedValue(layerBlock)
					}
					val graphicsed = GraphicsLayerModifierKt.graphicsLayer(ModifierCompanion.Empty, layerBlock as Function1<*, *>)
					val updater = payload as Updater
					val policy = BoxLayout.boxMeasurePolicy(Alignment.TopStart, false)
					val compositeKeyHash = s.compoundKeyHash.hashCode()
					val localMap = s.currentCompositionLocalMap()
					val materialized = ComposeUiHelpers.materialize(graphicsed, s)
					val nodeFactory = ComposeNodeConstants.nodeFactory
					// Emits the box node: it is created on insertion and reused afterwards. Its
					// measure policy, locals, key hash and modifier are then updated before its
					// content is composed.
					s.startNode()
					if (s.inserting) {
						s.createNode(nodeFactory)
					} else {
						s.useNode()
					}
					ComposerHandle.update(policy, ComposeNodeConstants.setMeasurePolicy, s)
					ComposerHandle.update(localMap, ComposeNodeConstants.setLocalMap, s)
					val keyHashSetter = ComposeNodeConstants.setKeyHash
					// Written only on insertion or when the stored value differs, so an unchanged
					// hash is not written again.
					if (s.inserting || s.rememberedValue() != compositeKeyHash) {
						Helpers.applyKeyHash(compositeKeyHash, s, compositeKeyHash, keyHashSetter)
					}
					ComposerHandle.update(materialized, ComposeNodeConstants.setModifier, s)
					// The content for this entry's state goes inside the box, before end(true)
					// closes the node.
					updater.render(target, s, 0)
					s.end(true)
				} else {
					s.skipToGroupEnd()
				}
				return Unit
			}
			1 -> {
				val s = composer as Composer
				val code = (changed as Number).toInt()
				val refScope = scope as ConstraintLayoutScope
				// Unlike kind 0, this skips only when the flags report no change and the composer
				// is already skipping; otherwise the whole layout is rebuilt.
				if ((code and 3) == 2 && s.isSkipping()) {
					s.skipToGroupEnd()
					return Unit
				}
				(owner as MutableState2).setValue(Unit)
				// Sampled before reset so it can be compared once the children have set their
				// constraints.
				val d2 = refScope.helpersHashCode
				refScope.reset()
				s.startReplaceGroup(-166943624)
				// Refs come from a fresh scope in creation order: primary holds the image or icon,
				// secondary the label and tertiary the payload text.
				val innerScope = refScope.createRefs().scope as ConstraintLayoutScope
				val primaryRef = innerScope.createRef()
				val secondaryRef = innerScope.createRef()
				val tertiaryRef = innerScope.createRef()
				val profile = UserProfile.INSTANCE
				val empty = ComposerEmpty.EMPTY
				// Shows the profile image when there is one, else a drawable
				if (profile.imageUrl().length > 0) {
					s.startReplaceGroup(-166884415)
					var settersVal = s.rememberedValue()
					// Remembered once with no key, because the setter does not depend on any ref.
					if (settersVal === empty) {
						settersVal = ConstraintLambda.imageConstraints
						s.updateRememberedValue(settersVal)
					}
					val v4 = SizeModifiers.size(ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, primaryRef, settersVal as Function1<*, *>), 24)
					ComposeNodeFactory.remoteImage(profile.imageUrl(), v4, s, 48, 4088)
					s.end(false)
				} else {
					s.startReplaceGroup(-166535324)
					var settersVal = s.rememberedValue()
					if (settersVal === empty) {
						settersVal = ConstraintLambda.iconConstraints
						s.updateRememberedValue(settersVal)
					}
					val v5 = SizeModifiers.size(ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, primaryRef, settersVal as Function1<*, *>), 24)
					ImageComposable.image(ImageResources.painter(2131230872, 6, s), null, v5, null, null, 0f, null, s, 48, 120)
					s.end(false)
				}
				// The label's constraints depend on primaryRef and are rebuilt only when that ref
				// changes.
				val changedVal = s.changed(primaryRef)
				var settersVal = s.rememberedValue()
				if (changedVal || settersVal === empty) {
					settersVal = ConstraintBlock(primaryRef, 12)
					s.updateRememberedValue(settersVal)
				}
				val labelRef = ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, secondaryRef, settersVal as Function1<*, *>)
				val label = ComposeWidgetUtils.stringResource(2131951999, s)
				val d1s = TextStyles.titleStyle
				TextComposable.text(
					label, labelRef, Color2.contentColor,
					AppHelpers.sp(16),
					null, null, null, 0L, null, null, 0L, 0,
					false, 0, 0, d1s, s, 3456, 1572864, 65520,
				)
				// Likewise, the payload text is constrained from secondaryRef, the label.
				val changedVal1 = s.changed(secondaryRef)
				var settersVal1 = s.rememberedValue()
				if (changedVal1 || settersVal1 === empty) {
					settersVal1 = ConstraintBlock(secondaryRef, 13)
					s.updateRememberedValue(settersVal1)
				}
				val valueRef = ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, tertiaryRef, settersVal1 as Function1<*, *>)
				val g = TextStyles.valueStyle
				// The payload is cast to a nullable String, so a null payload reaches text as is.
				TextComposable.text(
					payload as String?, valueRef, Color2.contentColor,
					AppHelpers.sp(16),
					null, null, null, 0L, null, null,
					AppHelpers.sp(21),
					0, false, 0, 0, g, s, 3456, 1572870, 64496,
				)
				s.end(false)
				val d2a = refScope.helpersHashCode
				// A changed helpers hash means the constraints differ from before this pass, so
				// `callback` is scheduled as a side effect after composition rather than run now.
				if (d2a != d2) {
					ComposerHandle.sideEffect(callback as Function0<*>, s)
				}
				return Unit
			}
			2 -> {
				val s = composer as Composer
				val code = (changed as Number).toInt()
				val data = payload as FocusedTaskData
				val refScope = scope as ConstraintLayoutScope
				// Uses the same skip rule and owner write as kind 1.
				if ((code and 3) == 2 && s.isSkipping()) {
					s.skipToGroupEnd()
					return Unit
				}
				(owner as MutableState2).setValue(Unit)
				val d2 = refScope.helpersHashCode
				refScope.reset()
				s.startReplaceGroup(-182730180)
				val innerScope = refScope.createRefs().scope as ConstraintLayoutScope
				// d1a is the colour dot, d2a the title and d3s the subtitle.
				val d1a = innerScope.createRef()
				val d2a = innerScope.createRef()
				val d3s = innerScope.createRef()
				val mod1 = ModifierCompanion.Empty
				// A box of size 6 filled with the task's colour in a rounded(20) shape.
				val boxModifier = BackgroundKt.background(SizeModifiers.size(mod1, 6), data.color, CornerShapes.rounded(20))
				var settersVal2 = s.rememberedValue()
				if (settersVal2 === ComposerEmpty.EMPTY) {
					settersVal2 = FocusUi.boxConstraints
					s.updateRememberedValue(settersVal2)
				}
				val colorModifier = ConstraintLayoutScope.constrainAs(boxModifier, d1a, settersVal2 as Function1<*, *>)
				BoxLayout.box(colorModifier, s, 0)
				val prefixStr = data.title
				val spanStyle = TextStyles.bodyStyle
				val textColor = Color2.contentColor
				val textSpanStyle = TextStyle2.copy(spanStyle, textColor, AppHelpers.sp(16), null, 0L, null, 0, 0L, null, null, null, 16777212)
				// `or` evaluates both changed calls on every pass, so both refs are compared even
				// when the first already differs; the title depends on the dot and on the
				// subtitle.
				val changedVal3 = s.changed(d1a) or s.changed(d3s)
				var settersVal3 = s.rememberedValue()
				if (changedVal3 || settersVal3 === ComposerEmpty.EMPTY) {
					settersVal3 = BarChart(d1a, d3s, 11)
					s.updateRememberedValue(settersVal3)
				}
				val primaryWrap = ConstraintLayoutScope.constrainAs(mod1, d2a, settersVal3 as Function1<*, *>)
				// A one-slot format argument array, filled after the title is emitted.
				val args = arrayOfNulls<Any>(1)
				TextComposable.text(
					prefixStr, primaryWrap,
					0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, textSpanStyle, s,
					0, 3120, 55292,
				)
				// The task value formatted by FocusFormatter becomes the only argument of the
				// subtitle's string resource.
				args[0] = FocusFormatter.format(data.value)
				val days: String = ComposeWidgetUtils.formatStringResource(2131952456, args, s)
				// The subtitle uses the body style in the content colour at half alpha, while the
				// title keeps full alpha.
				val span3 = TextStyle2.copy(spanStyle, Color2.withAlpha(0.5f, textColor), AppHelpers.sp(16), null, 0L, null, 0, 0L, null, null, null, 16777212)
				var settersVal4 = s.rememberedValue()
				if (settersVal4 === ComposerEmpty.EMPTY) {
					settersVal4 = FocusUi.subtitleConstraints
					s.updateRememberedValue(settersVal4)
				}
				TextComposable.text(
					days, ConstraintLayoutScope.constrainAs(mod1, d3s, settersVal4 as Function1<*, *>),
					0L, 0L, null, null, null, 0L, null, null, 0L, 0,
					false, 0, 0, span3, s, 0, 0, 65532,
				)
				s.end(false)
				val d2a2 = refScope.helpersHashCode
				// Same side-effect rule as kind 1.
				if (d2a2 != d2) {
					ComposerHandle.sideEffect(callback as Function0<*>, s)
				}
				return Unit
			}
			else -> {
				val s = composer as Composer
				val code = (changed as Number).toInt()
				// Any kind other than 0, 1 or 2 lands here and expects a SingleExtraOp payload.
				val data = payload as SingleExtraOp
				val refScope = scope as ConstraintLayoutScope
				if ((code and 3) == 2 && s.isSkipping()) {
					s.skipToGroupEnd()
					return Unit
				}
				(owner as MutableState2).setValue(Unit)
				val d2 = refScope.helpersHashCode
				refScope.reset()
				s.startReplaceGroup(1116060480)
				val innerScope = refScope.createRefs().scope as ConstraintLayoutScope
				// Five refs: anchor1 is the title, anchor2 the description, anchor3 the rounded
				// background, anchor4 the small rotated square and anchor5 a spacer.
				val anchor1 = innerScope.createRef()
				val anchor2 = innerScope.createRef()
				val anchor3 = innerScope.createRef()
				val anchor4 = innerScope.createRef()
				val anchor5 = innerScope.createRef()
				// The square's constraints are built from anchor3, so they are rebuilt when the
				// background ref changes.
				val changedVal5 = s.changed(anchor3)
				var settersVal5 = s.rememberedValue()
				val empty = ComposerEmpty.EMPTY
				if (changedVal5 || settersVal5 === empty) {
					val constraintBlock = ConstraintLayoutBlock(anchor3, 7)
					s.updateRememberedValue(constraintBlock)
					settersVal5 = constraintBlock
				}
				// A square of size 14, rotated 45 degrees and filled with the same colour as the
				// rounded background box.
				val boxModifier = BackgroundKt.background(
					ModifierExtensions.rotate(
						SizeModifiers.size(ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, anchor4, settersVal5 as Function1<*, *>), 14),
						45.0f,
					),
					ColorUtils.fromArgb(4292866047L),
					ColorUtils.rectangleShape,
				)
				BoxLayout.box(boxModifier, s, 0)
				var settersVal6 = s.rememberedValue()
				if (settersVal6 === empty) {
					settersVal6 = SpreadConstraint.backgroundConstraints
					s.updateRememberedValue(settersVal6)
				}
				val canvas = ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, anchor3, settersVal6 as Function1<*, *>)
				BoxLayout.box(BackgroundKt.background(canvas, ColorUtils.fromArgb(4292866047L), CornerShapes.rounded(18)), s, 0)
				var settersVal6a = s.rememberedValue()
				if (settersVal6a === empty) {
					settersVal6a = SpreadConstraint.titleConstraints
					s.updateRememberedValue(settersVal6a)
				}
				val prefixBox = ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, anchor1, settersVal6a as Function1<*, *>)
				// The title and description text come from resource ids on the payload.
				val title = ComposeWidgetUtils.stringResource(data.titleRes, s)
				val ingredients = TextStyle2.copy(
					TextStyles.titleStyle, 0L, AppHelpers.sp(17),
					null, 0L, null, 0,
					AppHelpers.sp(20),
					null, null, null, 16646141,
				)
				TextComposable.text(title, prefixBox, Color2.contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, ingredients, s, 384, 0, 65528)
				// The description is constrained from the title ref, and the spacer at anchor5
				// from the description ref.
				val changedVal6b = s.changed(anchor1)
				var settersVal6b = s.rememberedValue()
				if (changedVal6b || settersVal6b === empty) {
					val constraintBlock = ConstraintLayoutBlock(anchor1, 8)
					s.updateRememberedValue(constraintBlock)
					settersVal6b = constraintBlock
				}
				val secondaryRef = ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, anchor2, settersVal6b as Function1<*, *>)
				val headerStr = ComposeWidgetUtils.stringResource(data.descriptionRes, s)
				val headerText = TextStyle2.copy(
					TextStyles.captionStyle, 0L, AppHelpers.sp(14),
					null, 0L, null, 0,
					AppHelpers.sp(18),
					null, null, null, 16646141,
				)
				TextComposable.text(
					headerStr, secondaryRef, Palette.textSecondary,
					0L, null, null, null, 0L,
					null, null, 0L, 0, false, 0, 0, headerText, s, 384, 0, 65528,
				)
				val changedVal6c = s.changed(anchor2)
				var settersVal6c = s.rememberedValue()
				if (changedVal6c || settersVal6c === empty) {
					val constraintBlock = ConstraintLayoutBlock(anchor2, 9)
					s.updateRememberedValue(constraintBlock)
					settersVal6c = constraintBlock
				}
				val hitRef = ConstraintLayoutScope.constrainAs(ModifierCompanion.Empty, anchor5, settersVal6c as Function1<*, *>)
				// An empty box 16 high, placed by the spacer constraints.
				BoxLayout.box(SizeModifiers.height(hitRef, 16), s, 0)
				s.end(false)
				val d2a3 = refScope.helpersHashCode
				// Same side-effect rule as kind 1.
				if (d2a3 != d2) {
					ComposerHandle.sideEffect(callback as Function0<*>, s)
				}
				return Unit
			}
		}
	}
}
