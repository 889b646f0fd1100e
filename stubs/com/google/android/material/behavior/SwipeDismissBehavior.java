// Stand-in for Material Components' SwipeDismissBehavior: which way a view may be swiped away and
// whether it may be.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public static final int SWIPE_DIRECTION_START_TO_END = 0;
    public static final int SWIPE_DIRECTION_END_TO_START = 1;
    public static final int SWIPE_DIRECTION_ANY = 2;

    public int swipeDirection = SWIPE_DIRECTION_ANY;

    /** Any view may be dismissed unless a subclass says otherwise. */
    public boolean canSwipeDismissView(View view) {
        return true;
    }
}
