/*
 * Holds the rating dialog's state and views and turns star taps into a rating from 0 to 5 with a
 * matching screen. The subclass's createDialog binds the view fields. StarClickListener then
 * updates rating and the star checks on each tap, and applyRating redraws the emoji, texts and
 * button, moves the StarAnimator selection and may open the store. AppRater.show calls
 * isIndoRegion to decide whether to show at all.
 */
package app.rate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.StarCheckView;

import app.rate.config.RateConfig;
import app.rate.callback.RateCallback;
import app.rate.anim.StarAnimator;

import jalmevik.bloodpressureapp.bpmonitor.R;

import java.util.Locale;

public abstract class RateDialogBase {

    /**
     * Number of chosen stars, with 0 meaning none; StarClickListener keeps it within 0 to 5 and
     * RateButtonListener reads it.
     */
    public int rating = 0;

    /**
     * Assigned by AppRater.show from createDialog's result; applyRating dismisses it after an
     * automatic store visit.
     */
    public Dialog dialog;

    public ImageView emojiView;
    public TextView resultTitle;
    public TextView resultTip;

    /**
     * Bound by createDialog; in the right-to-left layout without platform support star1 stands for
     * five stars and star5 for one.
     */
    public StarCheckView star1;
    public StarCheckView star2;
    public StarCheckView star3;
    public StarCheckView star4;
    public StarCheckView star5;
    public TextView tipText;
    public TextView actionButton;

    public LinearLayout buttonBackground;

    /**
     * Set by AppRater.show before createDialog; applyRating selects index rating - 1 in it.
     */
    public StarAnimator starAnimator;

    /**
     * Inner (non-static) so that taps can change the outer rating and star checks. A tap sets the
     * rating to the tapped star's value and checks exactly the stars it covers. When the tapped
     * star's value already equals the rating, the tap lowers the rating by one and unchecks just
     * that star. isCLick is true only when the tap leaves the unrated state.
     */
    public class StarClickListener implements View.OnClickListener {

        public RateConfig config;
        public RateCallback callback;

