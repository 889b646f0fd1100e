/*
 * Looks up each view of the tic-tac-toe layout once and exposes it as a final field, so
 * GameActivity works with fields instead of repeated findViewById calls. inflate builds the view
 * tree without a parent, and the caller attaches root itself through setContentView. The fields
 * are fixed after construction, so a binding always points at the views of the tree it inflated.
 */
package com.obrelio.livecall.hotgirls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.obrelio.livecall.hotgirls.R;

/**
 * Views of the tic-tac-toe screen (layout activity_game), looked up once.
 */
public final class ActivityGameBinding {
    public final View root;
    public final AppCompatButton cell0;
    public final AppCompatButton cell1;
    public final AppCompatButton cell2;
    public final AppCompatButton cell3;
    public final AppCompatButton cell4;
    public final AppCompatButton cell5;
    public final AppCompatButton cell6;
    public final AppCompatButton cell7;
    public final AppCompatButton cell8;
    public final TextView moveCounterText;
    public final TextView messageText;
    // Plain Buttons in the layout; an AppCompat activity's inflater makes them AppCompatButtons.
    public final AppCompatButton playAgainButton;
    public final AppCompatButton exitButton;

    /**
     * Private, so inflate is the only way to get a binding. An id absent from the layout gives a
     * null field here rather than an error, and the failure shows up later on first use.
     */
    private ActivityGameBinding(View root) {
        this.root = root;
        cell0 = root.findViewById(R.id.cell0);
        cell1 = root.findViewById(R.id.cell1);
        cell2 = root.findViewById(R.id.cell2);
        cell3 = root.findViewById(R.id.cell3);
        cell4 = root.findViewById(R.id.cell4);
        cell5 = root.findViewById(R.id.cell5);
        cell6 = root.findViewById(R.id.cell6);
        cell7 = root.findViewById(R.id.cell7);
        cell8 = root.findViewById(R.id.cell8);
        moveCounterText = root.findViewById(R.id.moveCounterText);
        messageText = root.findViewById(R.id.messageText);
        playAgainButton = root.findViewById(R.id.playAgainButton);
        exitButton = root.findViewById(R.id.exitButton);
    }

    public static ActivityGameBinding inflate(LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the tree stays detached and the root's
        // layout_ attributes are not resolved against any parent.
        return new ActivityGameBinding(inflater.inflate(R.layout.activity_game, null, false));
    }
}
