/*
 * A dialog that passes touch events it does not consume on to its owner activity, so those touches
 * can still reach the activity's own views.
 */
package com.qw.curtain.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

public class NoInterceptAlertDialog extends Dialog {
    protected NoInterceptAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    /**
     * 处理触摸事件逻辑
     *
     * @param event 触摸事件
     * @return 是否处理成功
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity is asked only when the dialog's own handling returns false, so no event is
        // handled by both.
        return super.onTouchEvent(event) || tryHandleByActivity(event);
    }
    /**
     * 尝试通过宿主Activity的分发事件处理
     *
     * @param event 触摸事件
     * @return 是否处理成功
     */
    private boolean tryHandleByActivity(MotionEvent event) {
        Activity activity = getOwnerActivity();
        // The owner activity may be null, in which case the event is reported as unhandled.
        if (activity != null) {
            return activity.dispatchTouchEvent(event);
        } else {
            return false;
        }
    }
}
