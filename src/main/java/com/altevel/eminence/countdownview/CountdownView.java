package com.altevel.eminence.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the days, hours, minutes and seconds left until a moment and counts them down each
 * second. A time that has already passed shows zero.
 */
public class CountdownView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down millis from now; a negative value counts as zero.
     */
    public void start(long millis) {
        handler.removeCallbacks(tick);
        endTime = SystemClock.uptimeMillis() + Math.max(0, millis);
        update();
    }

    private void update() {
        long left = Math.max(0, endTime - SystemClock.uptimeMillis());
        // Whole seconds left, rounded up, so a part second still shows as one.
        long seconds = (left + 999) / 1000;
        setText(String.format(Locale.US, "%d Days %02d Hrs %02d Min %02d Sec",
                seconds / 86400, seconds / 3600 % 24, seconds / 60 % 60, seconds % 60));
        if (left > 0) {
            // The next tick lands when the shown second runs out.
            handler.postAtTime(tick, endTime - (seconds - 1) * 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