        public StarClickListener(RateConfig config, RateCallback callback) {
            this.config = config;
            this.callback = callback;
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            boolean isCLick = false;
            // In the mirrored layout the ids map in reverse, from star_1 as 5 down to star_5 as 1,
            // and the checked stars are the tapped one and those with higher ids.
            if (config.rtl && !config.supportsRtl) {
                if (id == R.id.rate_star_1) {
                    // Example: at rating 5, tapping star_1 again gives 4, leaving star2 to star5
                    // checked.
                    if (rating == 5) {
                        rating = 4;
                        star1.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 5;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                } else if (id == R.id.rate_star_2) {
                    if (rating == 4) {
                        rating = 3;
                        star2.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 4;
                        star1.setCheck(false);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                } else if (id == R.id.rate_star_3) {
                    if (rating == 3) {
                        rating = 2;
                        star3.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 3;
                        star1.setCheck(false);
                        star2.setCheck(false);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                } else if (id == R.id.rate_star_4) {
                    if (rating == 2) {
                        rating = 1;
                        star4.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 2;
                        star1.setCheck(false);
                        star2.setCheck(false);
                        star3.setCheck(false);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                } else if (id == R.id.rate_star_5) {
                    // Tapping the one-star position at rating 1 returns to 0, which applyRating
                    // shows as unrated again.
                    if (rating == 1) {
                        rating = 0;
                        star5.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 1;
                        star1.setCheck(false);
                        star2.setCheck(false);
                        star3.setCheck(false);
                        star4.setCheck(false);
                        star5.setCheck(true);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                }
            } else {
                // Standard order: star_N means rating N and stars 1 to N are checked. For example,
                // at rating 2, tapping star_4 gives rating 4 with star1 to star4 checked and
                // isCLick false.
                if (id == R.id.rate_star_1) {
                    // Example: at rating 1, tapping star_1 again gives 0, and applyRating restores
                    // the unrated screen.
                    if (rating == 1) {
                        rating = 0;
                        star1.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 1;
                        star1.setCheck(true);
                        star2.setCheck(false);
                        star3.setCheck(false);
                        star4.setCheck(false);
                        star5.setCheck(false);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                } else if (id == R.id.rate_star_2) {
                    if (rating == 2) {
                        rating = 1;
                        star2.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 2;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(false);
                        star4.setCheck(false);
                        star5.setCheck(false);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                } else if (id == R.id.rate_star_3) {
                    if (rating == 3) {
                        rating = 2;
                        star3.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 3;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(false);
                        star5.setCheck(false);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                } else if (id == R.id.rate_star_4) {
                    if (rating == 4) {
                        rating = 3;
                        star4.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 4;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(false);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                } else if (id == R.id.rate_star_5) {
                    // At 5, tapping the fifth star gives 4, which turns the button label back from
                    // the store text to the rate text.
                    if (rating == 5) {
                        rating = 4;
                        star5.setCheck(false);
                    } else {
                        if (rating == 0) {
                            isCLick = true;
                        }
                        rating = 5;
                        star1.setCheck(true);
                        star2.setCheck(true);
                        star3.setCheck(true);
                        star4.setCheck(true);
                        star5.setCheck(true);
                    }
                    applyRating(RateDialogBase.this, view.getContext(), this.config, isCLick, callback);
                }
            }
        }
    }

    /**
     * Shrinks and fades the emoji to 0.2 over 120 ms, then at the end of that animation swaps the
     * image and grows it back to full size over another 120 ms, so the swap happens while the
     * image is small. A null emojiView does nothing.
     */
    public final void animateEmoji(final int resId) {
        if (emojiView != null) {
            emojiView
                    .animate()
                    .scaleX(0.2f)
                    .scaleY(0.2f)
                    .alpha(0.2f)
                    .setDuration(120)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                emojiView.setImageResource(resId);
                                emojiView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(120);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Redraws the dialog for dialogBase.rating. Ratings 1 to 3 keep the oh-no title and
     * leave-feedback tip, 4 switches to the like-you title and thanks tip, and 5 also sets the
     * button to the go-market text. Each nonzero rating selects index rating - 1 in the
     * StarAnimator, and rating 0 restores the starting state.
     */
    public static void applyRating(RateDialogBase dialogBase, Context context, RateConfig config, boolean isCLick, RateCallback callback) {
        int emojiId = R.drawable.lib_rate_emoji_star_0;
        int titleId = R.string.lib_rate_oh_no;
        int tipId = R.string.lib_rate_leave_feedback;
        int buttonTextId = R.string.lib_rate_btn_rate;
        // The defaults above serve ratings 1 to 3; higher ratings override the title, tip and
        // button text below.
        if (dialogBase.rating != 0) {
            if (dialogBase.rating == 1) {
                emojiId = R.drawable.lib_rate_emoji_star_1;
                dialogBase.starAnimator.select(0);
            } else if (dialogBase.rating == 2) {
                emojiId = R.drawable.lib_rate_emoji_star_2;
                dialogBase.starAnimator.select(1);
            } else if (dialogBase.rating == 3) {
                emojiId = R.drawable.lib_rate_emoji_star_3;
                dialogBase.starAnimator.select(2);
            } else if (dialogBase.rating == 4) {
                tipId = R.string.lib_rate_thanks_feedback;
                emojiId = R.drawable.lib_rate_emoji_star_4;
                titleId = R.string.lib_rate_like_you;
                dialogBase.starAnimator.select(3);
            } else if (dialogBase.rating == 5) {
                tipId = R.string.lib_rate_thanks_feedback;
                emojiId = R.drawable.lib_rate_emoji_star_5;
                titleId = R.string.lib_rate_like_you;
                buttonTextId = R.string.lib_rate_btn_go_market;
                dialogBase.starAnimator.select(4);
            } else {
                tipId = R.string.lib_rate_thanks_feedback;
                titleId = R.string.lib_rate_like_you;
            }

            dialogBase.animateEmoji(emojiId);

            dialogBase.tipText.setVisibility(View.INVISIBLE);
            dialogBase.resultTitle.setVisibility(View.VISIBLE);
            dialogBase.resultTip.setVisibility(View.VISIBLE);
            dialogBase.resultTitle.setText(titleId);
            dialogBase.resultTip.setText(tipId);
            dialogBase.actionButton.setText(buttonTextId);
            dialogBase.actionButton.setEnabled(true);
            dialogBase.actionButton.setAlpha(1f);
            dialogBase.buttonBackground.setAlpha(1f);
            // With autoOpenStore on, reaching five stars opens the store at once without a button
            // press. It also reports onRate and the Like/Review event, then dismisses the dialog,
            // which fires RateDismissListener.
            if (config.autoOpenStore && dialogBase.rating == 5) {
                AppRater.openStore(context, config);
                if (callback != null) {
                    callback.onRate();
                    callback.onEvent("AppRate_new", "Like", "Review");
                }
                if (dialogBase.dialog != null && dialogBase.dialog.isShowing()) {
                    dialogBase.dialog.dismiss();
                }
            }
        } else {
            // Back at rating 0 the button returns to disabled and half opacity, so
            // RateButtonListener cannot receive a click at 0.
            dialogBase.animateEmoji(R.drawable.lib_rate_emoji_star_0);
            dialogBase.tipText.setVisibility(View.VISIBLE);
            dialogBase.resultTitle.setVisibility(View.INVISIBLE);
            dialogBase.resultTip.setVisibility(View.INVISIBLE);
            dialogBase.actionButton.setEnabled(false);
            dialogBase.actionButton.setAlpha(0.5f);
            dialogBase.buttonBackground.setAlpha(0.5f);
        }
    }

    /**
     * Returns true for country "ID" in any case, or for a language code starting with "in"; a null
     * locale or any exception gives false.
     */
    public final boolean isIndoLocale(Locale locale) {
        if (locale != null) {
            try {
                String country = locale.getCountry();
                String language = locale.getLanguage();
                if (!TextUtils.isEmpty(country) && country.equalsIgnoreCase("ID")) {
                    return true;
                }

                if (!TextUtils.isEmpty(language) && language.toLowerCase().startsWith("in")) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * With ignoreLanguage true this always returns false. Otherwise the default locale is checked
     * first and the resources' configuration locale second, and a match in either is enough;
     * AppRater.show passes false.
     */
    public boolean isIndoRegion(Context context, boolean ignoreLanguage) {
        if (!ignoreLanguage) {
            if (isIndoLocale(Locale.getDefault())) {
                return true;
            }

            Configuration configuration = context.getResources().getConfiguration();
            if (configuration != null) {
                return isIndoLocale(configuration.locale);
            }
        }

        return false;
    }
}
