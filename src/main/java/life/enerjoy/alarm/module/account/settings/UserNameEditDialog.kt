/*
 * Shows a full-screen dialog where the user edits a display name, driving Compose through direct
 * Composer calls for groups, remembered slots and layout nodes. onCreateView hosts Content, which
 * copies the view model's userName into local state once, then builds a white rounded box. The box
 * holds a back arrow, a column with the title, NameField and a length counter, and a bottom
 * DoneButton. NameField focuses its TextField on entry and writes each edit back into Content's
 * state, which redraws the counter. The back arrow calls dismiss(), while DoneButton receives the
 * UserNameCallback, the name state and a flag state it shares with ShowDoneTask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package life.enerjoy.alarm.module.account.settings

import account.DialogLambda
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwner
import animation.ScopeStoreSupplier
import animation.ScreenLifecycleObserver
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.compose.compose
import app.coroutine3.ProfileViewModel
import app.dialog.BaseDialogFragment as BaseDialog
import app.ui.theme.AppTextStyles
import life.enerjoy.alarm.R

/**
 * A dialog fragment with the full-screen theme that slides in with the bottom window animation.
 */
class UserNameEditDialog : BaseDialog() {

    /**
     * Runs when the dialog object is constructed: it registers a ScreenLifecycleObserver on the
     * fragment lifecycle and returns a ViewModelLazy, so the ProfileViewModel is only created at
     * the first read of viewModel.value inside the composition.
     */
    @JvmField
    val viewModel = run {
        val ownerProducer = DialogLambda(this, 0)
        val storeProducer = ScopeStoreSupplier(14)
        val extrasProducer = DialogLambda(this, 1)
        lifecycle.addObserver(ScreenLifecycleObserver(15))
        // ViewModelLazy takes the store, factory and extras producers in that order, so each cast
        // must match its position.
        ViewModelLazy(
            ProfileViewModel::class,
            storeProducer as () -> androidx.lifecycle.ViewModelStore,
            ownerProducer as () -> androidx.lifecycle.ViewModelProvider.Factory,
            extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras
        )
    }

