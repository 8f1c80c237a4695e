package com.nornenix.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal score bar (max 100) with its label drawn in the middle. Inflated from a layout it
 * takes its horizontal style from the layout's style attribute.
 */
public class KQProgressBar extends ProgressBar {
    private String mText = "";
    private Paint mPaint;

    public KQProgressBar(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        init();
    }

    public KQProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KQProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setMax(100);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setText(String text) {
        mText = text;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mText != null) {
            // centred both ways
            float y = getHeight() / 2 - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mText, getWidth() / 2, y, mPaint);
        }
    }
}
