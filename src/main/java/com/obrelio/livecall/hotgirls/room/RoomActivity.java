package com.obrelio.livecall.hotgirls.room;

import android.os.Bundle;

import com.obrelio.livecall.hotgirls.R;

import base.BaseActivity;

/**
 * Last page of the advice chains: a static page that only inflates activity_room.
 */
public class RoomActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set; no view from it is bound here.
        setContentView(R.layout.activity_room);
    }
}
