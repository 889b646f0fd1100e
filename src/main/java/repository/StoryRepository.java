package repository;

import android.content.Context;

import java.util.ArrayList;

import database.HotDbHelper;
import model.HotGirl;

/**
 * Store of the "story" section (table story): seeded by MainApp, shown and blocked by MainActivity.
 */
public class StoryRepository {
    public HotDbHelper dbHelper;

    public StoryRepository(Context context) {
        dbHelper = new HotDbHelper(context);
    }

    public void insert(HotGirl girl) {
        dbHelper.insert("story", girl);
    }

    /**
     * Returns every row of table story, with each HotGirl's id set to its row id.
     */
    public ArrayList<HotGirl> load() {
        return dbHelper.readAll("story");
    }

    /**
     * Deletes from table story. The list from load() is not updated.
     */
    public void remove(HotGirl girl) {
        dbHelper.delete("story", girl);
    }
}
