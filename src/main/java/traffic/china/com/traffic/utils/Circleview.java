/*
 * Prize wheel drawn on a canvas: eight sectors in alternating colours with labels, turned as a
 * whole by angle, and a fixed pointer at the top. A spin is a ValueAnimator that runs from the
 * current angle to one that puts the chosen sector under the pointer, plus six extra turns,
 * slowing down over four seconds. Each frame stores the value in angle and redraws. stopRoter is
 * false only while spinning, and setStopPlace has to come before setStopRoter(false) to steer that
 * spin.
 */
package traffic.china.com.traffic.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 抽奖转盘：8 个扇区，单数为奖品（1:1KB 3:1M 5:2G 7:10M），双数为不中奖。
 * setStopPlace 设定停留的扇区，setStopRoter(false) 开始转动，转完后停在该扇区（顶部指针处），
 * isStopRoter 再次为 true。
 */
public class Circleview extends View {

    private static final int SECTOR_COUNT = 8;
    private static final float SECTOR_ANGLE = 360f / SECTOR_COUNT;
    /**
     * 一次转动的时长，抽奖界面在 5 秒后弹出结果
     */
    private static final long ROTATE_DURATION = 4000;
    private static final int ROTATE_TURNS = 6;

    private static final String[] LABELS = {"谢谢参与", "1KB", "谢谢参与", "1M", "谢谢参与", "2G", "谢谢参与", "10M"};
    private static final int[] COLORS = {Color.rgb(255, 224, 130), Color.rgb(255, 138, 101)};

    /**
     * Width used while the view has not yet been laid out; it also sets the label size, for
     * example 1080 / 24 = 45 px.
     */
    private final int screenWidth;
    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();

    /**
     * 转盘当前转过的角度
     */
    private float angle = 0;
    /**
     * Any int works here, because startRotate reduces it modulo 8.
     */
    private int stopPlace = 0;
    private boolean stopRoter = true;
    private ValueAnimator animator;

    public Circleview(Context context, int screenWidth) {
        super(context);
        this.screenWidth = screenWidth;
        textPaint.setColor(Color.rgb(120, 40, 0));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(screenWidth / 24f);
        pointerPaint.setColor(Color.rgb(211, 47, 47));
    }

    public boolean isStopRoter() {
        return stopRoter;
    }

    /**
     * false：开始转动，转到 stopPlace 后自动停下
     */
    public void setStopRoter(boolean stopRoter) {
        // ValueAnimator.cancel also fires onAnimationEnd, which sets the flag to true as well.
        if (stopRoter) {
            if (animator != null) {
                animator.cancel();
            }
            this.stopRoter = true;
        } else if (this.stopRoter) {
            this.stopRoter = false;
            startRotate();
        }
    }

    /**
     * 设定停留的扇区
     */
    public void setStopPlace(int place) {
        this.stopPlace = place;
    }

    private void startRotate() {
        // 让 stopPlace 扇区的中线转到顶部
        float start = angle % 360;
        // The start is angle mod 360, which looks the same on screen. The end is the 0 to 360
        // angle that puts sector stopPlace at the top. For example, stopPlace 3 gives ((-135 %
        // 360) + 360) % 360 = 225, which turns sector 3's centre from 45 to 270 degrees, the top.
        // The +360 also folds negative places into range.
        float end = ((-(stopPlace % SECTOR_COUNT) * SECTOR_ANGLE) % 360 + 360) % 360;
        // The wheel only moves forward: if the target is not ahead of the start, a full turn is
        // added, so a start of 225 with the same target gives 585.
        if (end <= start) {
            end += 360;
        }
        // Six more turns, so each spin covers more than 2160 and at most 2520 degrees.
        end += 360 * ROTATE_TURNS;
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(ROTATE_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                stopRoter = true;
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops frame updates once the view has left the window.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before layout getWidth is 0, so screenWidth is used instead. The height has no fallback,
        // and a radius of zero or less draws nothing.
        int width = getWidth() > 0 ? getWidth() : screenWidth;
        float cx = width / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(width, getHeight()) / 2f - 10;
        if (radius <= 0) {
            return;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.save();
        // Sectors and labels turn together; the matching restore keeps the pointer out of this
        // rotation.
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < SECTOR_COUNT; i++) {
            // 扇区 i 的中线在 -90 + i*45 度（0 度为 3 点钟方向）
            float startAngle = -90 + i * SECTOR_ANGLE - SECTOR_ANGLE / 2;
            sectorPaint.setColor(COLORS[i % 2]);
            canvas.drawArc(oval, startAngle, SECTOR_ANGLE, true, sectorPaint);

            canvas.save();
            // Rotating by i*45 lets every label be drawn at the same top spot, 70% of the radius
            // out, and still land on sector i's centre line.
            canvas.rotate(i * SECTOR_ANGLE, cx, cy);
            canvas.drawText(LABELS[i], cx, cy - radius * 0.7f, textPaint);
            canvas.restore();
        }
        canvas.restore();

        // 顶部固定的指针
        float size = radius / 8;
        // The triangle's base sits 4 px above the rim, and its tip reaches radius/8 into the
        // wheel, for example 50 px for a radius of 400.
        pointer.reset();
        pointer.moveTo(cx - size / 2, cy - radius - 4);
        pointer.lineTo(cx + size / 2, cy - radius - 4);
        pointer.lineTo(cx, cy - radius + size);
        pointer.close();
        canvas.drawPath(pointer, pointerPaint);
    }
}
