package Zc

/** The app's dialog base class under its R8 name. */
typealias a_2 = app.dialog.BaseDialogFragment
