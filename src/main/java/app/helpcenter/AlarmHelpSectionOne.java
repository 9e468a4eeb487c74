package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import life.enerjoy.alarm.R;

public final class AlarmHelpSectionOne extends QuestionItem {
    /**
     * A shared instance built once at class load. It mixes an image answer and a video answer, so
     * the array is typed QuizAnswer.
     */
    public static final AlarmHelpSectionOne section = new AlarmHelpSectionOne(4, R.string.help_alarm_repeat_title, ColorKt.Color(4292339199L), R.drawable.help_icon_alarm_repeat, CollectionsKt.listOf(new QuizAnswer[]{new ImageItem(R.string.help_alarm_repeat_answer_image, R.drawable.help_image_alarm_repeat), new VideoAnswer(R.string.help_alarm_repeat_answer_video, "https://media.example/health/alarm-a/helpcenter/help_center_new_question_repeat.mp4", R.drawable.help_cover_alarm_repeat)}));

    public AlarmHelpSectionOne(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
