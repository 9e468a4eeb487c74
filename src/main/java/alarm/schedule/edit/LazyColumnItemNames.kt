package alarm.schedule.edit

import lazylist.LazyColumnItems

/** `LazyColumnScope.addItem(...)` of LazyColumnContent: the item helper under the scope's name. */
val LazyColumnScope: LazyColumnItems get() = LazyColumnItems
