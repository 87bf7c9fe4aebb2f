/*
 * Inflates and displays the rating dialog, picking the normal or right-to-left layout and applying
 * the dark theme. It binds the shared view fields of RateDialogBase and attaches one
 * StarClickListener to all five stars. createDialog shows the dialog itself and returns it so
 * AppRater.show can add its listeners. The starting state (idle emoji, tip shown, button disabled)
 * matches what applyRating restores at rating 0, and a delayed task plays the star animation while
 * nothing is selected.
 */
package app.rate;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.StarCheckView;
import androidx.core.content.ContextCompat;

import app.rate.config.RateConfig;
import app.rate.callback.RateCallback;
import app.rate.anim.StarAnimator;

import jalmevik.bloodpressureapp.bpmonitor.R;

public class RateDialog extends RateDialogBase {

    /**
     * Reports whether another rating surface (a store's in-app review) took the request; this
     * build has none, so the caller falls back to AppRater.
     */
    public boolean tryShow(Context context, boolean force) {
        return false;
    }

    public Dialog createDialog(Context context, final RateConfig config, final StarAnimator animator, final RateCallback callback) {
        View dialogView;
        final AppCompatDialog ratingDialog = new AppCompatDialog(context);

        // The normal layout serves left-to-right locales and those the platform mirrors; in the
        // mirrored case only the hand and shining views are flipped by hand with scaleX -1.
        if (!config.rtl || config.supportsRtl) {
            dialogView = LayoutInflater.from(context).inflate(R.layout.lib_rate_dialog, null);
            if (config.rtl) {
                ImageView handView = (ImageView) dialogView.findViewById(R.id.rate_hand);
                handView.setScaleX(-1);
                View mice = dialogView.findViewById(R.id.lib_rate_shining_view);
                mice.setScaleX(-1);
            }
        } else {
            // Right-to-left without platform support uses its own layout; StarClickListener maps
            // its star ids to ratings in reverse.
            dialogView = LayoutInflater.from(context).inflate(R.layout.lib_rate_dialog_rtl, null);
        }

        RelativeLayout mainLayout = (RelativeLayout) dialogView.findViewById(R.id.main_layout);
        // Tapping the full-screen root dismisses rather than cancels, so only the dismiss listener
        // runs; a clickable mainLayout consumes taps on the card itself so they never reach the
        // root.
        if (config.cancelOnTouchOutside) {
            ratingDialog.setCanceledOnTouchOutside(true);
            dialogView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ratingDialog != null && ratingDialog.isShowing()) {
                        ratingDialog.dismiss();
                    }
                }
            });
            mainLayout.setClickable(true);
        }
        emojiView = (ImageView) dialogView.findViewById(R.id.rate_emoji);
        tipText = (TextView) dialogView.findViewById(R.id.rate_tip);

        buttonBackground = (LinearLayout) dialogView.findViewById(R.id.lib_rate_button_bg);
        actionButton = (TextView) dialogView.findViewById(R.id.lib_rate_button);

        resultTitle = (TextView) dialogView.findViewById(R.id.rate_result_title);
        resultTip = (TextView) dialogView.findViewById(R.id.rate_result_tip);

        if (config.darkTheme) {
            mainLayout.setBackgroundResource(R.drawable.lib_rate_dialog_bg_dark);
            tipText.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark));
            resultTitle.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark));
            resultTip.setTextColor(ContextCompat.getColor(context, R.color.lib_rate_dialog_message_text_color_dark));
        }

        emojiView.setImageResource(R.drawable.lib_rate_emoji_star_0);
        tipText.setText(config.tipText);

        // INVISIBLE rather than GONE keeps the result texts' space, so switching between tip and
        // result does not shift the layout.
        tipText.setVisibility(View.VISIBLE);
        resultTitle.setVisibility(View.INVISIBLE);
        resultTip.setVisibility(View.INVISIBLE);
        // The button stays disabled until a star is chosen, which keeps rating 0 away from
        // RateButtonListener.
        actionButton.setEnabled(false);
        actionButton.setAlpha(0.5f);
        buttonBackground.setAlpha(0.5f);
        actionButton.setText(context.getString(R.string.lib_rate_btn_rate).toUpperCase());

        star1 = (StarCheckView) dialogView.findViewById(R.id.rate_star_1);
        star2 = (StarCheckView) dialogView.findViewById(R.id.rate_star_2);
        star3 = (StarCheckView) dialogView.findViewById(R.id.rate_star_3);
        star4 = (StarCheckView) dialogView.findViewById(R.id.rate_star_4);
        star5 = (StarCheckView) dialogView.findViewById(R.id.rate_star_5);

        // A single listener serves all five stars and tells them apart by view id.
        RateDialogBase.StarClickListener clickListener = new RateDialogBase.StarClickListener(config, callback);
        star1.setOnClickListener(clickListener);
        star2.setOnClickListener(clickListener);
        star3.setOnClickListener(clickListener);
        star4.setOnClickListener(clickListener);
        star5.setOnClickListener(clickListener);

        // Both title-removal requests must come before setContentView, since Android rejects
        // window feature requests once content is added.
        ratingDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(dialogView);
        ratingDialog.show();
        // Background and size are set after show; MATCH_PARENT makes the root view cover the
        // screen, which is what the root tap listener above relies on.
        ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ratingDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Plays across the whole list from index 0 to size - 1, for example 0 to 4 with five
        // stars, only while selectedIndex is negative. AppRater.show fills the list right after
        // this method returns, well before the delay ends.
        dialogView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (animator.stars != null && animator.selectedIndex < 0) {
                    animator.stopped = false;
                    animator.reset();
                    animator.animate(0, animator.stars.size() - 1, true);
                }
            }
        }, 1200L); // 延迟播放星星动画（尚未评分时）
        return ratingDialog;
    }

}
