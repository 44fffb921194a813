package com.leo.simplearcloader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Stand-in for the SimpleArcLoader library (not served): a ring of arcs, one per colour of its
 * configuration, that spins while it is shown.
 */
public class SimpleArcLoader extends View {

    /**
     * This stub has only COMPLETE_ARC, and setLoaderStyle ignores it. The library also offers
     * SIMPLE_ARC, which won't compile against this stub.
     */
    public enum STYLE {
        COMPLETE_ARC
    }

    private final ArcConfiguration configuration;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public SimpleArcLoader(Context context, ArcConfiguration configuration) {
        super(context);
        this.configuration = configuration;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8 * context.getResources().getDisplayMetrics().density);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        startAnimation(spin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        int[] colors = configuration.colors;
        float sweep = 360f / colors.length;
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawArc(bounds, i * sweep, sweep, false, paint);
        }
    }
}
