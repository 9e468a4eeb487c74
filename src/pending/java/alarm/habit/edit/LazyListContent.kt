/*
 * Fills a lazy list scope from the current sections. For each section it adds a "tags" header item
 * when the section type is TagList. It then adds a block of items sized to the section's rows,
 * whose keys, content types and row content are all built from that section. Every row builder
 * gets the same rowCounter object, created fresh on each call. After all sections, an "empty" item
 * is added only when showEmpty is true.
 */
package alarm.habit.edit

import app.ui.callbacks.DispatchLambda
import app.ui.callbacks.IndexSelector
import config.ListSettings
import app.handlers.CallbackLambda
import app.detail.compose.ComposeContentLambda

/**
 * Lazy list content that lays out every habit section: a tags header where the
 * section holds tags, one row per habit and a placeholder when the list is empty.
 */
class LazyListContent(
    val sections: app.core2.Z_2<*>,
    val onTagsClick: Function1<*, *>,
    val reorderState: ah.i_2,
    val navController: app.navigation.B_2,
    val onClick: Function0<*>,
    val settings: ListSettings,
    val editable: Boolean,
    val layoutMode: Int,
    val compact: Boolean,
    val onToggle: Function1<*, *>,
    val onCheck: Function2<*, *, *>,
    val onLongClick: Function2<*, *, *>,
    val onDelete: Function1<*, *>,
    val onEdit: Function2<*, *, *>,
    val onReminder: Function2<*, *, *>,
    val dragIndex: n0.f0_2,
    val weekDays: app.core2.Z_2<*>,
    val todayCompleted: app.core2.Z_2<*>,
    val showReminder: app.core2.Z_2<*>,
    val feedItems: app.core2.Z_2<*>,
    val showEmpty: app.core2.Z_2<*>,
    val emptyEnabled: Boolean,
    val onAddHabit: Function0<*>
) : Function1<Any?, Any?> {
    /**
     * p1 must be the lazy list scope Q.h_2; any other argument throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as Q.h_2
        val rowCounter = kotlin.jvm.internal.F_2(0)
        // Items are added in the order of the sections list, with a section's tags header placed
        // before its rows.
        for (section in sections.value as List<HomeSelection>) {
            if (section.type is TagList) {
                val header = ComposeContentLambda(1, section, onTagsClick)
                scope.r("tags", "tags", v0.c_2(-283262210, true, header))
            }
            val rows = section.rows
            val rowKey = DispatchLambda(section, 8)
            // The item count comes from the same rows list that the key provider and content type
            // selector are built with.
            val count = rows.size
            val keyProvider = CallbackLambda(3, rowKey, rows)
            val contentType = IndexSelector(3, rows)
            val rowContent = LazyHomeContent(
                rows,
                section,
                rowCounter,
                reorderState,
                navController,
                onClick,
                settings,
                editable,
                layoutMode,
                compact,
                onToggle,
                onCheck,
                onLongClick,
                onDelete,
                onEdit,
                onReminder,
                dragIndex,
                weekDays,
                todayCompleted,
                showReminder,
                feedItems
            )
            scope.p(count, keyProvider, contentType, v0.c_2(802480018, true, rowContent))
        }
        // showEmpty.value is cast to a non-null Boolean, so a null value throws instead of hiding
        // the placeholder.
        if (showEmpty.value as Boolean) {
            val emptyContent = EmptyHabitsContent(emptyEnabled, onAddHabit, 0)
            Q.h_2.o(scope, "empty", v0.c_2(-1419049025, true, emptyContent), 2)
        }
        return Unit
    }
}
