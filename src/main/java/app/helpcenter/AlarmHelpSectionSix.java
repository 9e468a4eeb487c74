/*
 * Defines one help-centre question as a QuestionItem with a single shared instance. The instance
 * answers with one video, shown with its own cover drawable.
 */
package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import life.enerjoy.alarm.R;

public final class AlarmHelpSectionSix extends QuestionItem {
    /**
     * Built once at class load with 10 as the first argument. Each section passes its own number
     * in that position.
     */
    public static final AlarmHelpSectionSix section = new AlarmHelpSectionSix(10, R.string.help_alarm_copy_title, ColorKt.Color(4293058810L), R.drawable.help_icon_alarm_copy, CollectionsKt.listOf(new VideoAnswer(R.string.help_alarm_copy_answer, "https://media.example/health/alarm-a/helpcenter/copy.mp4", R.drawable.help_cover_alarm_copy)));

    public AlarmHelpSectionSix(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
