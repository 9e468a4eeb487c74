package life.enerjoy.alarm.module.account.settings

/** The profile edit events the name dialog follows. */
val UserNameEditDialog.nameEvents get() = viewModel.value.editEvents
