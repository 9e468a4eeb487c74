package app.ui

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The bottom sheet of the user's info (LazyFactory kind 26 makes it; nothing in the start closure shows it). */
class UserInfoSheet : BottomSheetDialogFragment()
