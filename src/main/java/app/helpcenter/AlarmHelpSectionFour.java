/*
 * Defines one help-centre question with a single shared QuestionItem instance. That instance holds
 * a title, a colour, an icon and one video answer.
 */
package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import life.enerjoy.alarm.R;

public final class AlarmHelpSectionFour extends QuestionItem {
    /**
     * Created once when the class loads, with 7 as its first argument. The single VideoAnswer
     * pairs an answer string with a video address and a cover drawable.
     */
    public static final AlarmHelpSectionFour section = new AlarmHelpSectionFour(7, R.string.help_alarm_reminders_title, ColorKt.Color(4292339199L), R.drawable.help_icon_alarm_reminders, CollectionsKt.listOf(new VideoAnswer(R.string.help_alarm_reminders_answer, "https://media.example/health/alarm-a/helpcenter/reminders_new.mp4", R.drawable.help_cover_alarm_reminders)));

    public AlarmHelpSectionFour(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
