/*
 * A full-screen dialog lets the user pick a goal count unit from a grid of grouped options and
 * save it. The Compose Screen reads groups, units, the selection, search text and a search-panel
 * flag from EditGoalUnitViewModel flows, and it writes back through the view model's state fields.
 * A tap on an option goes through UnitClickAdapter to onClickUnit, which either selects the unit
 * or opens a search text panel. While that panel is open, the unit grid fades out and an animated
 * white backdrop stretches to fit the search field; closing the panel reverses the animation. Back
 * closes the panel first and dismisses only after that, and dismiss also clears a fragment result
 * listener keyed by activityKey.
 */
package app.alarm.edit

import life.enerjoy.alarm.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.core.WeakHolder
import arguments.FragmentArgs
import app.dialog.BaseDialogFragment
import app.ui.theme.AppTextStyles
import app.ui.modifier.buttonClickable
import app.ui.modifier.noRippleClickable
import app.ui.pxToDp

class EditGoalUnitDialog : BaseDialogFragment() {

    /**
     * Arguments are read through the FragmentArgs delegate and passed to the view model factory,
     * so the view model that viewModels keeps for this fragment is built from them.
     */
    private val args: EditGoalUnitArgs by FragmentArgs()
    private val viewModel: EditGoalUnitViewModel by viewModels {
        EditGoalUnitViewModel.Factory(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole dialog UI is a Compose tree; no layout is inflated, so inflater and container
        // go unused.
        return createComposeView(requireContext()) {
            Screen(viewModel = viewModel)
        }
    }

    @Composable
    fun Screen(modifier: Modifier = Modifier, viewModel: EditGoalUnitViewModel) {
        // Density turns measured pixel sizes into dp values for the animatables; for example, a
        // 900 px tall panel at density 3 gives 300.
        val density = LocalDensity.current.density
        val focusManager = LocalFocusManager.current
        val focusRequester = remember { FocusRequester() }

        val groups by viewModel.groupsFlow.collectAsState()
        val units by viewModel.unitFlow.collectAsState()
        val selectedUnit by viewModel.selectedUnitFlow.collectAsState()
        // Saving is only enabled once the chosen unit differs from the initial one
        val canSave = remember(selectedUnit) { !viewModel.unitState.value.isSameUnit(viewModel.initialUnit) }
        var panelSize by remember { mutableStateOf(IntSize(0, 0)) }
        val dialogShown by viewModel.dialogShownFlow.collectAsState()
        val searchText by viewModel.searchTextFlow.collectAsState()
        val hasSearchText = remember(searchText) { searchText.length > 0 }
        // Both size animatables are recreated at 0 whenever the measured panel size changes, and
        // the first effect below then snaps them to the new size while the search panel is hidden.
        val widthAnim = remember(panelSize) { Animatable(0f) }
        val heightAnim = remember(panelSize) { Animatable(0f) }
        // Height in pixels of the search panel, written by its onSizeChanged and read by the
        // backdrop so the backdrop is never shorter than that panel.
        val searchPanelHeight = remember { mutableIntStateOf(0) }
        // Opacity of the unit panel: 1 while browsing units, faded to 0 while the search panel is
        // open.
        val alphaAnim = remember { Animatable(1f) }

        LaunchedEffect(panelSize) {
            if (!dialogShown) {
                widthAnim.snapTo(panelSize.width / density)
                heightAnim.snapTo(panelSize.height / density)
            }
        }
        // The steps run in order inside one coroutine. Opening fades the grid out and then focuses
        // the text field; closing clears focus, grows the width, then the height, then restores
        // opacity. A new dialogShown value cancels the running sequence and starts the other one.
        LaunchedEffect(dialogShown) {
            if (dialogShown) {
                alphaAnim.animateTo(0f)
                focusRequester.requestFocus()
            } else {
                focusManager.clearFocus()
                widthAnim.animateTo(panelSize.width / density)
                heightAnim.animateTo(panelSize.height / density)
                alphaAnim.animateTo(1f)
            }
        }

        Box(modifier = modifier.fillMaxSize()) {
            // Animated background behind the unit panel and the search panel
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .imePadding()
                    .fillMaxWidth()
                    .heightIn(min = panelSize.height.pxToDp() + 32.dp)
            ) {
                // The backdrop follows the animatables, but while the search panel is shown its
                // height is raised to at least the search panel height; with heightAnim at 250 and
                // a 900 px panel at density 3, it becomes 300 dp.
                Box(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(
                            widthAnim.value.dp,
                            if (dialogShown) {
                                heightAnim.value.dp.coerceAtLeast(searchPanelHeight.intValue.pxToDp())
                            } else {
                                heightAnim.value.dp
                            }
                        )
                        .background(color = Color(0xFFFEFDFF), shape = RoundedCornerShape(26.dp))
                )
            }
            // The padding comes before onSizeChanged, so panelSize holds the white panel itself
            // without its 8 dp side and 16 dp bottom margins; that size drives the backdrop, the
            // search panel and the animatables.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .imePadding()
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .background(color = Color(0xFFFEFDFF), shape = RoundedCornerShape(26.dp))
                    .onSizeChanged { panelSize = it }
                    .graphicsLayer { alpha = alphaAnim.value }
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                    // The back arrow takes the same two-step path as onBackPressed, so it closes
                    // an open search panel before it dismisses the dialog.
                    Image(
                        painter = painterResource(R.drawable.drink_detail_icon_0099),
                        contentDescription = null,
                        modifier = Modifier
                            .buttonClickable(onClick = { onBackPressed() })
                            .align(Alignment.CenterStart)
                            .padding(12.dp, 14.dp, 12.dp, 14.dp)
                    )
                    // Finish can be tapped only while canSave is true and is drawn at 30% opacity
                    // otherwise; a tap passes the selected unit to save and then closes the
                    // dialog.
                    Text(
                        text = stringResource(R.string.finish_text_0118),
                        modifier = Modifier
                            .buttonClickable(enabled = canSave, onClick = {
                                viewModel.save(selectedUnit)
                                dismiss()
                            })
                            .align(Alignment.CenterEnd)
                            .padding(horizontal = 22.dp, vertical = 6.dp),
                        style = AppTextStyles.regular.copy(
                            color = if (canSave) Color.Black else Color.Black.copy(alpha = 0.3f),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                // Four fixed columns, with a 56 dp inset below the last row.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(4),
                    contentPadding = PaddingValues(20.dp, 8.dp, 20.dp, 56.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each group adds one title item spanning the full row, followed by its units;
                    // a group with no entry in the units map shows only its title.
                    groups.forEach { group ->
                        item(span = { GridItemSpan(maxLineSpan) }) {
                            Title(group.titleResId)
                        }
                        items(units[group].orEmpty()) { unit ->
                            UnitOption(unit, group, selectedUnit, onClick = UnitClickAdapter(viewModel, 0))
                        }
                    }
                }
            }
            // The search panel overlays the same bottom area as the unit panel and fades in and
            // out with dialogShown; it is at least as tall as the unit panel plus 32 dp.
            AnimatedVisibility(
                visible = dialogShown,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .imePadding()
                    .fillMaxWidth()
                    .heightIn(min = panelSize.height.pxToDp() + 32.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { searchPanelHeight.intValue = it.height }
                ) {
                    // Edits go straight into the view model's searchTextState and come back
                    // through searchTextFlow as the field value. Done clears focus only when text
                    // has been entered; with an empty field it does nothing.
                    BasicTextField(
                        value = searchText,
                        onValueChange = { viewModel.searchTextState.value = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = panelSize.height.pxToDp())
                            .focusRequester(focusRequester),
                        singleLine = true,
                        keyboardActions = KeyboardActions(onDone = {
                            if (hasSearchText) {
                                focusManager.clearFocus()
                            }
                        })
                    )
                }
            }
        }
    }

    @Composable
    fun UnitOption(
        unit: GoalCountUnit,
        group: GoalCountUnitGroup,
        selectedUnit: GoalCountUnit,
        modifier: Modifier = Modifier,
        onClick: (GoalCountUnit, GoalCountUnitGroup) -> Unit
    ) {
        // Selection is decided by isSameUnit rather than equality, and it is recomputed only when
        // unit or selectedUnit changes.
        val selected = remember(unit, selectedUnit) { unit.isSameUnit(selectedUnit) }
        // A selected option is black with white text, and the others are light blue with black
        // text; the click area covers the whole padded pill.
        Text(
            text = unit.resolveLabel(),
            modifier = modifier
                .noRippleClickable(onClick = { onClick(unit, group) })
                .background(
                    color = when {
                        selected -> Color.Black
                        else -> Color(0xFFE0EDFF)
                    },
                    shape = RoundedCornerShape(21.dp)
                )
                .padding(vertical = 13.dp),
            style = AppTextStyles.regular.copy(
                color = if (selected) Color.White else Color.Black,
                fontSize = 12.sp,
                textAlign = TextAlign.Center
            )
        )
    }

    @Composable
    fun Title(
        @StringRes textId: Int,
        modifier: Modifier = Modifier,
    ) {
        // Group heading that fills a full grid row, with 4 dp above and 8 dp below.
        Text(
            text = stringResource(textId),
            modifier = modifier.padding(top = 4.dp, bottom = 8.dp),
            style = AppTextStyles.regular.copy(color = Color.Black, fontSize = 16.sp)
        )
    }

    override fun getTheme(): Int = R.style.Theme_Main_Dialog_Fullscreen

    override fun getWindowAnimations(): Int = R.style.DialogFade

    override fun getScreenName(): String = "EditNumberDialog"

    /**
     * Back first hides an open search panel by clearing dialogShownState, which starts the closing
     * animation in Screen; it dismisses only when no panel is open.
     */
    fun onBackPressed() {
        val viewModel = viewModel
        when {
            viewModel.dialogShownFlow.value -> {
                viewModel.dialogShownState.value = false
            }
            else -> {
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Removes the fragment result listener registered under activityKey on the activity held
        // by WeakHolder before dismissing; if any link in that chain is null, the removal is
        // skipped and the dialog still closes.
        WeakHolder.instance?.get()?.supportFragmentManager?.clearFragmentResultListener(activityKey)
        super.dismiss()
    }

    companion object {
        /**
         * Receives every tapped option through UnitClickAdapter.
         */
        @JvmStatic
        fun onClickUnit(viewModel: EditGoalUnitViewModel, unit: GoalCountUnit, group: GoalCountUnitGroup) {
            when {
                // Non-default units outside the recent group open the search panel
                group != GoalCountUnitGroup.Recently && unit.type != GoalUnitKind.Default -> {
                    // Clearing the text first makes the search field open empty each time, and the
                    // return leaves unitState unchanged, so the tapped unit is not selected.
                    viewModel.searchTextState.value = ""
                    viewModel.dialogShownState.value = true
                    return
                }
            }

            // A Default unit in any group, or any unit in the Recently group, becomes the
            // selection directly through unitState.
            viewModel.unitState.value = unit
        }

        /**
         * Key of the fragment result listener that dismiss clears.
         */
        const val activityKey = "EditGoalUnit"
    }

}
