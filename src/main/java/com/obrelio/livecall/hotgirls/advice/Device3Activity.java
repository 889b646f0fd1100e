/*
 * Shows the activity_device3 layout on a BaseActivity screen, with no views bound and no ads or
 * navigation set up.
 */
package com.obrelio.livecall.hotgirls.advice;

import android.os.Bundle;

import com.obrelio.livecall.hotgirls.R;

import base.BaseActivity;

public class Device3Activity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device3);
    }
}
