package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AlarmHelpSectionFive extends QuestionItem {
    /**
     * A shared instance with one video answer. It passes the same colour value to fromLong as
     * section two.
     */
    public static final AlarmHelpSectionFive section = new AlarmHelpSectionFive(8, 2131952918, ColorKt.Color(4293785807L), 2131231683, CollectionsKt.listOf(new VideoAnswer(2131952912, "https://media.example/health/alarm-a/helpcenter/help_center_new_question_sort.mp4", 2131231348)));

    public AlarmHelpSectionFive(int n, int n2, long l1, int n3, List list) {
        super(n, n2, l1, n3, list);
    }
}
