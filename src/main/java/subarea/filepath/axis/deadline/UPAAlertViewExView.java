/*
 * Watches for a three-stage touch gesture that flips the static unlocked flag and shows a short
 * toast. Stage one is a touch that starts in the top-right quarter and lifts in the bottom-left;
 * it sets unlockStart. Stage two is a touch that starts in the top-left and lifts in the
 * bottom-right; it sets unlockFinish. Stage three is a touch that starts in the top half, moves
 * through top-left, bottom-left, bottom-right and top-right in that order, then lifts; it calls
 * toggleUnlock.
 */
package subarea.filepath.axis.deadline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import subarea.filepath.axis.SnsCapaAlbumExport;
import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

import unnamed.StringDecoder;

public class UPAAlertViewExView extends View {

    /**
     * Static, so the unlocked state outlives any one view and is shared by every instance.
     */
    public static boolean unlocked = false;

    public transient float scale;
    public transient char marker;
    public transient long stamp;

    /**
     * Counts the quadrants visited in stage three, from 0 up to 4. A quadrant advances the count
     * only when it is the next one in order.
     */
    public int unlockStep = 0;
    public boolean unlockStart = false;
    public boolean unlockFinish = false;

    public UPAAlertViewExView(Context context) {
        super(context);
    }

    /**
     * 重置解锁状态并切换开关
     */
    private void toggleUnlock() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        // Clears all gesture state, so the next toggle has to repeat every stage from the start.
        unlockStart = false;
        unlockFinish = false;
        unlockStep = 0;
        unlocked = !unlocked;
        // The toast message is picked by the new value of unlocked.
        Toast.makeText(
                SnsCapaAlbumExport.requireInstance(),
                StringDecoder
                        .decode(unlocked ? "AAICQA===" : "DB4IXQs=="),
                Toast.LENGTH_SHORT).show();
    }

    public void noop(float first, float second) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
    }

    public int defaultCount() {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    public int countFor(long value) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        return 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 判断密码是否已经开始输入
                if (unlockFinish) {
                    // 开始输入之前重置解锁阶段
                    unlockStep = 0;
                    // 触点在下半部分时取消解锁
                    if (y > getHeight() / 2) {
                        // Cancels both stages. Returning false from ACTION_DOWN means the rest of
                        // this touch is not delivered to the view.
                        unlockStart = false;
                        unlockFinish = false;
                        return false;
                    }
                } else {
                    if (unlockStart) {
                        // 触点不在左上角时取消解锁
                        if (y > getHeight() / 2 || x > getWidth() / 2) {
                            // This drops back to stage one, because unlockFinish is already false.
                            unlockStart = false;
                            return false;
                        }
                    } else {
                        // 只接受从右上角开始的触摸
                        if (y > getHeight() / 2 || x < getWidth() / 2) {
                            // A touch outside the top-right quarter is ignored and no state
                            // changes.
                            return false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 判断密码是否已经开始输入
                if (unlockFinish) {
                    // 判断触点位置
                    if (y < getHeight() / 2 && x < getWidth() / 2) {
                        // A point exactly on a midline matches no branch and leaves the step
                        // unchanged. Revisiting a quadrant out of order also does nothing, so
                        // going back never resets progress.
                        if (unlockStep == 0) {
                            ++unlockStep;
                        }
                    } else if (y > getHeight() / 2 && x < getWidth() / 2) {
                        if (unlockStep == 1) {
                            ++unlockStep;
                        }
                    } else if (y > getHeight() / 2 && x > getWidth() / 2) {
                        if (unlockStep == 2) {
                            ++unlockStep;
                        }
                    } else if (y < getHeight() / 2 && x > getWidth() / 2) {
                        if (unlockStep == 3) {
                            ++unlockStep;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // 判断开启"密码输入"状态的标志
                if (unlockFinish) {
                    // 判断解锁流程是否完成
                    if (unlockStep == 4) {
                        // Lifting with a step below 4 keeps unlockFinish set, so the next touch
                        // can retry stage three.
                        toggleUnlock();
                    }
                } else if (unlockStart) {
                    // 在右下角抬起时开启"密码输入"状态
                    if (y > getHeight() / 2 && x > getWidth() / 2) {
                        // A lift anywhere else keeps unlockStart set, so stage two can be retried.
                        unlockFinish = true;
                    }
                } else {
                    // 在左下角抬起时标记开始解锁
                    if (y > getHeight() / 2 && x < getWidth() / 2) {
                        unlockStart = true;
                    }
                }
                break;
        }
        // Accepted touches return true so that their MOVE and UP events keep arriving.
        return true;
    }

    public UPAAlertViewExView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
