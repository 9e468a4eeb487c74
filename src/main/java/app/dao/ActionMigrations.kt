package app.dao

import app.db.insertion.DatabaseMigration

/**
 * ActionDataBase's upgrade from version 1 to 2: adds the process action tables
 * (ProcessRecordAction, ProcessRuleAction), DatabaseMigration step 4.
 */
val ActionMigrations = DatabaseMigration(1, 2, 4)
