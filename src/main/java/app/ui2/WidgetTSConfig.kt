/*
 * Turns a list of widget keys, read from the JSON field widget_type, into an ordered map from each
 * known key to its provider class, series and enabled flag. Keys listed in widgetType are enabled,
 * and the rest stay disabled.
 */
package app.ui2

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap
import life.enerjoy.alarm.schedule.widget.LargeWidgetProvider
import life.enerjoy.alarm.schedule.widget.MemeMediumWidgetReceiver
import life.enerjoy.alarm.schedule.widget.MemeSmallWidgetReceiver
import life.enerjoy.alarm.schedule.widget.ProgressWidgetProvider
import life.enerjoy.alarm.schedule.widget.SmallWidgetProvider
import life.enerjoy.alarm.schedule.widget.WeeklyWidgetProvider

/**
 * Configuration of which widget types are enabled.
 */
data class WidgetTSConfig(
    /**
     * Keys of the widget types to enable; must match map keys.
     */
    @SerializedName("widget_type")
    val widgetType: List<String> = listOf("S_goals", "M_list", "M_score", "L_list")
) {

    /**
     * Maps each widget key to its provider detail, enabling the configured types.
     */
    fun buildProviderMap(): LinkedHashMap<String, Detail> {
        // The map starts with all six entries disabled, and its iteration order is this listing
        // order, whatever order widgetType has.
        return linkedMapOf(
            "S_meme" to Detail(MemeSmallWidgetReceiver::class.java, WidgetSeries.Meme, false),
            "S_goals" to Detail(SmallWidgetProvider::class.java, WidgetSeries.Routine, false),
            "M_meme" to Detail(MemeMediumWidgetReceiver::class.java, WidgetSeries.Meme, false),
            "M_list" to Detail(LargeWidgetProvider::class.java, WidgetSeries.Routine, false),
            "M_score" to Detail(ProgressWidgetProvider::class.java, WidgetSeries.Routine, false),
            "L_list" to Detail(WeeklyWidgetProvider::class.java, WidgetSeries.Routine, false),
        ).apply {
            // Unknown keys are skipped because get returns null. Duplicate keys just enable the
            // entry again, and put on an existing key keeps its place. An empty list leaves every
            // entry disabled.
            widgetType.forEach { key ->
                get(key)?.let { existing ->
                    put(key, existing.copy(enabled = true))
                }
            }
        }
    }
}
