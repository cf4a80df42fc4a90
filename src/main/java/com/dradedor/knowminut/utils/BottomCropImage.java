package com.dradedor.knowminut.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomCropImage extends AppCompatImageView {


    public BottomCropImage(Context context) {
        super(context);
    }

    public BottomCropImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomCropImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        return super.setFrame(l, t, r, b);
    }

    // Scales the drawable into the view and keeps its bottom edge aligned with the view's bottom.
    public void setup() {
        // Other scale types replace the matrix set below.
        this.setScaleType(ImageView.ScaleType.MATRIX);   //required
        Matrix m = this.getImageMatrix();
        // This relies on layout having run and a drawable being set. Otherwise the sizes are zero
        // or getDrawable() is null.
        int viewWidth = this.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
        int viewHeight= this.getHeight() - this.getPaddingTop() - this.getPaddingBottom();
        int drawableWidth = this.getDrawable().getIntrinsicWidth();
        int drawableHeight = this.getDrawable().getIntrinsicHeight();
        float factor;
        // Cross-multiplying compares the aspect ratios without float division. A drawable
        // relatively wider than the view is scaled by height, otherwise by width, so the drawable
        // always covers the view.
        if (drawableWidth * viewHeight > drawableHeight * viewWidth) {
            factor = (float) viewHeight / (float) drawableHeight;
        }  else {
            factor = (float) viewWidth/ (float) drawableWidth;
        }
        // The source is the bottom-left part of the drawable that maps onto the view at that factor,
        // so a wider drawable is cropped on the right, not squashed. For a 100x200 drawable in a
        // 100x100 view, the factor is 1 and the slice runs from 100 to 200, the lower half.
        RectF sourceRectangle = new RectF(0, drawableHeight - viewHeight/factor, viewWidth/factor, drawableHeight);
        RectF destRectangle = new RectF(0, 0, viewWidth, viewHeight);
        m.setRectToRect(sourceRectangle , destRectangle, Matrix.ScaleToFit.FILL);
        this.setImageMatrix(m);
        this.invalidate();

    }
}
