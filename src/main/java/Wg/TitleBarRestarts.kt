@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Wg

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** SimpleTitleBar's restart: composes it again with the same arguments. */
class SimpleTitleBarRestart(
    private val modifier: androidx.compose.ui.Modifier?, private val iconRes: Int, private val titleRes: Int?, private val enabled: Boolean,
    private val listState: androidx.compose.foundation.lazy.LazyListState?, private val barHeight: Int, private val topOffset: Int, private val extraHeight: Int,
    private val animateTitle: Boolean, private val showTitle: Function1<Int, Boolean>?, private val onActionClick: Function0<Unit>?,
    private val onBackClick: Function0<Unit>?, private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = app.ui5.SimpleTitleBar(
        modifier, iconRes, titleRes, enabled, listState, barHeight, topOffset, extraHeight, animateTitle, showTitle,
        onActionClick, onBackClick, composer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
    )
}

/** TitleBar's restart: composes it again with the same arguments. */
class TitleBarRestart(
    private val modifier: androidx.compose.ui.Modifier?, private val iconRes: Int, private val title: String?, private val titleRes: Int?,
    private val actionRes: Int?, private val enabled: Boolean, private val listState: androidx.compose.foundation.lazy.LazyListState?, private val barHeight: Int,
    private val topOffset: Int, private val addExtraHeight: Boolean, private val extraHeight: Int, private val animateTitle: Boolean,
    private val showTitle: Function1<Int, Boolean>?, private val onActionClick: Function0<Unit>?, private val onBackClick: Function0<Unit>?,
    private val changed: Int, private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = app.ui5.TitleBar(
        modifier, iconRes, title, titleRes, actionRes, enabled, listState, barHeight, topOffset, addExtraHeight, extraHeight,
        animateTitle, showTitle, onActionClick, onBackClick, composer, updateChangedFlags(changed or 1),
        updateChangedFlags(changed1), defaults,
    )
}
