/*
 * Defines one help-centre question whose shared instance answers with two image steps instead of a
 * video. It passes title, colour, icon and answer list to QuestionItem.
 */
package app.helpcenter;

import androidx.compose.ui.graphics.ColorKt;
import java.util.List;
import kotlin.collections.CollectionsKt;
import life.enerjoy.alarm.R;

public final class AlarmHelpSectionSeven extends QuestionItem {
    /**
     * Holds only image answers, so its array is typed ImageItem rather than the wider
     * QuizAnswer.
     */
    public static final AlarmHelpSectionSeven section = new AlarmHelpSectionSeven(3, R.string.help_alarm_settings_title, ColorKt.Color(4293124081L), R.drawable.help_icon_alarm_settings, CollectionsKt.listOf(new ImageItem[]{new ImageItem(R.string.help_alarm_settings_answer_1, R.drawable.help_image_alarm_settings_1), new ImageItem(R.string.help_alarm_settings_answer_2, R.drawable.help_image_alarm_settings_2)}));

    /**
     * Forwards all five arguments to QuestionItem in the same order: the number, the title
     * resource, the colour as a long, the icon resource and the answer list.
     */
    public AlarmHelpSectionSeven(int n, int n2, long l, int n3, List list) {
        super(n, n2, l, n3, list);
    }
}
