/*
 * Draws one vertical dashed light-gray line from top to bottom, centred horizontally. The stroke
 * is as wide as the view, so the dashes fill the full width, and dash and gap lengths scale with
 * screen density.
 */
package com.hm.river.mylibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dashed vertical line down the middle of the view, as wide as the view.
 */
public class VerDashView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public VerDashView(Context context) {
        this(context, null);
    }

    public VerDashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Dashes and gaps are 4 dp each: at density 2 that is 8 px of line, then 8 px of space.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(getWidth());
        float x = getWidth() / 2F;
        path.reset();
        path.moveTo(x, 0);
        path.lineTo(x, getHeight());
        canvas.drawPath(path, paint);
    }
}
