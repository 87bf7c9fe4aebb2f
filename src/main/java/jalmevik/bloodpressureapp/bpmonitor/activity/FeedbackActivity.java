/*
 * Runs a feedback screen where the user types text into one edit field and sends it. initView
 * gives that field four listeners: paste, click, focus and text change. Each of them scrolls the
 * surrounding ScrollView to its bottom when the caret sits at the end of the text, and the text
 * watcher also calls updateSendState so the send button's clickability and opacity follow the
 * content. Views are looked up through a per-activity HashMap cache keyed by id. Tapping send
 * trims the text, passes it to FeedbackEmailSender, sets that class's static sEnabled flag and
 * finishes, while the close icon goes through onBackPressed.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity;
import jalmevik.bloodpressureapp.bpmonitor.views.MyEditText;

import app.rating.callback.FeedbackEmailSender;
import app.ads.core.AppUtils;
import app.splash.KeyboardScrollListener;
import app.main.core.ui.OnPasteListener;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class FeedbackActivity extends MyBaseActivity {
    public static final int INITIAL_VALUE;
    public int lastState;
    /**
     * Lazily created map from view id to found View; _$_findCachedViewById fills it and
     * _$_clearFindViewByIdCache empties it, doing nothing while it is still null.
     */
    public HashMap _$_findViewCache;

    static {
        INITIAL_VALUE = 0;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup rather than at construction.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        // A miss calls findViewById and stores the result; a null result is stored too but reads
        // back as null, so that id is searched again on the next call.
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public View getToolbarView() {
        // The top bar layout is what the base class receives as this screen's toolbar.
        return (ConstraintLayout) _$_findCachedViewById(R.id.cl_top_bar);
    }

    /**
     * Enables the send button only when the feedback text is non-blank and differs from the placeholder.
     */
    public final void updateSendState() {
        AppCompatEditText feedbackText = (MyEditText) _$_findCachedViewById(R.id.et_feedback);
        Editable editable = feedbackText.getText();
        CharSequence trimmed;
        CharSequence trimmedText;
        if (editable != null && (trimmed = StringsKt.trim(editable)) != null) {
            trimmedText = trimmed.toString();
        } else {
            trimmedText = null;
        }
        // The ternary yields 0 only for non-null, non-empty trimmed text, so "  ok " trims to "ok"
        // and goes on to the placeholder check, while "   " falls through to the disabling code
        // below.
        if ((trimmedText != null && trimmedText.length() != 0 ? 0 : 1) == 0) {
            AppCompatEditText currentText = (MyEditText) _$_findCachedViewById(R.id.et_feedback);
            Editable currentEditable = currentText.getText();
            // The placeholder comparison uses the untrimmed text, so sending stays disabled here
            // only on an exact match with the feedback_or_suggestion string.
            if (!Intrinsics.areEqual(currentEditable != null ? currentEditable.toString() : null,
                    getString(R.string.feedback_or_suggestion))) {
                ViewGroup group = (ConstraintLayout) _$_findCachedViewById(R.id.cl_send);
                if (group != null) {
                    group.setClickable(true);
                }
                TextView view = (TextView) _$_findCachedViewById(R.id.tv_send);
                if (view != null) {
                    view.setAlpha(1.0F);
                }
                // Returning skips the disabling code below, which is the shared path for blank
                // text and for placeholder text.
                return;
            }
        }
        ViewGroup group = (ConstraintLayout) _$_findCachedViewById(R.id.cl_send);
        if (group != null) {
            group.setClickable(false);
        }
        TextView view = (TextView) _$_findCachedViewById(R.id.tv_send);
        if (view != null) {
            // At 0.3 alpha the label looks dimmed while cl_send ignores taps.
            view.setAlpha(0.3F);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        super.initView();
        Space space = (Space) _$_findCachedViewById(R.id.s_top);
        if (space != null) {
            // The top Space is VISIBLE (0) below API 23 and GONE (8) from API 23 on.
            space.setVisibility(Build.VERSION.SDK_INT < 23 ? 0 : 8);
        }
        MyEditText feedbackText = (MyEditText) _$_findCachedViewById(R.id.et_feedback);
        if (feedbackText != null) {
            feedbackText.setPasteListener(new OnPasteListener() {
                @Override
                public void onPaste() {
                    // keep the caret visible when it sits at the end of the text
                    EditText text = (MyEditText) FeedbackActivity.this._$_findCachedViewById(R.id.et_feedback);
                    if (text != null) {
                        int selectionStart = text.getSelectionStart();
                        EditText sameText = (MyEditText) FeedbackActivity.this._$_findCachedViewById(R.id.et_feedback);
                        // The caret counts as at the end when the selection start equals the text
                        // length: with 12 characters a caret at 12 scrolls, a caret at 5 does not.
                        if (selectionStart == (sameText != null ? sameText.length() : -1)) {
                            ScrollView view = (ScrollView) FeedbackActivity.this._$_findCachedViewById(R.id.sv);
                            if (view != null) {
                                // 130 is View.FOCUS_DOWN, so fullScroll moves the ScrollView to
                                // its bottom.
                                view.fullScroll(130);
                            }
                        }
                    }
                }
            });
        }
        EditText clickText = (MyEditText) _$_findCachedViewById(R.id.et_feedback);
        if (clickText != null) {
            // Tapping the field repeats the same end-of-text scroll as the paste handler.
            clickText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EditText text = (MyEditText) FeedbackActivity.this._$_findCachedViewById(R.id.et_feedback);
                    if (text != null) {
                        int selectionStart = text.getSelectionStart();
                        EditText sameText = (MyEditText) FeedbackActivity.this._$_findCachedViewById(R.id.et_feedback);
                        if (selectionStart == (sameText != null ? sameText.length() : -1)) {
                            ScrollView scrollView = (ScrollView) FeedbackActivity.this._$_findCachedViewById(R.id.sv);
                            if (scrollView != null) {
                                scrollView.fullScroll(130);
                            }
                        }
                    }
                }
            });
        }
        EditText focusText = (MyEditText) _$_findCachedViewById(R.id.et_feedback);
        if (focusText != null) {
            focusText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public final void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        FeedbackActivity activity = FeedbackActivity.this;
                        MyEditText text = (MyEditText) activity._$_findCachedViewById(R.id.et_feedback);
                        // showSoftInput with flag 1 (SHOW_IMPLICIT) asks for the keyboard each
                        // time the field gains focus; losing focus does nothing.
                        InputMethodManager systemService = (InputMethodManager) activity.getSystemService("input_method");
                        if (systemService != null) {
                            systemService.showSoftInput(text, 1);
                        }
                        EditText focusedText = (MyEditText) FeedbackActivity.this._$_findCachedViewById(R.id.et_feedback);
                        if (focusedText != null) {
                            int selectionStart = focusedText.getSelectionStart();
                            EditText sameText = (MyEditText) FeedbackActivity.this._$_findCachedViewById(R.id.et_feedback);
                            if (selectionStart == (sameText != null ? sameText.length() : -1)) {
                                ScrollView scrollView = (ScrollView) FeedbackActivity.this._$_findCachedViewById(R.id.sv);
                                if (scrollView != null) {
                                    scrollView.fullScroll(130);
                                }
                            }
                        }
                    }
                }
            });
        }
        EditText watchedText = (MyEditText) _$_findCachedViewById(R.id.et_feedback);
        if (watchedText != null) {
            // Only onTextChanged does work: it runs the end-of-text scroll and then re-evaluates
            // the send button after every edit.
            watchedText.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {}

                @Override
                public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    EditText text = (MyEditText) FeedbackActivity.this._$_findCachedViewById(R.id.et_feedback);
                    if (text != null) {
                        int selectionStart = text.getSelectionStart();
                        EditText sameText = (MyEditText) FeedbackActivity.this._$_findCachedViewById(R.id.et_feedback);
                        if (selectionStart == (sameText != null ? sameText.length() : -1)) {
                            ScrollView view = (ScrollView) FeedbackActivity.this._$_findCachedViewById(R.id.sv);
                            if (view != null) {
                                view.fullScroll(130);
                            }
                        }
                    }
                    FeedbackActivity.this.updateSendState();
                }
            });
        }
        EditText initialText = (MyEditText) _$_findCachedViewById(R.id.et_feedback);
        if (initialText != null) {
            // Focus is requested after the focus listener is attached, so that listener can run
            // now and raise the keyboard.
            initialText.requestFocus();
        }
        Window window = getWindow();
        View decorView = window != null ? window.getDecorView() : null;
        // One Rect is shared with KeyboardScrollListener along with the decor view, which is null
        // when there is no window. The listener is registered on the ScrollView's tree, so it runs
        // on each global layout pass.
        Rect rect = new Rect();
        ScrollView scrollView = (ScrollView) _$_findCachedViewById(R.id.sv);
        if (scrollView != null) {
            ViewTreeObserver viewTreeObserver = scrollView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new KeyboardScrollListener(this, decorView, rect));
            }
        }
        ConstraintLayout sendLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_send);
        if (sendLayout != null) {
            final class SendClickAction extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
                public SendClickAction() {
                    super(1);
                }

                @Override
                public Unit invoke(ConstraintLayout it) {
                    FeedbackActivity activity = FeedbackActivity.this;
                    AppCompatEditText text = (MyEditText) activity._$_findCachedViewById(R.id.et_feedback);
                    Editable editable;
                    CharSequence trimmed;
                    String feedback;
                    // Any null along the chain of view, text and trimmed string leaves feedback as
                    // an empty string, so sendFeedback never receives null from this path.
                    if (text == null || (editable = text.getText()) == null || (trimmed = StringsKt.trim(editable)) == null
                            || (feedback = trimmed.toString()) == null) {
                        feedback = "";
                    }
                    FeedbackEmailSender.sendFeedback(activity, feedback);
                    // sEnabled is set only after sendFeedback returns, and before finish closes
                    // the screen.
                    FeedbackEmailSender.sEnabled = true;
                    activity.finish();
                    return Unit.INSTANCE;
                }
            }
            // Both buttons go through clickWithDebounce with the same 0L and 1 arguments.
            AppUtils.clickWithDebounce(sendLayout, 0L, new SendClickAction(), 1);
        }
        ImageView closeView = (ImageView) _$_findCachedViewById(R.id.iv_close);
        if (closeView != null) {
            final class CloseClickAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
                public CloseClickAction() {
                    super(1);
                }

                @Override
                public Unit invoke(ImageView it) {
                    // Close delegates to onBackPressed, so whatever the base class does on back
                    // applies here too.
                    FeedbackActivity.this.onBackPressed();
                    return Unit.INSTANCE;
                }
            }
            AppUtils.clickWithDebounce(closeView, 0L, new CloseClickAction(), 1);
        }
        // This runs once at the end because the text watcher fires only on later edits; with an
        // empty field the button starts disabled.
        updateSendState();
    }
}
