/*
 * Draws a week's history as a rounded white column of swipe-style rows. DayList walks the
 * HistoryData list, and each HistoryItem is a collapsibleCard whose header shows two texts and
 * whose hidden panel is a red delete button. No state is kept here: selection, a running delete
 * and row enabling all come in as parameters. Taps go back out through callbacks tagged with the
 * row index.
 */
package app.drink.statistics

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTextStyles
import app.timepicker.collapsibleCard
import life.enerjoy.alarm.R
import java.time.LocalDate

/**
 * expanded does not open the card; it is forwarded as the delete panel's enabled flag, which
 * switches that panel to a spinner.
 */
@Composable
fun HistoryItem(
    dateText: String,
    textData: String,
    onClick: (Boolean) -> Unit,
    onDeleteClick: () -> Unit,
    selected: Boolean,
    expanded: Boolean,
    enabled: Boolean
) {
    // The selected row passes isExpanded = false and every other row passes true, while
    // onExpandChange hands the card's Boolean straight to onClick.
    collapsibleCard(
        modifier = Modifier.height(60.dp),
        enabled = enabled,
        // The card slides left by 60dp (in pixels) to reveal the delete action.
        revealOffset = LocalDensity.current.density * -60,
        isExpanded = !selected,
        onExpandChange = onClick,
        collapsedHeight = 48.dp,
        header = {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                // Only the date is clipped to one line with an ellipsis, and the weighted Spacer
                // pushes textData to the right edge.
                Text(text = dateText, fontSize = 18.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Spacer(Modifier.weight(1f))
                Text(text = textData, fontSize = 18.sp)
            }
        }

    ) {
        EmptyHistoryView(enabled = expanded, onClick = onDeleteClick)
    }
}

/**
 * enabled here means a delete is in progress: true shows a white spinner and ignores taps, while
 * false shows the delete icon and lets a tap call onClick.
 */
@Composable
fun EmptyHistoryView(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier = modifier
        .size(60.dp)
        .background(Color(0xffff3b30))
        .clickable { if (!enabled) onClick() },
        horizontalAlignment = Alignment.CenterHorizontally) {

        // The weighted spacers above and below split the free height equally, centring the icon
        // and label in the 60dp square.
        Spacer(Modifier.weight(1f))
        if (enabled) {
            CircularProgressIndicator(modifier = Modifier.size(28.dp), color = Color.White)
        } else {
            Image(painter = painterResource(id = R.drawable.delete_icon), contentDescription = null, modifier = Modifier.size(28.dp))
        }
        Text(text = stringResource(id = R.string.tap_add_historical_log), color = Color.White, style = AppTextStyles.base.copy(fontSize = 13.sp, lineHeight = 17.sp))
        Spacer(Modifier.weight(1f))

    }
}

/**
 * selectedIndex is a position in dayTotalList, or null for no selection, and state turns on the
 * spinner only in that selected row.
 */
@Composable
fun DayList(
    dayTotalList: ArrayList<HistoryData>,
    itemEnabled: Boolean,
    state: Boolean,
    selectedIndex: Int?,
    onDeleteClick: (Int, HistoryData) -> Unit,
    onExpandChange: (Int, Boolean) -> Unit
) {
    Column(modifier = Modifier
        .padding(horizontal = 16.dp)
        .background(Color.White, RoundedCornerShape(20))
        .padding(start = 16.dp)) {
        dayTotalList.forEachIndexed { index, it ->
            var currentSelected = false
            // A null selectedIndex leaves every row unselected; otherwise only the row at that
            // position is selected.
            if (selectedIndex != null) currentSelected = (selectedIndex == index)
            // Inside the first lambda, it is the card's Boolean and shadows the row, but the
            // delete lambda takes no argument, so its it is the HistoryData. A row is enabled only
            // when itemEnabled holds and its day is not after today by the system clock: with
            // today the 10th, the 11th's row stays disabled.
            HistoryItem(
                it.dateText,
                it.textData, { onExpandChange(index, it) }, { onDeleteClick(index, it) }, currentSelected, state && selectedIndex == index, itemEnabled && it.day <= LocalDate.now()
            )
            // Dividers go between rows only, so a single row gets none and an empty list draws an
            // empty card.
            if (index != dayTotalList.size - 1) {
                Box(modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(Color.Black.copy(alpha = 0.1f)))
            }
        }
    }
}
