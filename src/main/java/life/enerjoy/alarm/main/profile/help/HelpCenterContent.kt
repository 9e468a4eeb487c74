package life.enerjoy.alarm.main.profile.help

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing.ServiceFactory
import app.helpcenter.ContentBase
import app.helpcenter.ItemListBase
import app.helpcenter.VerticalAnswerFragment
import app.core.DialogHost
import androidx.core.os.bundleOf
import life.enerjoy.alarm.R

/**
 * The help center: the help sections (ServiceFactory selector 4) as cards; tapping one opens its
 * answers by the section's id: a question's answer pages (HelpCenterAnswerDialog), the general
 * section's list of steps (VerticalAnswerFragment).
 */
@Composable
fun HelpCenterContent(dialog: HelpCenterDialog) {
    val sections = remember { ServiceFactory(4).invoke() as List<*> }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
    ) {
        Box(modifier = Modifier.fillMaxWidth().height(52.dp)) {
            Text(
                text = stringResource(R.string.help_veiw_help_center),
                modifier = Modifier.align(Alignment.Center),
                color = Color(0xFF1C1C28),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
            Image(
                painter = painterResource(R.drawable.ic_web_close),
                contentDescription = stringResource(R.string.back),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp)
                    .size(24.dp)
                    .clickable { dialog.dismiss() }
            )
        }
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp)) {
            items(sections.filterIsInstance<ContentBase>()) { section ->
                Column(
                    modifier = Modifier
                        .padding(bottom = 12.dp)
                        .fillMaxWidth()
                        .background(Color(section.color.toULong()), RoundedCornerShape(16.dp))
                        .clickable { DialogHost.show((if (section is ItemListBase) VerticalAnswerFragment() else HelpCenterAnswerDialog()).apply { arguments = bundleOf("id" to section.type) }) }
                        .padding(16.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(section.iconId),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                        )
                        Spacer(modifier = Modifier.width(12.dp))
                        Text(
                            text = stringResource(section.titleId),
                            color = Color(0xFF1C1C28),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}
