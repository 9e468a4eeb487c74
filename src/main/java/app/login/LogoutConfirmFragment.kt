/*
 * Dialog fragment that shows a Compose confirmation dialog, for deleting the account when
 * appleEnabledState is true and for logging out otherwise. onCreateView wraps DialogContent in a
 * Compose view, with LogoutConfirmLambda kinds 0 and 1 as the confirm and cancel actions.
 * DialogContent computes change bits for its arguments, picks one of two string sets and renders
 * LoginScreensKt.ConfirmDialog. It then registers itself to restart with the same actions.
 */
package app.login

import androidx.compose.runtime.Composer
import app.barcode.BarcodeWriter
import app.detail.compose.ArgLookupFunction
import app.dialog.BaseDialogFragment
import app.ui.login.LoginScreensKt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import life.enerjoy.alarm.R
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.composableLambdaInstance

class LogoutConfirmFragment : BaseDialogFragment() {
    /**
     * Computed on first read without locking, so it must be read from a single thread;
     * DialogContent reads it during composition.
     */
    @JvmField
    val appleEnabledState = lazy(LazyThreadSafetyMode.NONE, ArgLookupFunction(this, 6))

    fun getCancelStringResId(): Int = R.style.FullScreenDialogTheme

    fun getConfirmStringResId(): Int = R.style.BottomDialogWindowAnimation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        BarcodeWriter.createComposeView(
            requireContext(),
            composableLambdaInstance(-595845610, true, { c: androidx.compose.runtime.Composer, _: Int -> DialogContent(Modifier, LogoutConfirmLambda(this, 0) as () -> Unit, LogoutConfirmLambda(this, 1) as () -> Unit, c, 0) }),
        )

    override fun tag(): String = "LogoutConfirm"

    fun DialogContent(
        modifier: androidx.compose.ui.Modifier?,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        i: Int,
    ) {
        composer.startRestartGroup(-686913548)
        // Three bits per argument: onConfirm at bits 4-6 (32 changed, 16 same), onCancel at 7-9
        // (256/128) and this at 10-12 (2048/1024). The value 6 fills the modifier's bits.
        val dirty =
            i or 6 or
                (if (composer.changedInstance(onConfirm)) 32 else 16) or
                (if (composer.changedInstance(onCancel)) 256 else 128) or
                (if (composer.changedInstance(this)) 2048 else 1024)
        val a: androidx.compose.ui.Modifier?
        if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val usesAppleLogin = appleEnabledState.value as Boolean
            val modifierCompanion = Modifier
            if (usesAppleLogin) {
                composer.startReplaceGroup(1677850755)
                val title = C1.ComposeStrings.string(R.string.account_delete_title, composer)
                val apiError = C1.ComposeStrings.string(R.string.account_delete_desc, composer)
                val afterTitle = C1.ComposeStrings.string(R.string.account_delete_confirm, composer)
                val dispatchLogo = C1.ComposeStrings.string(R.string.add_water_calculator_text_0026, composer)
                // Shifting by 15 moves onConfirm's bits 4-6 to 19-21 and onCancel's bits 7-9 to
                // 22-24, which the two masks keep. 6 is added for the first argument.
                val shifted = dirty shl 15
                LoginScreensKt.ConfirmDialog(
                    modifierCompanion,
                    title,
                    apiError,
                    afterTitle,
                    dispatchLogo,
                    onConfirm,
                    onCancel,
                    composer,
                    (0x380000 and shifted) or 6 or (0x1c00000 and shifted),
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1678374376)
                val title = C1.ComposeStrings.string(R.string.logout_confirm_title, composer)
                val apiError = C1.ComposeStrings.string(R.string.logout_confirm_desc, composer)
                val afterTitle = C1.ComposeStrings.string(R.string.account_logout, composer)
                val dispatchLogo = C1.ComposeStrings.string(R.string.add_water_calculator_text_0026, composer)
                val shifted = dirty shl 15
                LoginScreensKt.ConfirmDialog(
                    modifierCompanion,
                    title,
                    apiError,
                    afterTitle,
                    dispatchLogo,
                    onConfirm,
                    onCancel,
                    composer,
                    (0x380000 and shifted) or 6 or (0x1c00000 and shifted),
                )
                composer.endReplaceGroup()
            }
            // a is the modifier a restart passes back: the companion when the body ran, otherwise
            // the argument received.
            a = modifierCompanion
        } else {
            composer.skipToGroupEnd()
            a = modifier
        }
        // A null scope means there is nothing to restart. Otherwise the restart calls
        // DialogContent with i or 1, setting bit 0 to force the body to run.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope { c: androidx.compose.runtime.Composer, _: Int -> DialogContent(a, onConfirm, onCancel, c, i or 1) }
        }
    }
}
