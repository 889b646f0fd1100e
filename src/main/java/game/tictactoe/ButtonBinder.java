package game.tictactoe;

import androidx.appcompat.widget.AppCompatButton;

import com.obrelio.livecall.hotgirls.activity.GameActivity;

public final class ButtonBinder {
    /**
     * Each button gets its own listener that carries the mode it reports.
     */
    public static void bindClick(GameActivity activity, int mode, AppCompatButton button) {
        button.setOnClickListener(new CellClickListener(activity, mode));
    }
}
