/*
 * Keeps favourites in the fav table of favourite.sqlite, which SQLiteAssetHelper copies from the
 * app's assets when no database exists yet. A favourite is a row of an id, three positions and its
 * status text. addFavourite and remove write rows, check tests whether a position triple is
 * stored, and getStatus and the getposition methods each return one column across all rows.
 */
package com.galrevik.beststatus.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class Database  extends SQLiteAssetHelper {

    private static final String DB_NAME = "favourite.sqlite";
    private static final int DB_VERSION = 1;

    public Database(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    /**
     * Nothing checks for an existing row, so two calls with the same positions store two rows;
     * remove and check match on the positions alone.
     */
    public void addFavourite(int id,int position1,int position2,int position3,String status) {
        SQLiteDatabase db = getReadableDatabase();
        // status is bound as an argument so quotes in the text cannot break the statement
        String query = "INSERT INTO fav(id,position1,position2,position3,status) VALUES (?,?,?,?,?)";
        db.execSQL(query, new Object[]{id, position1, position2, position3, status});
    }

    public void remove(int position1,int position2,int position3) {
        SQLiteDatabase db = getReadableDatabase();
        // The three ints are formatted into the SQL text, so remove(2, 0, 5) runs DELETE ... WHERE
        // position1=2 and position2=0 and position3=5 and deletes every row with that triple,
        // duplicates included.
        String query = String.format("DELETE FROM fav WHERE position1=%s and  position2=%s and position3=%s;", position1,position2,position3);
        db.execSQL(query);
    }

    /**
     * Neither this query nor the getposition queries has an ORDER BY, so each list follows the
     * order in which SQLite returns the rows; an empty table gives an empty list.
     */
    public ArrayList<String> getStatus() {
        SQLiteDatabase db = getWritableDatabase();

        ArrayList<String> list = new ArrayList<String>();
        String query = "SELECT status FROM fav";

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Returns 0 when at least one row matches all three positions and 1 when none does, so 0 means
     * the triple is already a favourite.
     */
    public int check(int position1,int position2,int position3) {

        SQLiteDatabase db = getWritableDatabase();
        String query = String.format("SELECT * FROM fav where position1= %s and position2=%s and position3=%s ",position1,position2,position3);
        Cursor cursor = db.rawQuery(query, null);
        // The result is read before close because a closed cursor cannot be read.
        boolean found = cursor.moveToFirst();
        cursor.close();
        if (found) {
            return 0;
        } else
            return 1;

    }

    public ArrayList<Integer> getposition1() {
        SQLiteDatabase db = getWritableDatabase();

        ArrayList<Integer> list = new ArrayList<Integer>();
        String query = "SELECT position1 FROM fav";

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<Integer> getposition2() {
        SQLiteDatabase db = getWritableDatabase();

        ArrayList<Integer> list = new ArrayList<Integer>();
        String query = "SELECT position2 FROM fav";

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    public ArrayList<Integer> getposition3() {
        SQLiteDatabase db = getWritableDatabase();

        ArrayList<Integer> list = new ArrayList<Integer>();
        String query = "SELECT position3 FROM fav";

        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getInt(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }


}
