package com.obrelio.livecall.hotgirls.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.obrelio.livecall.hotgirls.InterstitialAdController;

import java.util.Arrays;

import base.BaseActivity;
import game.tictactoe.SharedCallback;
import game.tictactoe.ButtonBinder;
import game.tictactoe.LoadingDialog;
import com.obrelio.livecall.hotgirls.databinding.ActivityGameBinding;

/**
 * Tic-tac-toe for two players on one device. The board clicks are handled by CellClickListener,
 * which calls back into the members here.
 */
public class GameActivity extends BaseActivity {

    public ActivityGameBinding binding;
    // "-" marks an empty cell, "X" or "O" a played one; index = cell number 0-8, row by row.
    public String[] board = new String[9];
    // False while X is to move.
    public boolean isOTurn;
    /**
     * Starts at 1 and only grows; resetBoard leaves it unchanged.
     */
    public int moveNumber = 1;

    // The three rows, three columns and two diagonals.
    private static final int[][] LINES = {
            {0, 1, 2}, {3, 4, 5}, {6, 7, 8},
            {0, 3, 6}, {1, 4, 7}, {2, 5, 8},
            {0, 4, 8}, {2, 4, 6}
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // The loading dialog closes when the interstitial loads or after 3 seconds.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // The ad listener and the 3-second timer both call onAdDismissed on this one object, and
        // the timer is not cancelled, so it can run twice.
        final SharedCallback dialogCloser = new SharedCallback(loadingDialog);
        InterstitialAdController.getInstance().dismissListener = dialogCloser;
        // The no-argument Handler uses this thread's looper, so run() happens on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialogCloser.onAdDismissed();
            }
        }, 3000);

        // The modes are the ones CellClickListener maps to each cell; 7 restarts, 8 exits.
        ButtonBinder.bindClick(this, 4, binding.cell0);
        ButtonBinder.bindClick(this, 6, binding.cell1);
        ButtonBinder.bindClick(this, 1, binding.cell2);
        ButtonBinder.bindClick(this, 0, binding.cell3);
        ButtonBinder.bindClick(this, 9, binding.cell4);
        ButtonBinder.bindClick(this, 3, binding.cell5);
        ButtonBinder.bindClick(this, 10, binding.cell6);
        ButtonBinder.bindClick(this, 5, binding.cell7);
        ButtonBinder.bindClick(this, 2, binding.cell8);
        ButtonBinder.bindClick(this, 7, binding.playAgainButton);
        ButtonBinder.bindClick(this, 8, binding.exitButton);

        // Must run before any click: board starts as nine nulls, and getWinner throws a
        // NullPointerException on a null mark.
        resetBoard();
        showMessage("Player X's turn!");
        binding.moveCounterText.setText("Move number: " + moveNumber);
    }

    /**
     * cell must be 0-8 or the array access throws; a cell that already has a mark is overwritten.
     */
    public void markCell(int cell, String mark) {
        board[cell] = mark;
    }

    /**
     * The mark that fills a row, column or diagonal, or "-" while nobody has won.
     */
    public String getWinner(String[] cells) {
        // Example: X at cells 2, 4 and 6 matches the last line and returns "X".
        for (int[] line : LINES) {
            String mark = cells[line[0]];
            // Testing for "-" first keeps three empty cells from counting as a win.
            if (!"-".equals(mark) && mark.equals(cells[line[1]]) && mark.equals(cells[line[2]])) {
                return mark;
            }
        }
        return "-";
    }

    /**
     * False means the board is full; with getWinner still "-", that is a tie.
     */
    public boolean hasEmptyCells(String[] cells) {
        for (String mark : cells) {
            if ("-".equals(mark)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends a game (win or tie): no cell takes a mark any more and the play-again button appears.
     */
    public void disableAllCells() {
        // Only the views change; board keeps its marks until resetBoard.
        binding.cell0.setEnabled(false);
        binding.cell1.setEnabled(false);
        binding.cell2.setEnabled(false);
        binding.cell3.setEnabled(false);
        binding.cell4.setEnabled(false);
        binding.cell5.setEnabled(false);
        binding.cell6.setEnabled(false);
        binding.cell7.setEnabled(false);
        binding.cell8.setEnabled(false);
        binding.playAgainButton.setVisibility(View.VISIBLE);
    }

    public void showMessage(String message) {
        binding.messageText.setText(message);
    }

    public void switchPlayer() {
        // Only flips the turn; updateMoveCounter is what counts the move.
        isOTurn = !isOTurn;
        showMessage(isOTurn ? "Player O's turn!" : "Player X's turn!");
    }

    public void updateMoveCounter() {
        moveNumber++;
        binding.moveCounterText.setText("Move number: " + moveNumber);
    }

    /**
     * Empties the board model and gives the first move to X again.
     */
    public void resetBoard() {
        // Only the model: the cell views, their enabled state and moveNumber stay as they are.
        Arrays.fill(board, "-");
        isOTurn = false;
    }
}
