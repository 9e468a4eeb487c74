/*
 * Lays out the settings page in Compose. SettingsScreen collects a StateFlow of option groups
 * keyed by OptionKind and puts a top bar above a scrolling list. The list holds a header item,
 * then one OptionList per group. OptionList draws a section title over a rounded card and renders
 * each option through SettingsRow. A row click passes that row's option up unchanged through
 * OptionList to SettingsScreen's caller, which decides what each option does.
 */
package app.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.clickableWithoutRipple
import app.ui.list.ListItems
import app.ui.text.SectionTitle
import app.ui.theme.AppTextStyles
import app.ui.topbar.ViewModelContent
import kotlinx.coroutines.flow.StateFlow

/**
 * One settings row: icon and title on the left, current value and a chevron on the right,
 * followed by a thin divider.
 */
@Composable
fun SettingsRow(
    modifier: Modifier = Modifier,
    data: SettingsOptionData,
    onClick: () -> Unit
) {
    // The caller's modifier applies to the whole row plus its divider, not only to the clickable
    // area.
    Column(modifier = modifier.fillMaxWidth()) {
        // Children are placed with align inside this fixed 60dp Box rather than flowing one after
        // another. The title's 54dp start padding therefore keeps it clear of the icon on its own,
        // since 20dp padding plus 24dp of icon leaves a 10dp gap.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .clickableWithoutRipple { onClick() }
        ) {
            Image(
                painter = painterResource(data.iconRes),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 20.dp)
                    .size(24.dp)
            )
            Text(
                text = stringResource(data.titleRes),
                modifier = Modifier
                    .padding(start = 54.dp)
                    .align(Alignment.CenterStart),
                color = Color.b,
                maxLines = 1,
                style = AppTextStyles.title.copy(fontSize = 16.sp, lineHeight = 20.sp)
            )
            // The value and the chevron are anchored to the end edge. The value is cut to one line
            // with an ellipsis.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = data.value,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = Color.b.copy(alpha = 0.6f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.value.copy(fontSize = 15.sp, lineHeight = 20.sp)
                )
                // A size of 6 by 12 dp already has the 0.5 width-to-height ratio, so the
                // aspectRatio call agrees with it.
                Image(
                    painter = painterResource(2131230880),
                    contentDescription = null,
                    modifier = Modifier
                        .size(6.dp, 12.dp)
                        .aspectRatio(0.5f)
                )
            }
        }
        // Divider below the row.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(Color.b.copy(alpha = 0.08f))
        )
    }
}

/**
 * A titled group of settings rows drawn on a rounded card.
 */
@Composable
fun OptionList(
    modifier: Modifier = Modifier,
    iconsTitle: OptionKind?,
    options: List<SettingsOptionData>,
    onClick: (SettingsOptionData) -> Unit
) {
    Column(
        modifier = modifier
            .padding(bottom = 40.dp)
            .fillMaxWidth()
    ) {
        // A null kind gives an empty title string, but SectionTitle is still emitted below, so the
        // group keeps its title slot.
        val title = if (iconsTitle != null) {
            stringResource(iconsTitle.titleRes)
        } else {
            ""
        }
        SectionTitle(Modifier.padding(start = 20.dp), title, null)
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 15.dp, end = 16.dp)
                .fillMaxWidth()
                .background(Color.e, RoundedCornerShape(20.dp))
        ) {
            // Each row's click is wrapped so that onClick receives that row's own option.
            // ListItems is passed a no-op lambda as its second argument.
            ListItems(options, {}) { option ->
                SettingsRow(data = option, onClick = { onClick(option) })
            }
        }
    }
}

/**
 * Full settings page: top bar with title and back action, followed by the option groups.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    settingsOptions: StateFlow<Map<OptionKind, List<SettingsOptionData>>>,
    titleRes: Int,
    onOptionClick: (SettingsOptionData) -> Unit,
    onBack: () -> Unit
) {
    Box(
        modifier = O.e_2.h(O.e_2.i(modifier.fillMaxSize().background(Color.e)))
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val listState = rememberLazyListState()
            // The screen recomposes whenever the flow emits a new map. It starts from the flow's
            // current value.
            val options by settingsOptions.collectAsState()
            ViewModelContent(
                titleRes = titleRes,
                listState = listState,
                onBack = onBack
            )
            // weight(1f) gives the list all the height left below the top bar in the column.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The first list item is the large header for the same title resource that the top
                // bar receives.
                item(content = titleItem(titleRes))
                // Each map entry becomes one lazy item holding a whole group card, so a group
                // scrolls and composes as a single unit.
                options.forEach { (kind, group) ->
                    item {
                        OptionList(
                            iconsTitle = kind,
                            options = group,
                            onClick = onOptionClick
                        )
                    }
                }
            }
        }
    }
}
