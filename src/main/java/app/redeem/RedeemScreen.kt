package app.redeem

import androidx.compose.runtime.Composable

/** The redeem dialog's page: the gift-code page; its close icon and its success page's button close the dialog. */
@Composable
fun RedeemScreen(dialog: RedeemDialog) = GiftCodeDialog(onClose = { dialog.dismiss() })
