package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import life.enerjoy.alarm.R;

public final class TimerHelpSection extends QuestionItem {
    /**
     * Unlike the alarm sections, its colour is built from four separate components via Color(red, green, blue, alpha),
     * and both video URLs use another path.
     */
    public static final TimerHelpSection section = new TimerHelpSection(11, R.string.help_timer_title, ColorKt.Color(255, 237, 213, 255), R.drawable.help_icon_timer, CollectionsKt.listOf(new VideoAnswer[]{new VideoAnswer(R.string.help_timer_answer_1, "https://media.example/health/alarm-i/resource/video/helpcenter/timer1.mp4", R.drawable.help_cover_timer_1), new VideoAnswer(R.string.help_timer_answer_2, "https://media.example/health/alarm-i/resource/video/helpcenter/timer2.mp4", R.drawable.help_cover_timer_2)}));

    public TimerHelpSection(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
