package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AlarmHelpSectionTwo extends QuestionItem {
    /**
     * A shared instance whose list holds a single video answer, built with a one-element listOf.
     */
    public static final AlarmHelpSectionTwo section = new AlarmHelpSectionTwo(5, 2131952915, ColorKt.Color(4293785807L), 2131231689, CollectionsKt.listOf(new VideoAnswer(2131952909, "https://media.example/health/alarm-a/helpcenter/fuzzy_time_new.mp4", 2131231349)));

    public AlarmHelpSectionTwo(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
