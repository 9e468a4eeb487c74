package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AlarmHelpSectionOne extends QuestionItem {
    /**
     * A shared instance built once at class load. It mixes an image answer and a video answer, so
     * the array is typed QuizAnswer.
     */
    public static final AlarmHelpSectionOne section = new AlarmHelpSectionOne(4, 2131952914, ColorKt.Color(4292339199L), 2131231688, CollectionsKt.listOf(new QuizAnswer[]{new ImageItem(2131952907, 2131231686), new VideoAnswer(2131952908, "https://media.example/health/alarm-a/helpcenter/help_center_new_question_repeat.mp4", 2131231347)}));

    public AlarmHelpSectionOne(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
