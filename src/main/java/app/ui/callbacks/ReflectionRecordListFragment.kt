/*
 * Lists saved reflections grouped by day in a Compose dialog. If there are no groups, or every
 * group is empty, a placeholder image is drawn instead of the list. Each group gets a header that
 * is relative for the last three days and a formatted date otherwise. Each record in the group
 * gets a line built from its content title. Tapping a line opens ReflectionRecordDetailFragment
 * with the record id under KEY_REFLECTION_ID, the same key that fragment reads back.
 */
package app.ui.callbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.R
import app.ui.callbacks.journal.Toolbar
import app.ui.callbacks.journal.Image
import app.ui.callbacks.journal.ThemeType
import app.ui.callbacks.journal.generateBundle
import app.ui.callbacks.journal.show
import app.ui.callbacks.journal.dismissSafely
import app.util3.DateUtils
import app.alarm.vip.AlarmVipManager as VipManager
import app.barcode.BarcodeWriter.Companion.createComposeView

class ReflectionRecordListFragment: BaseDialogFragment() {

    @Composable
    private fun ReflectionRecordListContent() {
        // Converted to (day index, records) pairs and used only to choose between the placeholder
        // and the list.
        val recordGroup = ReflectionCache.recordsByDay.toList()
        Column(modifier = Modifier.fillMaxSize()) {
            Toolbar(title = R.string.MY_DAILY_JOURNAL, backAction = {
                dismissSafely()
            })
            if (recordGroup.isEmpty() ||
                recordGroup.all { it.second.isEmpty() }
            ) {
                Image(
                    fillMaxSize = true,
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 40.dp),
                    drawable = R.drawable.my_journal_no_journal
                )
            } else {
                LazyColumn {
                    // The list reads the cache again instead of reusing recordGroup, and its items
                    // follow the cache's iteration order.
                    items(ReflectionCache.recordsByDay.toList()) { record ->
                        val headerName: String? = when (record.first) {
                            /**
                             * Headers compare the group's day index with today's. If today is
                             * index 500, groups 500, 499 and 498 get TODAY, YESTERDAY and
                             * A_DEY_BEFORE_YESTERDAY, and group 497 falls through to the formatted
                             * month-day-year date.
                             */
                            DateUtils.getTodayIndex() -> {
                                stringResource(id = R.string.TODAY)
                            }
                            DateUtils.getTodayIndex() - 1 -> {
                                stringResource(id = R.string.YESTERDAY)
                            }
                            DateUtils.getTodayIndex() - 2 -> {
                                stringResource(id = R.string.A_DEY_BEFORE_YESTERDAY)
                            }
                            else -> DateUtils.formatMonthDayYear(DateUtils.dayIndexToDate(record.first))
                        }
                        // A null header hides the whole group, including its records.
                        if (headerName != null) {
                            Column {
                                Text(
                                    text = headerName,
                                    color = ThemeType.getColor(light = Color.Black, dark = Color.White),
                                    fontSize = 18.sp,
                                    modifier = Modifier.padding(start = 24.dp, top = 24.dp)
                                )
                                Spacer(modifier = Modifier.height(12.dp))
                                // Each record's title is looked up in the VIP text content by
                                // contentId and wrapped in CUE_ICON_TEXT_FORMAT. When no content
                                // entry exists the result is null and the record's line is
                                // skipped, though its 6dp spacer is still added.
                                record.second.forEach { detail ->
                                    val contentData = VipManager.getVipData()?.resource?.textContent?.get(detail.contentId)?.let {
                                        stringResource(id = R.string.CUE_ICON_TEXT_FORMAT, it.title ?: "")
                                    }
                                    Spacer(modifier = Modifier.height(6.dp))
                                    if (!contentData.isNullOrEmpty()) {
                                        Text(
                                            text = contentData,
                                            modifier = Modifier
                                                .clickable {
                                                    // A new detail dialog is created on each tap and
                                                    // shown on the hosting activity; it looks the record
                                                    // up again from the id.
                                                    ReflectionRecordDetailFragment()
                                                        .generateBundle {
                                                            putString("KEY_REFLECTION_ID", detail.id)
                                                        }
                                                        .show(requireActivity())
                                                }
                                                .padding(start = 24.dp),
                                            color = ThemeType.getColor(light = Color.Black, dark = Color.White),
                                            fontSize = 18.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView(requireActivity()) { ReflectionRecordListContent() }

    override fun getWindowAnimations(): Int {
        return R.style.ReflectionDialogAnimation
    }

    override fun getThemeResId(): Int {
        return R.style.ReflectionDialog
    }

    override fun getScreenName(): String = "ReflectionRecordList"

    companion object {
        const val ZERO_INDEX = 0
    }
}
