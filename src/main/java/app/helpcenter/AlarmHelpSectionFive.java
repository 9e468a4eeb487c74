/*
 * Defines one help-centre question as a QuestionItem subclass. Its single shared instance carries
 * a title string, a colour, an icon and one video answer.
 */
package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import life.enerjoy.alarm.R;

public final class AlarmHelpSectionFive extends QuestionItem {
    /**
     * Built once at class load, with 8 as the first constructor argument. The list is a single
     * VideoAnswer holding an answer string, a video address and a cover drawable.
     */
    public static final AlarmHelpSectionFive section = new AlarmHelpSectionFive(8, R.string.help_alarm_sort_title, ColorKt.Color(4293785807L), R.drawable.help_icon_alarm_sort, CollectionsKt.listOf(new VideoAnswer(R.string.help_alarm_sort_answer, "https://media.example/health/alarm-a/helpcenter/help_center_new_question_sort.mp4", R.drawable.help_cover_alarm_sort)));

    public AlarmHelpSectionFive(int n, int n2, long l1, int n3, List list) {
        super(n, n2, l1, n3, list);
    }
}
