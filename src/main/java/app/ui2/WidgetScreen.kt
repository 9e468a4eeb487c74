@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.habit3.HabitRoutineRepository
import app.streak.MemeWidgetData
import app.streak.PunchMode
import app.streak.toWidgetData
import life.enerjoy.alarm.R

/**
 * The small streak widget: the current streak in days and whether today is already kept. A tap
 * opens the app.
 */
class WidgetScreen : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val data = HabitRoutineRepository.getSummaryForMode(isMonthlyMode = true).toWidgetData()
        val label = context.getString(
            when (data.status) {
                PunchMode.NewUser -> R.string.streakwidget_streak_noknockhome
                PunchMode.InStreakPunchedIn -> R.string.streakwidget_streak_knocked
                else -> R.string.streakwidget_streak_noknock
            }
        )
        provideContent {
            // drawn in the first commit's small meme frame (square, rounded, its tap opens the app)
            val body: @androidx.compose.runtime.Composable () -> Unit = { WidgetContent(data, label) }
            val content = androidx.compose.runtime.internal.rememberComposableLambda(-1163149220, true, body)
            WidgetLaunchContent(androidx.glance.LocalSize.current.packedValue, context, content, 0f).invoke(androidx.compose.runtime.currentComposer, 1)
        }
    }

    @androidx.compose.runtime.Composable
    fun WidgetContent(data: MemeWidgetData, label: String) {
        Column(
            modifier = GlanceModifier.fillMaxSize().background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = data.streakCount.toString(),
                style = TextStyle(color = ColorProvider(Color(0xFFFF964C)), fontSize = 36.sp, fontWeight = FontWeight.Bold),
            )
            Text(text = label, style = TextStyle(color = ColorProvider(Color(0xFF16161A)), fontSize = 12.sp))
        }
    }
}
