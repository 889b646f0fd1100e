/*
 * A TextureView that keeps a width:height ratio set through setAspectRatio. It shrinks one side of
 * the space its parent offers so the ratio holds, and a zero ratio means it fills that space.
 */
package com.obrelio.livecall.hotgirls.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class CustomCameraView extends TextureView {
    public int ratioWidth = 0;
    public int ratioHeight = 0;

    public CustomCameraView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("bgative.");
        }
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Zero on either side, the initial state, means no ratio. The full offered size is kept,
        // which also avoids dividing by zero below.
        if (this.ratioWidth == 0 || this.ratioHeight == 0) {
            setMeasuredDimension(width, height);
            return;
        }

        // With ratio 4:3 and an offered size of 1080x1920, the full height would need width 2560,
        // which exceeds 1080. So the width is kept and the height becomes 3*1080/4 = 810, giving
        // 1080x810; otherwise the height is kept and the width shrinks.
        if (width < (height * this.ratioWidth) / this.ratioHeight) {
            setMeasuredDimension(width, (this.ratioHeight * width) / this.ratioWidth);
            return;
        }
        setMeasuredDimension((this.ratioWidth * height) / this.ratioHeight, height);
    }
}
