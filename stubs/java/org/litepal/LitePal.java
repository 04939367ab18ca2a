/*
 * Stand-in for LitePal (org.litepal): that library is not served on Maven Central. Rows live in
 * Android SQLite, one table per model class; see crud.LitePalSupport and crud.DataHandler.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {

    /**
     * The name and version are fixed here, unlike LitePal, which reads both from
     * assets/litepal.xml.
     */
    private static final String DB_NAME = "litepal.db";

    private static SQLiteOpenHelper sHelper;

    /** Opens (or creates) the database; tables are created when a model class is first used. */
    public static void initialize(Context context) {
        sHelper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        if (sHelper == null) {
            throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        }
        return sHelper.getWritableDatabase();
    }

    /** conditions[0] is an SQL where clause with ? placeholders, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }
}