    @JvmField
    val stateHolder = mutableStateOf(4)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // Content gets a bare Modifier, the view model, a UserNameCallback bound to this dialog as
        // the name handler and dismiss() as the close action; changed is 0, so Content compares
        // every argument itself.
        return createComposeView(context) {
            Content(Modifier, viewModel.value, account.settings.ui.UserNameCallback(this, 0) as (String) -> Unit, { dismiss() }, currentComposer, 0)
        }
    }

    override fun getScreenName(): String {
        return "UserNameEdit"
    }

    override fun getThemeResId(): Int {
        return R.style.FullScreenDialogTheme
    }

    override fun getWindowAnimations(): Int {
        return R.style.BottomDialogWindowAnimation
    }

    /**
     * Draws a single-line centred TextField with a transparent container and no indicator lines,
     * asks for focus once when it enters the composition, and forwards each edit to onValueChange.
     * Remembered slots are read in a fixed order (FocusRequester, change lambda, focus task), so
     * adding or moving a remember call shifts what each later read returns.
     */
    fun NameField(
        modifier: Modifier,
        value: String,
        onValueChange: (String) -> Unit,
        composer0: Composer,
        changed: Int
    ) {
        // The group key must stay the same so the runtime can match this call's slots across
        // compositions.
        val composer = composer0.startRestartGroup(-1807437232)
        var dirty: Int
        // Each parameter has a three-bit field in dirty above bit 0: modifier is 2 (same) or 4
        // (changed), value 16 or 32, onValueChange 128 or 256. Only a field the caller left at 0
        // is filled in by comparing with the remembered value.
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
        // Masking with 0x93 keeps bit 0 and each "same" bit, and the result is 146 (2+16+128) only
        // when all three parameters are unchanged. For example, a dirty of 0x192 skips the body,
        // while new text sets 32 instead of 16 and runs it.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            var focusRequesterSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (focusRequesterSlot === empty) {
                focusRequesterSlot = FocusRequester()
                composer.updateRememberedValue(focusRequesterSlot)
            }
            val focusRequester = focusRequesterSlot as FocusRequester
            // This is the same FocusRequester that the remembered focus task holds, so both must
            // come from the one slot.
            val fieldModifier = modifier.fillMaxWidth(1.0f).focusRequester(focusRequester)
            val textStyle = AppTextStyles.primary.copy(fontSize = 24.sp, textAlign = TextAlign.Center, lineHeight = 28.sp)
            val black = Color.Black
            val transparent = Color.Transparent
            val colors = composer.compose {
                TextFieldDefaults.colors(
                    focusedTextColor = black, unfocusedTextColor = black,
                    focusedContainerColor = transparent, unfocusedContainerColor = transparent,
                    cursorColor = black,
                    focusedIndicatorColor = transparent, unfocusedIndicatorColor = transparent,
                )
            }
            val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
            val letterSpacing = 0.5.sp
            val lineHeight = 20.sp
            // The change lambda is rebuilt only on first composition or when the onValueChange
            // field reads exactly 256 (changed). Otherwise the remembered lambda is reused.
            val onChangeChanged = if ((dirty and 0x380) == 256) 1 else notChanged
            var onChangeSlot = composer.rememberedValue()
            if (onChangeChanged != 0 || onChangeSlot === empty) {
                onChangeSlot = { text: String -> onValueChange(text) }
                composer.updateRememberedValue(onChangeSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val onChange = onChangeSlot as (String) -> Unit
            composer.compose {
                TextField(
                    value, onChange, fieldModifier,
                    textStyle = textStyle.copy(letterSpacing = letterSpacing),
                    keyboardOptions = keyboardOptions,
                    singleLine = true,
                    colors = colors,
                )
            }
            var focusTaskSlot = composer.rememberedValue()
            if (focusTaskSlot === empty) {
                // Created once, so the Unit-keyed effect below always receives this task for as
                // long as the field stays in the composition.
                focusTaskSlot = FocusRequestTask(focusRequester)
                composer.updateRememberedValue(focusTaskSlot)
            }
            // Requests focus for the field once it enters the composition
            composer.compose { LaunchedEffect(Unit, focusTaskSlot as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // When only this scope recomposes, NameField is called again with the same arguments
            // and bit 0 set, which makes the body run.
            scope.updateScope { c, _ -> NameField(modifier, value, onValueChange, c, updateChangedFlags(changed or 1)) }
        }
    }

    /**
     * Builds the dialog body. The shown and counted name lives in nameState, which is seeded from
     * state.userName and afterwards changed only by NameField edits. The modifier argument is
     * never applied, because layout always starts from Modifier.
     */
    fun Content(
        modifier: Modifier,
        state: ProfileViewModel,
        onBack: (String) -> Unit,
        onDone: () -> Unit,
        composer0: Composer,
        changed: Int
    ) {
        val composer = composer0.startRestartGroup(417887824)
        // The modifier field is fixed at 6 and the rest are compared: state 16/32, onBack 128/256,
        // onDone 1024/2048 and this dialog 8192/16384. The body is skipped only when masking with
        // 0x2493 gives 9362, meaning every field reads as the same and bit 0 is clear.
        val dirty = changed or 6 or (if (composer.changedInstance(state)) 32 else 16) or
                (if (composer.changedInstance(onBack)) 256 else 128) or
                (if (composer.changedInstance(onDone)) 2048 else 1024) or
                (if (composer.changedInstance(this)) 16384 else 8192)
        val restartModifier: Modifier
        if (composer.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            var nameSlot = composer.rememberedValue()
            val empty = Composer.Empty
            if (nameSlot === empty) {
                // Read only while the slot is empty, so a userName change in the view model after
                // the first composition does not reach the field.
                nameSlot = mutableStateOf(state.userName.value)
                composer.updateRememberedValue(nameSlot)
            }
            val nameState = nameSlot as MutableState<*>
            val baseModifier = Modifier
            // imePadding comes before fillMaxSize so the box is lifted above the keyboard and the
            // bottom done area stays visible while typing.
            val backgroundTarget = baseModifier.imePadding().then(Modifier.fillMaxSize())
            val white = Color.White
            val cornerRadius = 16f
            val boxModifier = backgroundTarget.background(
                white, RoundedCornerShape(topStart = cornerRadius.dp, topEnd = cornerRadius.dp)
            )
            // Children start at the top-left of the box, and the box's minimum size is not passed
            // down to them.
            val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            val constructor = ComposeUiNode.Constructor
            // A node is created on first composition and reused afterwards. Each start must be
            // matched by composer.endNode(): the first closes the column and the second this box.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(localMap, setCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only on insertion or when it differs from the
            // remembered value, which saves a node update on ordinary recompositions.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(materialized, setModifier)
            val closeModifier = baseModifier.padding(start = 12.dp, top = 22.dp)
            // The close lambda is rebuilt only on first composition or when the onDone field reads
            // exactly 2048.
            val onDoneChanged = if ((dirty and 0x1c00) == 2048) 1 else 0
            var closeSlot = composer.rememberedValue()
            if (onDoneChanged != 0 || closeSlot === empty) {
                closeSlot = { onDone() }
                composer.updateRememberedValue(closeSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val iconModifier = closeModifier.clickable(onClick = closeSlot as () -> Unit).size(32.dp)
            composer.compose { Image(painterResource(R.drawable.ic_back_arrow), null, iconModifier) }
            // The 80dp top padding places the column below the back arrow, which sits at 22dp with
            // a 32dp size, and the column centres its children horizontally.
            val columnModifier = baseModifier.padding(top = 80.dp).fillMaxWidth(1.0f)
            val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
            val columnPolicy = composer.compose { columnMeasurePolicy(Arrangement.Top, horizontalAlignment) }
            val columnKeyHash = composer.compoundKeyHash.hashCode()
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            val title = composer.compose { stringResource(R.string.account_name_edit_title) }
            val titleColor = Color.Black
            val titleStyle = AppTextStyles.primary.copy(fontSize = 26.sp, lineHeight = 32.sp)
            composer.compose { Text(title, color = titleColor, textAlign = TextAlign.Center, style = titleStyle) }
            val fieldModifier = baseModifier.padding(top = 96.dp)
            val value = nameState.value as String
            var setterSlot = composer.rememberedValue()
            // Remembered once; the lambda writes into nameState, which recomposes Content so that
            // NameField gets the new text.
            if (setterSlot === empty) {
                setterSlot = { text: String -> (nameState as MutableState<String>).value = text }
                composer.updateRememberedValue(setterSlot)
            }
            @Suppress("UNCHECKED_CAST")
            val onNameChange = setterSlot as (String) -> Unit
            val name: State<*> = nameState
            // 0x180 sets onValueChange's field to 3, so NameField neither compares that lambda nor
            // rebuilds its own wrapper; the modifier and value fields stay 0 and are compared
            // there. Shifting dirty by 3 moves this dialog's bits 13–15 down to bits 10–12.
            NameField(fieldModifier, value, onNameChange, composer, ((dirty shr 3) and 0x1c00) or 0x180)
            // Character counter shown under the field
            val counter = (name.value as String).length.toString() + "/20"
            // The counter reads name, so every edit changes it; a four-letter name shows 4/20. It
            // is drawn in black at 20% alpha.
            val counterColor = titleColor.copy(alpha = 0.2f)
            val counterStyle = AppTextStyles.secondary.copy(fontSize = 14.sp, lineHeight = 17.sp)
            composer.compose { Text(counter, color = counterColor, textAlign = TextAlign.Center, style = counterStyle) }
            // Closes the column node, so the done area below becomes a child of the box rather
            // than of the column.
            composer.endNode()
            // A false flag state, remembered once and handed to both DoneButton and ShowDoneTask,
            // which makes it the link between the two.
            var flagSlot = composer.rememberedValue()
            if (flagSlot === empty) {
                flagSlot = mutableStateOf(false)
                composer.updateRememberedValue(flagSlot)
            }
            val flagState = flagSlot as MutableState<*>
            val bottomCenter = Alignment.BottomCenter
            composer.compose {
                // BoxScopeInstance supplies align, which pins the done area to the bottom centre
                // of the box.
                Box(with(BoxScopeInstance) { baseModifier.align(bottomCenter) }) {
                    DoneButton(onBack, name, flagState)
                }
            }
            val lifecycleOwner = composer.consume(LocalLifecycleOwner)
            // The task is recreated when this dialog or the LocalLifecycleOwner changes.
            val effectChanged = composer.changedInstance(this) or composer.changedInstance(lifecycleOwner)
            var effectSlot = composer.rememberedValue()
            if (effectChanged || effectSlot === empty) {
                val task = ShowDoneTask(lifecycleOwner, flagState)
                composer.updateRememberedValue(task)
                effectSlot = task
            }
            composer.compose { LaunchedEffect(Unit, effectSlot as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
            composer.endNode()
            restartModifier = baseModifier
        } else {
            // Skipping leaves the existing nodes and slots in place, and the restart lambda then
            // reuses the caller's modifier.
            composer.skipToGroupEnd()
            restartModifier = modifier
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart lambda calls Content again with bit 0 set so the body runs.
            scope.updateScope { c, _ -> Content(restartModifier, state, onBack, onDone, c, updateChangedFlags(changed or 1)) }
        }
    }
}
