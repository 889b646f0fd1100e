/*
 * Handles taps on the tic-tac-toe screen; each instance carries a fixed mode that picks the cell
 * it marks or the action it runs. A cell tap writes the current player's letter to both the button
 * and the activity's board through markCell, locks that button, and then asks the activity whether
 * the board has a winner or no empty cells. A win or a tie locks the whole board and posts a
 * result message. Otherwise the turn passes to the other player and the move counter advances. All
 * game state lives in the shared GameActivity (board, isOTurn, moveNumber and the view binding),
 * so this class only reads and updates it, in the order the checks need.
 */
package game.tictactoe;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.MainApp;
import com.obrelio.livecall.hotgirls.R;
import com.obrelio.livecall.hotgirls.activity.GameActivity;
import app.ui.PreferenceStore;

/**
 * Click handler for the game screen. Modes 7 (restart) and 8 (exit) are actions,
 * every other mode places the current player's mark on one board cell.
 */
public final class CellClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read by the switch in onClick, so a given instance always
     * runs the same branch. Any value not listed as a case falls to the default branch and marks
     * that branch's cell.
     */
    public final int mode;
    /**
     * Holds every piece of state the handler reads or changes: the board array, isOTurn,
     * moveNumber and the view binding.
     */
    public final GameActivity activity;

    public CellClickListener(GameActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * The view argument is never read; the outcome depends only on mode and the activity's current
     * state.
     */
    @Override
    public final void onClick(View view) {
        // Assigned only on the win and tie paths; the branches that continue play never read it.
        String resultMessage;

        switch (mode) {
            case 0:
                // Board cell 3
                if (activity.isOTurn) {
                    // The button text and markCell get the same letter, which keeps the visible
                    // grid in step with the board array that getWinner inspects.
                    activity.binding.cell3.setText("O");
                    activity.markCell(3, "O");
                } else {
                    activity.binding.cell3.setText("X");
                    activity.markCell(3, "X");
                }
                // Disabling the played button stops a second tap from overwriting its mark. Only
                // the restart branch enables it again.
                activity.binding.cell3.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell3.setEnabled(false);
                // Any getWinner result other than "-" counts as a win. The check runs after
                // markCell, so the new mark is already on the board.
                if (!"-".equals(activity.getWinner(activity.board))) {
                    activity.disableAllCells();
                    // isOTurn has not been switched yet, so it still names the player who just
                    // moved. For example, if O completes a row while isOTurn is true, the message
                    // is "O has won!".
                    if (!activity.isOTurn) {
                        resultMessage = "X has won!";
                    } else {
                        resultMessage = "O has won!";
                    }
                    activity.showMessage(resultMessage);
                } else if (!activity.hasEmptyCells(activity.board)) {
                    activity.showMessage("It's a tie!");
                    activity.disableAllCells();
                } else {
                    // Runs only when play continues. The player is switched before the counter
                    // updates, and the win and tie paths skip both, so a finished game keeps the
                    // last mover's turn.
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                }
                return;
            case 1:
                // Board cell 2
                if (activity.isOTurn) {
                    // Same sequence as the branch above; only the button and the index passed to
                    // markCell differ.
                    activity.binding.cell2.setText("O");
                    activity.markCell(2, "O");
                } else {
                    activity.binding.cell2.setText("X");
                    activity.markCell(2, "X");
                }
                activity.binding.cell2.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell2.setEnabled(false);
                if (!"-".equals(activity.getWinner(activity.board))) {
                    activity.disableAllCells();
                    if (!activity.isOTurn) {
                        resultMessage = "X has won!";
                    } else {
                        resultMessage = "O has won!";
                    }
                    activity.showMessage(resultMessage);
                } else if (!activity.hasEmptyCells(activity.board)) {
                    activity.showMessage("It's a tie!");
                    activity.disableAllCells();
                } else {
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                }
                return;
            case 2:
                // Board cell 8
                if (activity.isOTurn) {
                    activity.binding.cell8.setText("O");
                    activity.markCell(8, "O");
                } else {
                    activity.binding.cell8.setText("X");
                    activity.markCell(8, "X");
                }
                activity.binding.cell8.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell8.setEnabled(false);
                if (!"-".equals(activity.getWinner(activity.board))) {
                    activity.disableAllCells();
                    if (!activity.isOTurn) {
                        resultMessage = "X has won!";
                    } else {
                        resultMessage = "O has won!";
                    }
                    activity.showMessage(resultMessage);
                } else if (!activity.hasEmptyCells(activity.board)) {
                    activity.showMessage("It's a tie!");
                    activity.disableAllCells();
                } else {
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                }
                return;
            case 3:
                // Board cell 5
                if (activity.isOTurn) {
                    activity.binding.cell5.setText("O");
                    activity.markCell(5, "O");
                } else {
                    activity.binding.cell5.setText("X");
                    activity.markCell(5, "X");
                }
                activity.binding.cell5.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell5.setEnabled(false);
                if (!"-".equals(activity.getWinner(activity.board))) {
                    activity.disableAllCells();
                    if (!activity.isOTurn) {
                        resultMessage = "X has won!";
                    } else {
                        resultMessage = "O has won!";
                    }
                    activity.showMessage(resultMessage);
                } else if (!activity.hasEmptyCells(activity.board)) {
                    activity.showMessage("It's a tie!");
                    activity.disableAllCells();
                } else {
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                }
                return;
            case 4:
                // Board cell 0
                if (activity.isOTurn) {
                    activity.binding.cell0.setText("O");
                    activity.markCell(0, "O");
                } else {
                    activity.binding.cell0.setText("X");
                    activity.markCell(0, "X");
                }
                activity.binding.cell0.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell0.setEnabled(false);
                // Gives the same outcomes as the other cell branches but is arranged differently.
                // The continue-play path returns early, while the win and tie paths fall through
                // to a shared tail that disables the board and then shows resultMessage.
                if (!"-".equals(activity.getWinner(activity.board))) {
                    if (activity.isOTurn) {
                        resultMessage = "O has won!";
                    } else {
                        resultMessage = "X has won!";
                    }
                } else if (activity.hasEmptyCells(activity.board)) {
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                    return;
                } else {
                    resultMessage = "It's a tie!";
                }
                activity.disableAllCells();
                activity.showMessage(resultMessage);
                return;
            case 5:
                // Board cell 7
                if (activity.isOTurn) {
                    activity.binding.cell7.setText("O");
                    activity.markCell(7, "O");
                } else {
                    activity.binding.cell7.setText("X");
                    activity.markCell(7, "X");
                }
                activity.binding.cell7.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell7.setEnabled(false);
                if (!"-".equals(activity.getWinner(activity.board))) {
                    activity.disableAllCells();
                    if (!activity.isOTurn) {
                        resultMessage = "X has won!";
                    } else {
                        resultMessage = "O has won!";
                    }
                    activity.showMessage(resultMessage);
                } else if (!activity.hasEmptyCells(activity.board)) {
                    activity.showMessage("It's a tie!");
                    activity.disableAllCells();
                } else {
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                }
                return;
            case 6:
                // Board cell 1
                if (activity.isOTurn) {
                    activity.binding.cell1.setText("O");
                    activity.markCell(1, "O");
                } else {
                    activity.binding.cell1.setText("X");
                    activity.markCell(1, "X");
                }
                activity.binding.cell1.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell1.setEnabled(false);
                if (!"-".equals(activity.getWinner(activity.board))) {
                    activity.disableAllCells();
                    if (!activity.isOTurn) {
                        resultMessage = "X has won!";
                    } else {
                        resultMessage = "O has won!";
                    }
                    activity.showMessage(resultMessage);
                } else if (!activity.hasEmptyCells(activity.board)) {
                    activity.showMessage("It's a tie!");
                    activity.disableAllCells();
                } else {
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                }
                return;
            case 7:
                // Restart: clear and re-enable every cell
                activity.moveNumber = 1;
                // Every button is re-enabled, including those disabled by a played mark, a win or
                // a tie, so the whole grid accepts taps again.
                activity.binding.cell0.setEnabled(true);
                activity.binding.cell1.setEnabled(true);
                activity.binding.cell2.setEnabled(true);
                activity.binding.cell3.setEnabled(true);
                activity.binding.cell4.setEnabled(true);
                activity.binding.cell5.setEnabled(true);
                activity.binding.cell6.setEnabled(true);
                activity.binding.cell7.setEnabled(true);
                activity.binding.cell8.setEnabled(true);
                activity.binding.cell0.setText("");
                // custom_button replaces the rounded_blue background that each played cell
                // received.
                activity.binding.cell0.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                activity.binding.cell1.setText("");
                activity.binding.cell1.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                activity.binding.cell2.setText("");
                activity.binding.cell2.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                activity.binding.cell3.setText("");
                activity.binding.cell3.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                activity.binding.cell4.setText("");
                activity.binding.cell4.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                activity.binding.cell5.setText("");
                activity.binding.cell5.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                activity.binding.cell6.setText("");
                activity.binding.cell6.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                activity.binding.cell7.setText("");
                activity.binding.cell7.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                activity.binding.cell8.setText("");
                activity.binding.cell8.setBackground(ContextCompat.getDrawable(activity, R.drawable.custom_button));
                // Clears the board array as well. Without this, getWinner and hasEmptyCells would
                // still see the old marks even though the buttons look empty.
                activity.resetBoard();
                activity.showMessage("Player X's turn!");
                // The counter label is written directly here rather than through
                // updateMoveCounter.
                activity.binding.moveCounterText.setText("Move number: 1");
                // Hides the play-again button once a new game starts.
                activity.binding.playAgainButton.setVisibility(View.GONE);
                return;
            case 8:
                // Exit: show an interstitial first unless ads are off
                if ("".equals(PreferenceStore.getInstance().getPurchase()) && "0".equals(MainApp.getInstance().adState)) {
                    // The activity is not finished in this branch. FinishCallback finishes it only
                    // when the ad controller calls onAdProceed, so leaving the screen waits on the
                    // controller.
                    InterstitialAdController.getInstance().showAdOrProceed(new FinishCallback(activity, 1));
                } else {
                    activity.finish();
                }
                return;
            case 9:
                // Board cell 4
                if (activity.isOTurn) {
                    // Mode 9 is the only cell mode above 6, because modes 7 and 8 are the restart
                    // and exit actions.
                    activity.binding.cell4.setText("O");
                    activity.markCell(4, "O");
                } else {
                    activity.binding.cell4.setText("X");
                    activity.markCell(4, "X");
                }
                activity.binding.cell4.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell4.setEnabled(false);
                if (!"-".equals(activity.getWinner(activity.board))) {
                    activity.disableAllCells();
                    if (!activity.isOTurn) {
                        resultMessage = "X has won!";
                    } else {
                        resultMessage = "O has won!";
                    }
                    activity.showMessage(resultMessage);
                } else if (!activity.hasEmptyCells(activity.board)) {
                    activity.showMessage("It's a tie!");
                    activity.disableAllCells();
                } else {
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                }
                return;
            default:
                // Board cell 6
                if (activity.isOTurn) {
                    activity.binding.cell6.setText("O");
                    activity.markCell(6, "O");
                } else {
                    activity.binding.cell6.setText("X");
                    activity.markCell(6, "X");
                }
                activity.binding.cell6.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_blue));
                activity.binding.cell6.setEnabled(false);
                if (!"-".equals(activity.getWinner(activity.board))) {
                    activity.disableAllCells();
                    if (!activity.isOTurn) {
                        resultMessage = "X has won!";
                    } else {
                        resultMessage = "O has won!";
                    }
                    activity.showMessage(resultMessage);
                } else if (!activity.hasEmptyCells(activity.board)) {
                    activity.showMessage("It's a tie!");
                    activity.disableAllCells();
                } else {
                    activity.switchPlayer();
                    activity.updateMoveCounter();
                }
                return;
        }
    }
}
