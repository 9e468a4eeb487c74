package dbschema

// Names the first-commit code imports from this package, as aliases of the classes they denote.

typealias SchemaMigration = androidx.room.migration.Migration
