package game.tictactoe;

import androidx.appcompat.widget.AppCompatButton;

import com.obrelio.livecall.hotgirls.activity.GameActivity;

public final class ButtonBinder {
    /**
     * Each button gets its own listener that carries the cell index it reports.
     */
    public static void bindClick(GameActivity activity, int index, AppCompatButton button) {
        button.setOnClickListener(new CellClickListener(activity, index));
    }
}
