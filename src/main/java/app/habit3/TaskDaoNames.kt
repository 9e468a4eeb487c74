package app.habit3

import app.db.insertion.EntityInsertionAdapter

// TaskDaoImpl's insert adapters under the names the query lambdas use for them.

/** INSERT OR REPLACE into TaskList (EntityInsertionAdapter 26). */
val TaskDaoImpl.habitInsertAdapter: EntityInsertionAdapter get() = insertionAdapter26

/** INSERT OR REPLACE into Sublist (EntityInsertionAdapter 28). */
val TaskDaoImpl.sublistInsertAdapter: EntityInsertionAdapter get() = insertionAdapter28

/** INSERT OR REPLACE into TaskReminder (EntityInsertionAdapter 29). */
val TaskDaoImpl.reminderInsertAdapter: EntityInsertionAdapter get() = insertionAdapter29
