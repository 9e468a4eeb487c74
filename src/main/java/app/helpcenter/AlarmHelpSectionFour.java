package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AlarmHelpSectionFour extends QuestionItem {
    /**
     * A shared instance with one video answer. It passes the same colour value to fromLong as
     * section one.
     */
    public static final AlarmHelpSectionFour section = new AlarmHelpSectionFour(7, 2131952917, ColorKt.Color(4292339199L), 2131231687, CollectionsKt.listOf(new VideoAnswer(2131952911, "https://media.example/health/alarm-a/helpcenter/reminders_new.mp4", 2131231346)));

    public AlarmHelpSectionFour(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
