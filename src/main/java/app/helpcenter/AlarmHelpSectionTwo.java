/*
 * Defines one help-centre question through a shared QuestionItem instance. That instance answers
 * with one video and carries its title, colour and icon resources.
 */
package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import life.enerjoy.alarm.R;

public final class AlarmHelpSectionTwo extends QuestionItem {
    /**
     * Built once at class load with 5 as the first argument. The colour value passed here is the
     * same one AlarmHelpSectionFive uses.
     */
    public static final AlarmHelpSectionTwo section = new AlarmHelpSectionTwo(5, R.string.help_alarm_fuzzy_time_title, ColorKt.Color(4293785807L), R.drawable.help_icon_alarm_fuzzy_time, CollectionsKt.listOf(new VideoAnswer(R.string.help_alarm_fuzzy_time_answer, "https://media.example/health/alarm-a/helpcenter/fuzzy_time_new.mp4", R.drawable.help_cover_alarm_fuzzy_time)));

    public AlarmHelpSectionTwo(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
