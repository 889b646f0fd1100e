package repository;

import android.content.Context;

import database.HotDbHelper;
import model.HotGirl;

/**
 * Store of the "star" section: table run, which HotHotActivity lists.
 */
public class StarRepository {
    public HotDbHelper dbHelper;

    public StarRepository(Context context) {
        dbHelper = new HotDbHelper(context);
    }

    public void insert(HotGirl girl) {
        // The table is named "run", not "star". Readers of this section must query "run".
        dbHelper.insert("run", girl);
    }
}
