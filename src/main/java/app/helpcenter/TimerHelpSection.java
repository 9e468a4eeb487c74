package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TimerHelpSection extends QuestionItem {
    /**
     * Unlike the alarm sections, its colour is built from four separate components via Color(red, green, blue, alpha),
     * and both video URLs use another path.
     */
    public static final TimerHelpSection section = new TimerHelpSection(11, 2131952416, ColorKt.Color(255, 237, 213, 255), 2131231341, CollectionsKt.listOf(new VideoAnswer[]{new VideoAnswer(2131952414, "https://media.example/health/alarm-i/resource/video/helpcenter/timer1.mp4", 2131231342), new VideoAnswer(2131952415, "https://media.example/health/alarm-i/resource/video/helpcenter/timer2.mp4", 2131231343)}));

    public TimerHelpSection(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
