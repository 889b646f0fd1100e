package app.ui.swipe;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.util.Objects;

public class DismissSettler implements AccessibilityViewCommand {

    public final SwipeDismissBehavior behavior;

    public DismissSettler(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Only when behavior.canSwipeDismissView(v) holds, shifts the view one full width aside and
     * makes it fully transparent. The shift is negative for swipeDirection 0 in RTL or 1 in LTR,
     * and positive otherwise.
     */
    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        if (behavior.canSwipeDismissView(v)) {
            int w = v.getWidth();
            boolean isRtl = ViewCompat.getLayoutDirection(v) == View.LAYOUT_DIRECTION_RTL;
            ViewCompat.offsetLeftAndRight(v, ((behavior.swipeDirection == 0 && isRtl) || (behavior.swipeDirection == 1 && !isRtl)) ? (-w) : w);
            v.setAlpha(0);
            Objects.requireNonNull(this.behavior);
            return true;
        }
        return false;
    }
}
