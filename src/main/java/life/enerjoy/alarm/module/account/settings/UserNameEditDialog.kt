package life.enerjoy.alarm.module.account.settings

import account.DialogLambda
import account.FieldDecoration
import actions.DoneAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.y_2
import callbacks.ForwardingLambda
import callbacks.RestartLambda
import clickable.ClickModifiers
import clicks.ClickLambda
import com.bumptech.glide.f_2
import compose.ComposeViews
import ad.compose.ContentLambda
import dialog.BaseDialog
import effects.LaunchedLambda
import fields.PlainTextField
import focusing.FocusRequester
import app.ui.theme.AppTextStyles
import format.Concat
import graphics.Colors
import app.util.Helpers
import compose.runtime.ComposableLambda
import holders.ComposableLambdas
import image.Images
import input.KeyboardOptions
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.InsetsPadding
import app.ui.lambdas.TextFieldDefaults
import material.Texts
import node.NodeSetters
import overlay.Containers
import padding.PaddingModifiers
import profile.ProfileViewModel
import providers.InitializerLambda
import providers.ProducerLambda
import resources.Painters
import restart.ContentRestartLambda
import runtime.Composer
import runtime.Composers
import runtime.Effects
import runtime.MutableState
import runtime.State
import state.StateHolder
import strings.StringResources
import style.TextAlign
import tasks.FocusRequestTask
import textstyle.TextStyle
import ui.Alignments
import ui.ComposedModifiers
import ui.HorizontalAlignment
import ui.Modifier
import A0.ModifierCompanion
import viewmodel.ViewModelLazy

/**
 * Hosts a Compose view. Content seeds an editable name from state.account.userName and shows its
 * length against 20.
 */
class UserNameEditDialog : BaseDialog() {

    /**
     * ViewModelLazy resolves the ProfileViewModel on first access, not when the dialog is
     * constructed.
     */
    @JvmField
    val viewModel = run {
        val ownerProducer = DialogLambda(this, 0)
        val storeProducer = ProducerLambda(14)
        val extrasProducer = DialogLambda(this, 1)
        Lazies.create(InitializerLambda(15))
        ViewModelLazy(ProfileViewModel::class, storeProducer, ownerProducer, extrasProducer)
    }

