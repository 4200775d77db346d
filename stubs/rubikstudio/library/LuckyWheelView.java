/* Stand-in for the lucky wheel library, which no registry here serves: a small working wheel. It draws one slice
   per item in its colour with its icon and text, the first at the top; startLuckyWheelWithTargetIndex turns it so
   that the slice ends at the top, under the pointer, and then tells the listener. */
package rubikstudio.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<LuckyItem> items = new ArrayList<>();
    private int round = 1;
    private boolean touchEnabled = true;
    private LuckyRoundItemSelectedListener listener;

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    public void startLuckyWheelWithTargetIndex(int index) {
        setRotation(getRotation() % 360);
        animate().rotation(360f * (round + 1) - (index + 0.5f) * 360f / items.size()).setDuration(4000)
                .withEndAction(() -> listener.LuckyRoundItemSelected(index)).start();
    }

    // a disabled wheel takes no more of a touch than its first event
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y), sweep = 360f / items.size();
        RectF oval = new RectF(x - r, y - r, x + r, y + r);
        for (int i = 0; i < items.size(); i++) {
            double middle = Math.toRadians(-90 + (i + 0.5) * sweep);
            float cos = (float) Math.cos(middle), sin = (float) Math.sin(middle);
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(items.get(i).topText, x + 0.75f * r * cos, y + 0.75f * r * sin, paint);
            Drawable icon = getContext().getDrawable(items.get(i).icon);
            int size = (int) (r / 10);
            icon.setBounds((int) (x + 0.5f * r * cos) - size, (int) (y + 0.5f * r * sin) - size,
                    (int) (x + 0.5f * r * cos) + size, (int) (y + 0.5f * r * sin) + size);
            icon.draw(canvas);
        }
    }
}
