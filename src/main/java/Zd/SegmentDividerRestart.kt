@file:Suppress("ClassName")

package Zd

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.timepicker.SegmentDivider

/** SegmentDivider's restart (kind 2). */
class SegmentDividerRestart(private val modifier: Modifier?, private val visible: Boolean, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p2: Int) = SegmentDivider(modifier, visible, composer, n0.c_2.F(changed or 1))
}
