package com.obrelio.livecall.hotgirls;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/** Steps the screen tests share: follow the screen one started, read a list's names. */
public final class Screens {

  /**
   * Holds static steps only and is never instantiated.
   */
  private Screens() {
  }

  /** Builds the screen that {@code from} started last, after checking its class. */
  public static <T extends Activity> T next(Activity from, Class<T> type) {
    // getNextStartedActivity takes the intent off the queue, so each started screen can be
    // followed only once.
    Intent intent = shadowOf(from).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /** Lays the list out tall enough to bind every row and returns each row's name. */
  public static List<String> names(RecyclerView list) {
    // Pending main-looper work, such as adapter updates, runs before layout.
    shadowOf(Looper.getMainLooper()).idle();
    // 20000 px of height lays out every row; an off-screen row has no holder and would give a
    // NullPointerException below.
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 20000);
    List<String> names = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      names.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString());
    }
    return names;
  }
}
