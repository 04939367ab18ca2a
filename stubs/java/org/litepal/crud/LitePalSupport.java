/*
 * Stand-in for LitePal's org.litepal.crud.LitePalSupport (LitePal is not served on Maven Central):
 * a model whose non-static fields are the columns of a table named after its class. The row id
 * is kept in the model's own "id" field when it declares one, else in baseObjId.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {

    long baseObjId;

    /** Inserts the model, or updates its row when it already has an id; sets the id. */
    public boolean save() {
        long id = DataHandler.getId(this);
        if (id > 0 && update(id) > 0) {
            return true;
        }
        SQLiteDatabase db = LitePal.getDatabase();
        DataHandler.ensureTable(db, getClass());
        long newId = db.insert(DataHandler.tableName(getClass()), null, DataHandler.values(this));
        if (newId == -1) {
            return false;
        }
        DataHandler.setId(this, newId);
        return true;
    }

    /** Writes every column of the model into row id; returns the number of rows changed. */
    public int update(long id) {
        SQLiteDatabase db = LitePal.getDatabase();
        DataHandler.ensureTable(db, getClass());
        return db.update(DataHandler.tableName(getClass()), DataHandler.values(this), "id = ?", new String[]{String.valueOf(id)});
    }
}
