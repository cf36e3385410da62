/*
 * Stand-in for WaveLineView (jaygoo.widget.wlv), the voice wave animation: a plain View drawing a few
 * sine lines across its middle; startAnim moves them each frame, stopAnim freezes them flat again and
 * release stops drawing for good.
 */
package jaygoo.widget.wlv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private boolean running;
    private boolean released;
    private float phase;

    public WaveLineView(Context context) {
        this(context, null);
    }

    /**
     * The stroke width and colour are fixed below, and attrs only reaches View. The library view
     * instead reads its line colour, line widths and motion from the layout's styled attributes.
     */
    public WaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#FF5C8A"));
    }

    public void startAnim() {
        if (released) return;
        running = true;
        postInvalidateOnAnimation();
    }

    public void stopAnim() {
        running = false;
        invalidate();
    }

    public void release() {
        released = true;
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (released) return;
        int width = getWidth();
        float middle = getHeight() / 2f;
        float amplitude = running ? getHeight() / 3f : 0;
        for (int line = 0; line < 3; line++) {
            path.reset();
            float scale = 1f - line * 0.3f;
            for (int x = 0; x <= width; x += 4) {
                double angle = 2 * Math.PI * x / Math.max(width, 1) * 2 + phase + line;
                float y = (float) (middle + Math.sin(angle) * amplitude * scale);
                if (x == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            paint.setAlpha(255 - line * 70);
            canvas.drawPath(path, paint);
        }
        if (running) {
            phase += 0.15f;
            postInvalidateOnAnimation();
        }
    }
}
