/*
 * Ties together progress, updating and finished. setUpdateStatus disables the button while
 * updating, and setProgress clamps the value and shows it. Reaching 100 hands over to
 * setFinish(true), which ends updating and enables the button again. onDraw fills the done part
 * before the text is drawn, so the text stays on top.
 */
package com.jalrator.textile.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text button that doubles as a download progress bar: while updating, the part done is
 * filled behind the text and the text shows the percentage; at 100 it is finished.
 */
public class ProgressButton extends AppCompatTextView {

    private final Paint progressPaint = new Paint();
    private int progress;
    private boolean updating;
    private boolean finished;

    public ProgressButton(Context context) {
        this(context, null);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setColor(0x333A99E9);
    }

    public void setUpdateStatus(boolean updating) {
        this.updating = updating;
        setEnabled(!updating);
        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to 0..100: 130 becomes 100 and finishes, and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        if (updating) {
            setText(this.progress + "%");
        }
        if (this.progress >= 100) {
            setFinish(true);
        }
        invalidate();
    }

    public void setFinish(boolean finished) {
        this.finished = finished;
        if (finished) {
            updating = false;
            setEnabled(true);
        } else {
            // Unfinishing resets progress to 0 but leaves updating as it was.
            progress = 0;
        }
        invalidate();
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (updating && progress > 0) {
            // The fill covers the same fraction of the width: 45 on a 200px view fills to x = 90.
            // Nothing is filled once finished, since updating is then false.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