    @JvmField
    val stateHolder = StateHolder(4)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val content = ContentLambda(this, 14)
        return ComposeViews.create(context, ComposableLambda(899316246, true, content))
    }

    override fun getScreenName(): String {
        return "UserNameEdit"
    }

    override fun getThemeResId(): Int {
        return 2132017480
    }

    override fun getToolbarThemeResId(): Int {
        return 2132017440
    }

    /**
     * Remembered slots are read in a fixed order, so adding, removing or reordering a
     * rememberedValue call shifts every later slot.
     */
    fun NameField(
        modifier: Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(-1807437232)
        var dirty: Int
        // Each parameter has a 3-bit slot: 0x6 is modifier, 0x30 is value and 0x180 is
        // onValueChange. When the caller left a slot at 0, the composer is asked. 4, 32 and 256
        // mean changed; 2, 16 and 128 mean unchanged.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(value)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onValueChange)) 256 else 128)
        }
        val notChanged = 0
        // The body is skipped only when all three slots say unchanged and bit 0 is clear, since 2
        // | 16 | 128 = 0x92 = 146.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            var focusRequesterSlot = composer.rememberedValue()
            val empty = Composers.EMPTY
            // The requester is created once, so the field and the focus task keep the same
            // instance across recompositions.
            if (focusRequesterSlot === empty) {
                focusRequesterSlot = FocusRequester()
                composer.updateRememberedValue(focusRequesterSlot)
            }
            val focusRequester = focusRequesterSlot as FocusRequester
            val fieldModifier = androidx.compose.ui.focus.a_2.a(d_2.d(modifier, 1.0f), focusRequester)
            val textStyle = TextStyle.copy(
                AppTextStyles.primary, 0L, f_2.M(24), null, 0L, null, 3, f_2.M(28), null, null, null, 16613373
            )
            val textFieldDefaults = TextFieldDefaults.instance
            val black = Colors.BLACK
            val transparent = Colors.TRANSPARENT
            val colors = TextFieldDefaults.colors(
                black, 0L, transparent, black, transparent, transparent, transparent, transparent, composer, 2096658
            )
            val keyboardOptions = KeyboardOptions(1, 123)
            val letterSpacing = f_2.L(0.5)
            val lineHeight = f_2.M(20)
            // Only a reported change of onValueChange (256 in its slot) rebuilds the forwarding
            // lambda. Otherwise the field keeps getting the same callback instance.
            val onChangeChanged = if ((dirty and 0x380) == 256) 1 else notChanged
            var onChangeSlot = composer.rememberedValue()
            if (onChangeChanged != 0 || onChangeSlot === empty) {
                onChangeSlot = ForwardingLambda(12, onValueChange)
                composer.updateRememberedValue(onChangeSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val onChange = onChangeSlot as (String) -> Unit
            // Only value's slot (dirty and 0x70) is passed on from this function's flags; the
            // other bits are fixed.
            PlainTextField.render(
                fieldModifier, value, colors, textStyle, FieldDecoration.instance, keyboardOptions, null, false, null,
                0, 0, letterSpacing, lineHeight, 0, onChange, composer, (dirty and 0x70) or 0x1b0000
            )
            // Created once and bound to the same focusRequester that is attached to the field
            // above.
            var focusTaskSlot = composer.rememberedValue()
            if (focusTaskSlot === empty) {
                focusTaskSlot = FocusRequestTask(focusRequester, null, 1)
                composer.updateRememberedValue(focusTaskSlot)
            }
            // Requests focus for the field once it enters the composition
            Effects.launchedEffect(Unit, focusTaskSlot as Function2<*, *, *>, composer)
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null scope gets a block that re-invokes NameField with the same arguments and the
        // original changed flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartLambda(this, modifier, value, onValueChange, changed, 8)
        }
    }

    fun Content(
        modifier: Modifier,
        state: ProfileViewModel,
        onBack: (String) -> Unit,
        onDone: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.startRestartGroup(417887824)
        // The modifier slot is forced to 6, so its unchanged bit is always set. Skipping then
        // depends on state, onBack, onDone and this all being unchanged: 0x2493 masked against
        // 9362 (0x2492).
        val dirty = changed or 6 or (if (composer.changedInstance(state)) 32 else 16) or
                (if (composer.changedInstance(onBack)) 256 else 128) or
                (if (composer.changedInstance(onDone)) 2048 else 1024) or
                (if (composer.changedInstance(this)) 16384 else 8192)
        val restartModifier: Modifier
        if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
            var nameSlot = composer.rememberedValue()
            val empty = Composers.EMPTY
            // The name is seeded from the account only while the slot is empty. Later changes to
            // userName do not overwrite typed text while this stays composed.
            if (nameSlot === empty) {
                nameSlot = Effects.mutableStateOf(state.account.userName.getValue())
                composer.updateRememberedValue(nameSlot)
            }
            val nameState = nameSlot as MutableState<*>
            val baseModifier = ModifierCompanion.instance
            val backgroundTarget = InsetsPadding.insetPadding(baseModifier).then(d_2.c)
            val white = Colors.WHITE
            val cornerRadius = 16f
            // Only the top corners are rounded, at 16; the bottom corners stay square.
            val boxModifier = androidx.compose.foundation.a_2.b(
                backgroundTarget, white, CornerShapes.rounded(cornerRadius, cornerRadius, 0.0f, 0.0f, 12)
            )
            val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(boxModifier, composer)
            val constructor = NodeSetters.Constructor
            // A node is created on first composition and reused afterwards. Each start must be
            // matched by composer.end(true): 281 closes the column and 304 closes this box.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.SetMeasurePolicy
            Effects.setNode(boxPolicy, setMeasurePolicy, composer)
            val setCompositionLocals = NodeSetters.SetCompositionLocals
            Effects.setNode(localMap, setCompositionLocals, composer)
            val setKeyHash = NodeSetters.SetKeyHash
            // The key hash is written only on insert or when the stored hash differs, which avoids
            // redundant node updates.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Helpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.SetModifier
            Effects.setNode(materialized, setModifier, composer)
            val closeModifier = PaddingModifiers.padding(baseModifier, 12f, 22f, 0.0f, 0.0f, 12)
            // The close click lambda is rebuilt only when onDone is reported changed (2048 within
            // 0x1c00).
            val onDoneChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
            var closeSlot = composer.rememberedValue()
            if (onDoneChanged != 0 || closeSlot === empty) {
                closeSlot = ClickLambda(16, onDone)
                composer.updateRememberedValue(closeSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val iconModifier = d_2.o(ClickModifiers.clickable(3, closeModifier, closeSlot as () -> Unit, false), 32f)
            Images.image(
                Painters.painterResource(2131230890, 6, composer), null, iconModifier, null, null, 0.0f, null,
                composer, 48, 120
            )
            val columnModifier = d_2.d(PaddingModifiers.padding(baseModifier, 0.0f, 80f, 0.0f, 0.0f, 13), 1.0f)
            val horizontalAlignment: HorizontalAlignment = Alignments.CenterHorizontally
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.Top, horizontalAlignment, composer, 48)
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap()
            val columnMaterialized = ComposedModifiers.materialize(columnModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Effects.setNode(columnPolicy, setMeasurePolicy, composer)
            Effects.setNode(columnLocalMap, setCompositionLocals, composer)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                Helpers.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Effects.setNode(columnMaterialized, setModifier, composer)
            val title = StringResources.stringResource(2131952045, composer)
            val titleColor = Colors.BLACK
            val titleStyle = TextStyle.copy(
                AppTextStyles.primary, 0L, f_2.M(26), null, 0L, null, 0, f_2.M(32), null, null, null, 16646141
            )
            Texts.text(
                title, null, titleColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, titleStyle,
                composer, 384, 0, 65018
            )
            val fieldModifier = PaddingModifiers.padding(baseModifier, 0.0f, 96f, 0.0f, 0.0f, 13)
            val value = nameState.getValue() as String
            var setterSlot = composer.rememberedValue()
            // Created once. It captures only nameState, which is itself remembered, so it never
            // needs rebuilding.
            if (setterSlot === empty) {
                setterSlot = StateSetter(7, nameState)
                composer.updateRememberedValue(setterSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val onNameChange = setterSlot as (String) -> Unit
            val name: State<*> = nameState
            NameField(fieldModifier, value, onNameChange, composer, ((dirty shr 3) and 0x1c00) or 0x180)
            // Character counter shown under the field
            val counter = Concat.intWithSuffix((name.getValue() as String).length, "/20")
            val counterColor = Colors.withAlpha(0.2f, titleColor)
            val counterStyle = TextStyle.copy(
                AppTextStyles.secondary, 0L, f_2.M(14), null, 0L, null, 0, f_2.M(17), null, null, null, 16646141
            )
            Texts.text(
                counter, null, counterColor, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                counterStyle, composer, 384, 0, 65018
            )
            // The column must be closed here so that the container added next becomes a child of
            // the box, not the column.
            composer.end(true)
            // Starts false. The same MutableState instance is handed to both DoneAction and the
            // launched task.
            var flagSlot = composer.rememberedValue()
            if (flagSlot === empty) {
                flagSlot = Effects.mutableStateOf(false)
                composer.updateRememberedValue(flagSlot)
            }
            val flagState = flagSlot as MutableState<*>
            val bottomCenter = Alignments.BottomCenter
            Containers.container(
                androidx.compose.foundation.layout.b.a.a(baseModifier, bottomCenter),
                ComposableLambdas.remember(846576475, DoneAction(onBack, name, flagState, 13), composer),
                composer,
                48
            )
            val lifecycleOwner = composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as y_2
            // The task is rebuilt when either the dialog instance or the lifecycle owner instance
            // changes.
            val effectChanged = composer.changedInstance(this) or composer.changedInstance(lifecycleOwner)
            var effectSlot = composer.rememberedValue()
            if (effectChanged || effectSlot === empty) {
                val task = LaunchedLambda(this, lifecycleOwner, flagState, null, 13)
                composer.updateRememberedValue(task)
                effectSlot = task
            }
            Effects.launchedEffect(Unit, effectSlot as Function2<*, *, *>, composer)
            composer.end(true)
            restartModifier = baseModifier
        } else {
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        // A non-null scope gets a block that re-runs Content with the same callbacks and original
        // changed flags.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ContentRestartLambda(this, restartModifier, state, onBack, onDone, changed)
        }
    }
}
