/*
 * Defines one help-centre question whose shared QuestionItem instance answers with a single video.
 * It also carries a title string, a colour and an icon.
 */
package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import life.enerjoy.alarm.R;

public final class AlarmHelpSectionThree extends QuestionItem {
    /**
     * Created when the class loads, with 6 as the first argument. The list holds one VideoAnswer
     * made from an answer string, a video address and a cover drawable.
     */
    public static final AlarmHelpSectionThree section = new AlarmHelpSectionThree(6, R.string.help_alarm_end_date_title, ColorKt.Color(4293124081L), R.drawable.help_icon_alarm_end_date, CollectionsKt.listOf(new VideoAnswer(R.string.help_alarm_end_date_answer, "https://media.example/health/alarm-a/helpcenter/help_center_new_question_end_date.mp4", R.drawable.help_cover_alarm_end_date)));

    public AlarmHelpSectionThree(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
