/*
 * Lets the user pick male or female in two independent rows of choices, each shown by toggling a
 * pair of check images, then opens MainActivity. The choices only change which image is visible;
 * nothing is stored or passed on.
 */
package com.obrelio.livecall.hotgirls;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

public class GenderUserActivity extends BaseActivity {

    public ImageView femaleAltCheck;
    public ImageView maleAltCheck;
    public ImageView femaleCheck;
    public ImageView maleCheck;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender_user);
        maleCheck = findViewById(R.id.check1);
        femaleCheck = findViewById(R.id.check2);

        maleAltCheck = findViewById(R.id.check11);
        femaleAltCheck = findViewById(R.id.check22);

        // Each pair of listeners keeps exactly one check of its row visible, and INVISIBLE keeps
        // the hidden image's space so the layout does not shift.
        findViewById(R.id.male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleCheck.setVisibility(View.VISIBLE);
                femaleCheck.setVisibility(View.INVISIBLE);
            }
        });

        findViewById(R.id.female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleCheck.setVisibility(View.INVISIBLE);
                femaleCheck.setVisibility(View.VISIBLE);
            }
        });

        // The second row works the same way with its own pair of images and does not affect the
        // first row.
        findViewById(R.id.male1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleAltCheck.setVisibility(View.VISIBLE);
                femaleAltCheck.setVisibility(View.INVISIBLE);
            }
        });

        findViewById(R.id.female1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleAltCheck.setVisibility(View.INVISIBLE);
                femaleAltCheck.setVisibility(View.VISIBLE);
            }
        });

        // Opens MainActivity whether or not any choice was made.
        findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GenderUserActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

    }
}
