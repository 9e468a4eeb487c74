package lazylist.calls

import lazylist.ListScopeItems

/** The static call form `ListScope.addItem(scope, ...)` of the compiled code (the type is lazylist.ListScope). */
val ListScope: ListScopeItems get() = ListScopeItems
