/*
 * Holds two shared DatabaseMigration constants; the abstract class cannot be instantiated
 * directly.
 */
package app.db.insertion;

public abstract class ReflectionMigrations {

    public static final DatabaseMigration SMALL = new DatabaseMigration(1, 2, 0);
    public static final DatabaseMigration LARGE = new DatabaseMigration(2, 3, 1);

}
