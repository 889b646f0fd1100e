package database;

import android.content.Context;

import java.util.ArrayList;

import model.HotGirl;

/**
 * Store of the "chat" section (table chat): the video-call grid and DataStoriesActivity.
 */
public class VideoCallRepository {
    public HotDbHelper dbHelper;

    public VideoCallRepository(Context context) {
        // Each repository opens its own helper on hot.db; all three tables are created together on
        // first open.
        dbHelper = new HotDbHelper(context);
    }

    public void insert(HotGirl girl) {
        dbHelper.insert("chat", girl);
    }

    public ArrayList<HotGirl> getAllItems() {
        return dbHelper.readAll("chat");
    }

    public void blockItem(HotGirl girl) {
        dbHelper.delete("chat", girl);
    }
}
