/*
 * Robolectric tests for GameActivity's tic-tac-toe, driven through its view binding. cells() lists
 * the nine buttons cell0 to cell8 by index, and play() clicks the given indexes in order, so moves
 * alternate X, O, X and so on. The checks cover the message and move-counter texts, the disabled
 * board after a result, and the play-again and exit buttons. Exit depends on the interstitial and
 * on MainApp's adState.
 */
package com.obrelio.livecall.hotgirls.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.obrelio.livecall.hotgirls.InterstitialAdController;
import com.obrelio.livecall.hotgirls.InterstitialAdListener;
import com.obrelio.livecall.hotgirls.MainApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Two players play tic-tac-toe on GameActivity's board. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
  @Test
  public void xWinsTheTopRow() {
    GameActivity game = start();
    play(game, 0);
    assertEquals("X", game.binding.cell0.getText().toString());
    assertEquals("Player O's turn!", text(game.binding.messageText));
    // While the game runs, the counter shows the next move's number: after X's first move it reads
    // 2.
    assertEquals("Move number: 2", text(game.binding.moveCounterText));
    // O takes 3, X takes 1, O takes 4, X takes 2, so X holds 0, 1 and 2. The counter stays at 5,
    // the winning move, because a finished game does not advance it.
    play(game, 3, 1, 4, 2);

    assertEquals("X has won!", text(game.binding.messageText));
    assertEquals("Move number: 5", text(game.binding.moveCounterText));
    for (AppCompatButton cell : cells(game)) {
      assertFalse(cell.isEnabled());
    }
    assertEquals(View.VISIBLE, game.binding.playAgainButton.getVisibility());
  }

  @Test
  public void fullBoardIsATieUnlessTheLastMoveWins() {
    GameActivity game = start();
    // X ends on 0, 2, 3, 7 and 8 and O on 1, 4, 5 and 6; neither has a line, so the ninth move
    // gives a tie with the counter at 9.
    play(game, 0, 1, 2, 4, 3, 5, 7, 6, 8);
    assertEquals("It's a tie!", text(game.binding.messageText));
    assertEquals("Move number: 9", text(game.binding.moveCounterText));
    assertEquals(View.VISIBLE, game.binding.playAgainButton.getVisibility());

    GameActivity lastMoveWins = start();
    // Here X ends on 0, 2, 4, 7 and 8; the ninth move completes the 0-4-8 diagonal, so the win is
    // checked before the tie.
    play(lastMoveWins, 0, 1, 2, 3, 4, 5, 7, 6, 8);
    assertEquals("X has won!", text(lastMoveWins.binding.messageText));
  }

  @Test
  public void restartClearsBoardAndGivesXTheFirstMove() {
    GameActivity game = start();
    // X plays 0, 1 and 8 while O fills 3, 4 and 5, so O wins the middle row on move six.
    play(game, 0, 3, 1, 4, 8, 5);
    assertEquals("O has won!", text(game.binding.messageText));
    game.binding.playAgainButton.performClick();

    assertEquals("Player X's turn!", text(game.binding.messageText));
    assertEquals("Move number: 1", text(game.binding.moveCounterText));
    assertEquals(View.GONE, game.binding.playAgainButton.getVisibility());
    for (AppCompatButton cell : cells(game)) {
      assertTrue(cell.isEnabled());
      assertEquals("", cell.getText().toString());
    }
    // X moves first again and O's old row no longer counts
    play(game, 6);
    assertEquals("X", game.binding.cell6.getText().toString());
    assertEquals("Player O's turn!", text(game.binding.messageText));
  }

  @Test
  public void exitShowsTheAdWhileTheGateHoldsElseFinishesAtOnce() {
    InterstitialAdController ads = InterstitialAdController.getInstance();
    ads.interstitialAd = new MaxInterstitialAd("unit", null);
    ads.interstitialAd.setListener(new InterstitialAdListener(ads));
    ads.interstitialAd.loadAd();
    GameActivity game = start();
    // With a loaded interstitial, exit does not finish at once; the screen finishes 200 ms later.
    game.binding.exitButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(game.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertTrue(game.isFinishing());

    // With adState "1", exit skips the ad and finishes without any looper time passing.
    MainApp.getInstance().adState = "1";
    GameActivity noAds = start();
    noAds.binding.exitButton.performClick();
    assertTrue(noAds.isFinishing());
  }

  private static GameActivity start() {
    return Robolectric.buildActivity(GameActivity.class).setup().get();
  }

  private static void play(GameActivity game, int... cellNumbers) {
    for (int cell : cellNumbers) {
      cells(game)[cell].performClick();
    }
  }

  private static AppCompatButton[] cells(GameActivity game) {
    return new AppCompatButton[] {game.binding.cell0, game.binding.cell1, game.binding.cell2,
        game.binding.cell3, game.binding.cell4, game.binding.cell5, game.binding.cell6,
        game.binding.cell7, game.binding.cell8};
  }

  private static String text(TextView view) {
    return view.getText().toString();
  }
}
