/*
 * Lists every row of the SQLite table "run" in a vertical RecyclerView and removes entries on
 * request. loadHotGirls reads the whole table into HotGirl objects, closes the cursor and the
 * database, then installs a new adapter over that list. A "block2" local broadcast carries a list
 * position as the string extra "id". The receiver blocks that entry through HotDbHelper and loads
 * the list again, so later positions refer to the refreshed list.
 */
package com.obrelio.livecall.hotgirls.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import database.HotDbHelper;
import model.HotGirl;

import java.util.ArrayList;

public class HotHotActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String id = intent.getStringExtra("id");
                if (id != null) {

                    // The position indexes the list from the last load. A non-numeric id or an
                    // out-of-range position throws here, before anything is blocked.
                    dbHelper.blockItem(hotGirls.get(Integer.parseInt(id)));
                    // Reloading at once keeps hotGirls matching what the list shows, which the
                    // next broadcast's position depends on.
                    loadHotGirls();
                }
            }
        }
    };
    public HotDbHelper dbHelper;
    public ArrayList<HotGirl> hotGirls;
    public HotHotAdapter adapter;

    public final void loadHotGirls() {
        ArrayList<HotGirl> list = new ArrayList<>();
        // Each load gets the database and closes it at the end, so no connection stays open
        // between loads.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Columns are read by position 0 to 6: id, name, image, video, country, age, status. If
        // the table's column order changes, every field shifts.
        Cursor cursor = db.rawQuery("SELECT  * FROM run", null);
        // moveToFirst returns false on an empty table, so the list stays empty and the adapter
        // shows no rows.
        if (cursor.moveToFirst()) {
            do {
                HotGirl hotGirl = new HotGirl();
                hotGirl.id = cursor.getInt(0);
                hotGirl.name = cursor.getString(1);
                hotGirl.image = cursor.getString(2);
                hotGirl.video = cursor.getString(3);
                hotGirl.country = cursor.getString(4);
                hotGirl.age = cursor.getString(5);
                hotGirl.status = cursor.getString(6);
                list.add(hotGirl);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // The new list replaces the old one rather than being merged into it, so earlier positions
        // no longer apply.
        hotGirls = list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A fresh adapter and HotHotCallbacks are built on every load instead of updating the old
        // adapter.
        adapter = new HotHotAdapter(this, hotGirls, new HotHotCallbacks(this));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_hot);
        recyclerView = findViewById(R.id.rcl);

        LocalBroadcastManager.getInstance(MainApp.getInstance()).registerReceiver(receiver, new IntentFilter("block2"));
        // dbHelper has to be set before loadHotGirls runs, because the load queries through it.
        dbHelper = new HotDbHelper(this);
        hotGirls = new ArrayList<>();
        loadHotGirls();
    }

    @Override
    public void onDestroy() {
        // A receiver left registered would block by position in this screen's stale list.
        LocalBroadcastManager.getInstance(MainApp.getInstance()).unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * The adapter's listener; the row click classes reach this screen through it.
     */
    public static class HotHotCallbacks implements HotHotAdapter.HotHotItemListener {
        public HotHotActivity activity;

        public HotHotCallbacks(HotHotActivity activity) {
            this.activity = activity;
        }
    }
}
