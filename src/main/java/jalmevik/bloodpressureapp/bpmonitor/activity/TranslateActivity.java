/*
 * Collects pairs of an existing text and a suggested replacement, then sends them all as one
 * feedback message and closes with RESULT_OK. Companion.start launches the screen with a
 * "short_name" extra, which initData stores in shortName and which is appended to every pair in
 * the message. initView wires the buttons and text watchers, and each text change runs
 * updateButtonStates to enable or dim the "another" and "all" actions. addTranslation moves the
 * typed pair into the translations map. Every view lookup goes through _$_findCachedViewById,
 * which lazily creates and fills a map from view id to view.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity;

import app.splash.KeyboardLayoutListener;
import app.rating.callback.FeedbackEmailSender;
import app.ads.core.AppUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TranslateActivity extends MyBaseActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Maps a view id to the view found for it. It stays null until the first _$_findCachedViewById
     * call creates it.
     */
    public HashMap _$_findViewCache;
    public int sourceIndex;
    /**
     * Null when the activity was started without an intent or without the "short_name" extra. In
     * that case the message gets the literal text "null" after each existing text, because
     * StringBuilder.append prints a null String that way.
     */
    public String shortName;
    /**
     * Keyed by the existing text, so adding the same existing text twice replaces the earlier
     * suggestion. LinkedHashMap keeps the first insertion position, so the message lists pairs in
     * the order they were first added.
     */
    public Map<String, String> translations = new LinkedHashMap<>();

    public boolean isActive = true;

    @Override
    public View getToolbarView() {
        return (ConstraintLayout) _$_findCachedViewById(R.id.cl_top_bar);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_translate;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A null intent is guarded here, and getStringExtra returns null when the key is absent.
        // Either way shortName ends up null rather than throwing.
        shortName = intent != null ? intent.getStringExtra("short_name") : null;
    }

    @Override
    public void initView() {
        Space space = (Space) _$_findCachedViewById(R.id.s_top);
        if (space != null) {
            int visibility = View.VISIBLE;
            // Below API 23 the top Space stays visible and a KeyboardLayoutListener is hooked into
            // every global layout pass of cl_root's first child. From API 23 on the Space is
            // hidden and no listener is added.
            if (Build.VERSION.SDK_INT < 23) {
                View childAt = ((ConstraintLayout) _$_findCachedViewById(R.id.cl_root)).getChildAt(0);
                // getChildAt(0) returns null when cl_root has no children, and this check then
                // throws instead of failing later on addOnGlobalLayoutListener.
                Intrinsics.checkNotNullExpressionValue(childAt, "cl_root.getChildAt(0)");
                childAt.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
            } else {
                visibility = View.GONE;
            }
            space.setVisibility(visibility);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_another);
        if (constraintLayout != null) {
            // setOnClickListener also makes the view clickable, so updateButtonStates at the end
            // of initView is needed to dim and disable this action while the fields are empty.
            // Unlike the other two buttons, this one is not debounced.
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TranslateActivity.this.addTranslation();
                }
            });
        }
        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_all);
        if (constraintLayout2 != null) {
            AppUtils.clickWithDebounce(constraintLayout2, 0L, new Function1<ConstraintLayout, Unit>() {
                @Override
                public Unit invoke(ConstraintLayout it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    TranslateActivity activity = TranslateActivity.this;
                    EditText editText = (EditText) activity._$_findCachedViewById(R.id.et_existing);
                    Intrinsics.checkNotNullExpressionValue(editText, "et_existing");
                    String existing = editText.getText().toString();
                    EditText editText2 = (EditText) activity._$_findCachedViewById(R.id.et_suggestions);
                    Intrinsics.checkNotNullExpressionValue(editText2, "et_suggestions");
                    String suggestions = editText2.getText().toString();
                    // Keep a pair that was typed but not yet added
                    if ((existing.length() > 0) && (suggestions.length() > 0)) {
                        activity.addTranslation();
                    }
                    StringBuilder sb = new StringBuilder();
                    // Each pair adds two lines. For the pair "Save" -> "Store" with shortName
                    // "en", they are the current_translation text + "Saveen" + newline, then the
                    // you_suggest text + "Store" + newline. With an empty map the message is the
                    // empty string.
                    for (Map.Entry<String, String> entry : activity.translations.entrySet()) {
                        sb.append(activity.getString(R.string.current_translation));
                        sb.append(entry.getKey());
                        sb.append(activity.shortName);
                        sb.append("\n");
                        sb.append(activity.getString(R.string.you_suggest));
                        sb.append(entry.getValue());
                        sb.append("\n");
                    }
                    String message = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
                    // setResult and finish run right after this call in the same handler, so the
                    // screen closes as soon as the message has been handed off.
                    FeedbackEmailSender.sendFeedback(activity, message);
                    // Activity.RESULT_OK is returned to the caller that started this
                    // activity with request code 666.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return Unit.INSTANCE;
                }
            }, 1);
        }
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_close);
        if (imageView != null) {
            AppUtils.clickWithDebounce(imageView, 0L, new Function1<ImageView, Unit>() {
                @Override
                public Unit invoke(ImageView it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Closing this way sets no result here, so the caller does not get the
                    // RESULT_OK that the "all" action sends.
                    TranslateActivity.this.onBackPressed();
                    return Unit.INSTANCE;
                }

            }, 1);
        }
        EditText editText = (EditText) _$_findCachedViewById(R.id.et_existing);
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    // Runs on every character change, so the button states always match the
                    // current text of both fields.
                    TranslateActivity.this.updateButtonStates();
                }
            });
        }
        EditText editText2 = (EditText) _$_findCachedViewById(R.id.et_suggestions);
        if (editText2 != null) {
            editText2.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    TranslateActivity.this.updateButtonStates();
                }
            });
        }
        // Sets the starting state after the listeners are attached. Without it cl_another would
        // stay clickable from setOnClickListener even though both fields start empty.
        updateButtonStates();
    }

    /**
     * Enables and fully shows both actions only when each field is non-empty and differs from its
     * tip string (input_present_tip and input_suggest_tip). Otherwise "another" is disabled and
     * dimmed to 0.3 alpha, and "all" stays enabled only if at least one pair is already stored.
     * For example, with both fields empty and one stored pair, "another" is dimmed and "all"
     * remains usable.
     */
    public final void updateButtonStates() {
        EditText editText = (EditText) _$_findCachedViewById(R.id.et_existing);
        Intrinsics.checkNotNullExpressionValue(editText, "et_existing");
        Editable text = editText.getText();
        String existing = text != null ? text.toString() : null;
        if (!(existing == null || existing.length() == 0)) {
            EditText editText2 = (EditText) _$_findCachedViewById(R.id.et_existing);
            Intrinsics.checkNotNullExpressionValue(editText2, "et_existing");
            Editable text2 = editText2.getText();
            // Text equal to the tip string counts as no input, just like an empty field.
            if (!Intrinsics.areEqual(text2 != null ? text2.toString() : null, getString(R.string.input_present_tip))) {
                EditText editText3 = (EditText) _$_findCachedViewById(R.id.et_suggestions);
                Intrinsics.checkNotNullExpressionValue(editText3, "et_suggestions");
                Editable text3 = editText3.getText();
                String suggestions = text3 != null ? text3.toString() : null;
                if (!(suggestions == null || suggestions.length() == 0)) {
                    EditText editText4 = (EditText) _$_findCachedViewById(R.id.et_suggestions);
                    Intrinsics.checkNotNullExpressionValue(editText4, "et_suggestions");
                    Editable text4 = editText4.getText();
                    if (!Intrinsics.areEqual(text4 != null ? text4.toString() : null, getString(R.string.input_suggest_tip))) {
                        // Both fields hold real input: enable both actions
                        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_another);
                        if (constraintLayout != null) {
                            constraintLayout.setClickable(true);
                        }
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_all);
                        if (constraintLayout2 != null) {
                            constraintLayout2.setClickable(true);
                        }
                        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.tv_all);
                        if (appCompatTextView != null) {
                            appCompatTextView.setAlpha(1.0f);
                        }
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(R.id.tv_another);
                        if (appCompatTextView2 != null) {
                            appCompatTextView2.setAlpha(1.0f);
                        }
                        return;
                    }
                }
            }
        }
        // Reached when either field is empty or still equals its tip text, after all the nested
        // checks fail.
        ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_another);
        if (constraintLayout != null) {
            constraintLayout.setClickable(false);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.tv_another);
        if (appCompatTextView != null) {
            appCompatTextView.setAlpha(0.3f);
        }
        // Lets the user submit pairs already saved even while the input fields are empty.
        if (!translations.isEmpty()) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_all);
            if (constraintLayout2 != null) {
                constraintLayout2.setClickable(true);
            }
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(R.id.tv_all);
            if (appCompatTextView2 != null) {
                appCompatTextView2.setAlpha(1.0f);
            }
        } else {
            ConstraintLayout constraintLayout3 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_all);
            if (constraintLayout3 != null) {
                constraintLayout3.setClickable(false);
            }
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(R.id.tv_all);
            if (appCompatTextView3 != null) {
                appCompatTextView3.setAlpha(0.3f);
            }
        }
    }

    /**
     * Only the length of each field is tested here. If either field is empty, the call does
     * nothing and keeps the typed text.
     */
    public final void addTranslation() {
        EditText editText = (EditText) _$_findCachedViewById(R.id.et_existing);
        Intrinsics.checkNotNullExpressionValue(editText, "et_existing");
        String existing = editText.getText().toString();
        EditText editText2 = (EditText) _$_findCachedViewById(R.id.et_suggestions);
        Intrinsics.checkNotNullExpressionValue(editText2, "et_suggestions");
        String suggestions = editText2.getText().toString();
        if ((existing.length() > 0) && (suggestions.length() > 0)) {
            // Overwrites any suggestion already stored under the same existing text.
            this.translations.put(existing, suggestions);
            EditText editText3 = (EditText) _$_findCachedViewById(R.id.et_existing);
            Intrinsics.checkNotNullExpressionValue(editText3, "et_existing");
            // Clearing fires both text watchers, which call updateButtonStates. With the fields
            // now empty and the map non-empty, that dims "another" and enables "all" without an
            // explicit refresh.
            editText3.getText().clear();
            EditText editText4 = (EditText) _$_findCachedViewById(R.id.et_suggestions);
            Intrinsics.checkNotNullExpressionValue(editText4, "et_suggestions");
            editText4.getText().clear();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        // Does nothing if no lookup has happened yet, because the cache is created lazily.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A cached null is treated like a miss, so ids that are absent from the layout are looked
        // up again on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        // Stores the result even when it is null. Later lookups still call findViewById again for
        // that id, as noted above.
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Starts the screen for a result, so the caller receives RESULT_OK when the "all" action
         * completes.
         */
        public final void start(Activity activity, String shortName) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // A null shortName throws here before any intent is built, so the started activity
            // always gets a non-null extra from this path.
            Intrinsics.checkNotNullParameter(shortName, "shortName");
            Intent intent = new Intent(activity, TranslateActivity.class);
            intent.putExtra("short_name", shortName);
            activity.startActivityForResult(intent, 666);
        }
    }
}
