package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AlarmHelpSectionThree extends QuestionItem {
    /**
     * A shared instance with one video answer. It passes the same colour value to fromLong as
     * section seven.
     */
    public static final AlarmHelpSectionThree section = new AlarmHelpSectionThree(6, 2131952916, ColorKt.Color(4293124081L), 2131231682, CollectionsKt.listOf(new VideoAnswer(2131952910, "https://media.example/health/alarm-a/helpcenter/help_center_new_question_end_date.mp4", 2131231345)));

    public AlarmHelpSectionThree(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
