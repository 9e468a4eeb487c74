package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AlarmHelpSectionSeven extends QuestionItem {
    /**
     * Holds only image answers, so its array is typed ImageItem rather than the wider
     * QuizAnswer.
     */
    public static final AlarmHelpSectionSeven section = new AlarmHelpSectionSeven(3, 2131953400, ColorKt.Color(4293124081L), 2131231684, CollectionsKt.listOf(new ImageItem[]{new ImageItem(2131953396, 2131231680), new ImageItem(2131953397, 2131231681)}));

    public AlarmHelpSectionSeven(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
