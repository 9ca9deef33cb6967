/*
 * Stores collected clips in one SQLite table with an autoincrement id, a name, a type and a path
 * number. insert adds a row, searAll reads all rows back ordered by id, and delete removes one row
 * by its id.
 */
package com.lorrevik.mo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lorrevik.mo.ui.entity.Collect;

import java.util.ArrayList;
import java.util.List;

/**
 * The collected clips, in the order they were collected.
 */
public class CollectDb extends SQLiteOpenHelper {

    private static final String TABLE = "collect";
    private static CollectDb instance;
    private final Context context;

    private CollectDb(Context context) {
        super(context, "collect.db", null, 1);
        this.context = context;
    }

    public static synchronized CollectDb getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Every instance is built on the application context, so later calls get the same helper
        // unless that context object changes.
        if (instance == null || instance.context != app) {
            instance = new CollectDb(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type INTEGER, path INTEGER)");
    }

    /**
     * The database is opened at version 1, and nothing runs on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insert(String name, int type, int path) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("type", type);
        values.put("path", path);
        getWritableDatabase().insert(TABLE, null, values);
    }

    public List<Collect> searAll() {
        List<Collect> list = new ArrayList<>();
        // Ordered by id, which autoincrement makes the insertion order.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            // Column indexes follow the CREATE TABLE order: id, name, type, path.
            list.add(new Collect(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
        }
        cursor.close();
        return list;
    }

    public void delete(Collect collect) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(collect.getId())});
    }
}
