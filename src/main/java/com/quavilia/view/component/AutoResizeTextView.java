package com.quavilia.view.component;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text until it fits on one line of its width. The size set in the
 * layout is the largest it uses; a shorter text grows back up to it.
 */
public class AutoResizeTextView extends TextView {

    /**
     * The text never gets smaller than this, in sp, even if it still does not fit.
     */
    private static final float MIN_TEXT_SIZE_SP = 8F;

    private float maxTextSize;
    private float minTextSize;
    private TextPaint testPaint;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        minTextSize = Math.min(maxTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                MIN_TEXT_SIZE_SP, context.getResources().getDisplayMetrics()));
        testPaint = new TextPaint(getPaint());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            fitText(w);
        }
    }

    /**
     * Takes the largest size, from the layout's size down in steps of one pixel, at which the text
     * fits the width inside the padding. Does nothing before the view has a width (the TextView
     * constructor sets the text before this class's fields exist).
     */
    private void fitText(int viewWidth) {
        int availableWidth = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (testPaint == null || availableWidth <= 0) {
            return;
        }
        String text = getText().toString();
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        while (size > minTextSize && testPaint.measureText(text) > availableWidth) {
            size = Math.max(minTextSize, size - 1F);
            testPaint.setTextSize(size);
        }
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
