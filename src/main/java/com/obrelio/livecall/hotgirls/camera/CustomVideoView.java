/*
 * A VideoView that fills the size its parent offers instead of matching the video's own
 * dimensions.
 */
package com.obrelio.livecall.hotgirls.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
  public CustomVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // With a default of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST specs and
    // 0 for UNSPECIFIED.
    setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
  }
}
