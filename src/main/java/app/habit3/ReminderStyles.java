/*
 * Holds seven shared DatabaseMigration instances built from consecutive integer pairs, 1 to 2
 * through 7 to 8, each with a third argument running from 8 to 14.
 */
package app.habit3;

import app.db.insertion.DatabaseMigration;

public abstract class ReminderStyles {

    /**
     * Each step's second number is the next step's first, so the chain runs unbroken from 1 to 8.
     */
    public static final DatabaseMigration styleA = new DatabaseMigration(1, 2, 8);
    public static final DatabaseMigration styleB = new DatabaseMigration(2, 3, 9);
    public static final DatabaseMigration styleC = new DatabaseMigration(3, 4, 10);
    public static final DatabaseMigration styleD = new DatabaseMigration(4, 5, 11);
    public static final DatabaseMigration styleE = new DatabaseMigration(5, 6, 12);
    public static final DatabaseMigration styleF = new DatabaseMigration(6, 7, 13);
    public static final DatabaseMigration styleG = new DatabaseMigration(7, 8, 14);
}
