package app.ui.topbar

import androidx.compose.runtime.Composable
import common.IconLabelRow

/** A full-screen page's top bar: its back icon runs [onBack]. */
@Composable
fun TopBar(onBack: () -> Unit) = IconLabelRow(onClick = onBack)
