package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.HotGirl;

/**
 * SQLite store "hot.db" with three tables of the same columns: story (home grid), run (the "star"
 * section, read by HotHotActivity) and chat (the video-call grid).
 */
public class HotDbHelper extends SQLiteOpenHelper {

    public HotDbHelper(Context context) {
        // onCreate runs only when hot.db does not exist yet. A schema change therefore reaches
        // existing installs only through a higher version and onUpgrade.
        super(context, "hot.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // HotHotActivity reads "SELECT  * FROM run" by column index, so the order here is fixed.
        for (String table : new String[] {"story", "run", "chat"}) {
            db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " image TEXT, video TEXT, country TEXT, age TEXT, status TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Removes the person's row from table run.
     */
    public void blockItem(HotGirl girl) {
        delete("run", girl);
    }

    public void insert(String table, HotGirl girl) {
        ContentValues values = new ContentValues();
        values.put("name", girl.name);
        values.put("image", girl.image);
        values.put("video", girl.video);
        values.put("country", girl.country);
        values.put("age", girl.age);
        values.put("status", girl.status);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * All rows of the table in insertion order, each with its row id.
     */
    public ArrayList<HotGirl> readAll(String table) {
        ArrayList<HotGirl> list = new ArrayList<>();
        // The table name is joined into the SQL, so it must be story, run or chat. Columns are
        // read by index 0-6, in the order onCreate declares them.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + table + " ORDER BY id", null);
        while (cursor.moveToNext()) {
            HotGirl girl = new HotGirl();
            girl.id = cursor.getInt(0);
            girl.name = cursor.getString(1);
            girl.image = cursor.getString(2);
            girl.video = cursor.getString(3);
            girl.country = cursor.getString(4);
            girl.age = cursor.getString(5);
            girl.status = cursor.getString(6);
            list.add(girl);
        }
        cursor.close();
        return list;
    }

    public void delete(String table, HotGirl girl) {
        // Matches on id alone. girl must come from readAll of this same table, because each table
        // numbers its ids on its own.
        getWritableDatabase().delete(table, "id = ?", new String[] {String.valueOf(girl.id)});
    }
}
