/*
 * Shows the rating dialog when the history layout is tapped and hands the result to a
 * HistoryRefreshHandler, which reads this handler's activity.
 */
package app.ui.listeners;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rating.dialog.RatingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 历史入口点击处理器。
 * <p>点击时通过 RatingDialog 弹窗，结果交给 HistoryRefreshHandler 处理：
 * <ul>
 *   <li>{@code activity} — 当前所在的 Activity</li>
 * </ul>
 */
public final class ShowHistoryLayoutHandler extends Lambda implements Function1 {
    public final Activity activity;

    public ShowHistoryLayoutHandler(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object it) {
        // The argument must be a ConstraintLayout, or this cast throws ClassCastException before
        // any dialog is shown.
        ConstraintLayout rootLayout = (ConstraintLayout) it;
        RatingDialog.INSTANCE.show(this.activity, new HistoryRefreshHandler(this));
        return Unit.INSTANCE;
    }
}
