package com.vellaria.cleaner.booster.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.vellaria.cleaner.R;

/**
 * An image view whose height follows its measured width: height = width * ratio, with the ratio
 * from the app:ratio attribute, or else the drawable's own height/width, so the image keeps its
 * shape at any width.
 */
public class RatioImageView extends AppCompatImageView {

    private float ratio;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
            ratio = array.getFloat(R.styleable.RatioImageView_ratio, 0f);
            array.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float r = ratio;
        Drawable drawable = getDrawable();
        if (r <= 0 && drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            r = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        }
        if (r <= 0 || View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {
            return;
        }
        int width = getMeasuredWidth();
        setMeasuredDimension(width, (int) (width * r));
    }
}
