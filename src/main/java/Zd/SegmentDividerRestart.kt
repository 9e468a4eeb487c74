@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "ClassName")

package Zd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timepicker.SegmentDivider
import androidx.compose.runtime.updateChangedFlags

/** SegmentDivider's restart (kind 2). */
class SegmentDividerRestart(private val modifier: Modifier?, private val visible: Boolean, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) = SegmentDivider(modifier, visible, composer, updateChangedFlags(changed or 1))
}
