/*
 * Wraps one SQLite connection: the constructor builds the helper, open() obtains the database and
 * close() releases it, so open() must run before getDB() or close().
 */
package com.velraren.worldsoccertable.db;

import static com.velraren.worldsoccertable.db.Constants.DATABASE_NAME;
import static com.velraren.worldsoccertable.db.Constants.DATABASE_VERSION;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public class MyDB {

	/**
	 * Static, so every new instance replaces the context and helper for all instances.
	 */
	private static Context context = null;
	private static MyDBHelper dbhelper = null;
	private SQLiteDatabase db;

	public MyDB(Context con) {
		context = con;
		dbhelper = new MyDBHelper(context, DATABASE_NAME, null,
				DATABASE_VERSION);
	}

	public void close() {
		db.close();
	}

	public void open() throws SQLiteException {
		try {
			// get the DB to write
			db = dbhelper.getWritableDatabase();
			// Enable foreign key support
			db.execSQL("PRAGMA foreign_keys=ON;");
		} catch (SQLiteException ex) {
			Log.v("Open database exception caught", ex.getMessage());
			db = dbhelper.getReadableDatabase();
		}
	}

	public SQLiteDatabase getDB() {
		return db;
	}

}
