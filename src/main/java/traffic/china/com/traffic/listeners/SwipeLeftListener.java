/*
 * Touch listener that reports a single leftward swipe. It records the raw x on press, measures how
 * far the finger has moved left on each move, and calls onSwipeLeft once that distance passes
 * XDISTANCE_MIN. mProtectAction blocks repeat calls until the finger lifts, and a VelocityTracker
 * is fed every event and recycled on release.
 */
package traffic.china.com.traffic.listeners;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class SwipeLeftListener implements View.OnTouchListener {

    OnSwipeLeftListener onSwipeLeftListener = null;
    private VelocityTracker mVelocityTracker;
    private float xDown;
    private float xMove;
    /**
     * Pixels the finger must travel left: pressing at 500 and moving to 320 gives 180, which
     * exceeds it and fires the callback.
     */
    private static final int XDISTANCE_MIN = 150;
    private static final int XSPEED_MIN = 200;

    private boolean mProtectAction = false;

    public SwipeLeftListener() {
    }

    public SwipeLeftListener(OnSwipeLeftListener listener) {
        onSwipeLeftListener = listener;
    }

    public void setOnSwipeLeftListener(OnSwipeLeftListener listener) {
        onSwipeLeftListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs before the switch so every event, including ACTION_UP, reaches the tracker; this
        // also guarantees the tracker exists when UP recycles it.
        createVelocityTracker(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDown = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                xMove = event.getRawX();
                // Positive when the finger is left of where it went down; a rightward drag, or any
                // move after the callback has fired, returns false.
                int distanceX = (int) (xDown - xMove);
                if (distanceX >= 0 && !mProtectAction) {
                    getScrollVelocity();
                    if (distanceX > XDISTANCE_MIN) {
                        if (null != onSwipeLeftListener) {
                            mProtectAction = true;
                            onSwipeLeftListener.onSwipeLeft();
                        }
                        return false;
                    }
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Clearing the flag here is what rearms the callback for the next gesture; only
                // ACTION_UP does it.
                mProtectAction = false;
                recycleVelocityTracker();
                return false;
            default:
                break;
        }
        // Returning true for ACTION_DOWN consumes it, which keeps the later events of the same
        // gesture coming to this listener.
        return true;
    }

    private void createVelocityTracker(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();//创建一个VelocityTracker对象来追踪触摸动作的speed，获得VelocityTracker
        }
        mVelocityTracker.addMovement(event);//将用户滑动的事件传入VelocityTracker中
    }

    private void recycleVelocityTracker() {
        mVelocityTracker.recycle();
        mVelocityTracker = null;
    }

    private int getScrollVelocity() {
        mVelocityTracker.computeCurrentVelocity(1000);//以像素/秒为单位计算速度
        int velocity = (int) mVelocityTracker.getXVelocity();//得到水平方向的速度，单位为像素/秒
        return Math.abs(velocity);
    }

    public interface OnSwipeLeftListener {
        void onSwipeLeft();
    }

}
