package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class AlarmHelpSectionSix extends QuestionItem {
    /**
     * A shared instance with one video answer and a colour value that no other section here uses.
     */
    public static final AlarmHelpSectionSix section = new AlarmHelpSectionSix(10, 2131952919, ColorKt.Color(4293058810L), 2131231685, CollectionsKt.listOf(new VideoAnswer(2131952913, "https://media.example/health/alarm-a/helpcenter/copy.mp4", 2131231344)));

    public AlarmHelpSectionSix(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
