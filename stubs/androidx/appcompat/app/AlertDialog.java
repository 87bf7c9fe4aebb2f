// Stand-in for androidx.appcompat's AlertDialog and its Builder (an AAR): a dialog whose content
// is a title, the message (android.R.id.message), the builder's custom view and the negative and
// positive buttons (android.R.id.button2 / button1; always present, GONE when unset). A button
// click calls its listener with the button's constant, then dismisses the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AlertDialog extends AppCompatDialog {
    private CharSequence title;
    private CharSequence message;
    private View view;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    protected AlertDialog(Context context) {
        super(context);
    }

    protected AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Builds a plain layout in code and passes it to setContentView. Appcompat's AlertDialog
     * instead installs its theme's alert layout through its controller, so the dialog theme's
     * layout and styling do not apply here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);

        TextView titleView = new TextView(context);
        int titleId = context.getResources().getIdentifier("alertTitle", "id", context.getPackageName());
        titleView.setId(titleId != 0 ? titleId : android.R.id.title);
        titleView.setText(title);
        titleView.setTextSize(20);
        titleView.setPadding(pad, pad, pad, 0);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        root.addView(titleView);

        ScrollView scroll = new ScrollView(context);
        TextView messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setText(message);
        messageView.setPadding(pad, pad, pad, 0);
        scroll.addView(messageView);
        scroll.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        root.addView(scroll);

        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            root.addView(view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(pad, 0, pad, 0);
        buttons.addView(makeButton(context, android.R.id.button2, negativeText, negativeListener, BUTTON_NEGATIVE));
        buttons.addView(makeButton(context, android.R.id.button1, positiveText, positiveListener, BUTTON_POSITIVE));
        buttons.setVisibility(positiveText == null && negativeText == null ? View.GONE : View.VISIBLE);
        root.addView(buttons);

        setContentView(root);
    }

    private Button makeButton(Context context, int id, CharSequence text,
            final DialogInterface.OnClickListener listener, final int which) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(AlertDialog.this, which);
            dismiss();
        });
        return button;
    }

    /**
     * This Builder takes titles and button texts only as resource ids, and has no neutral button,
     * item list or cancel settings. Appcompat's Builder offers all of these.
     */
    public static class Builder {
        private final Context context;
        private final int themeResId;
        private CharSequence title;
        private CharSequence message;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Context getContext() {
            return context;
        }

        public Builder setTitle(int titleId) {
            title = context.getText(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            message = context.getText(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getText(textId);
            negativeListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId);
            dialog.title = title;
            dialog.message = message;
            dialog.view = view;
            dialog.positiveText = positiveText;
            dialog.positiveListener = positiveListener;
            dialog.negativeText = negativeText;
            dialog.negativeListener = negativeListener;
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
