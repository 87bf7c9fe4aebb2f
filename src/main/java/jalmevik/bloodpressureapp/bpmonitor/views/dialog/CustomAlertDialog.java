/*
 * Shows an AlertDialog and then restyles it in place: a custom background, black text in
 * Montserrat fonts for the title, message and input field, and a shared font and color on both
 * buttons. Only the builder's show() does any work. The dialog subclass's overrides just forward
 * to the superclass. If showing fails, the exception is printed and null is returned. If styling
 * fails, the exception is printed and the dialog stays visible with whatever styling was applied
 * before the failure.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

public class CustomAlertDialog extends AlertDialog {

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    protected CustomAlertDialog() {
        super(null);
    }

    /**
     * Only show() is overridden, so a dialog obtained through create() and shown by the caller
     * keeps the default look.
     */
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public AlertDialog.Builder setMessage(int messageId) {
            return super.setMessage(messageId);
        }

        @Override
        public AlertDialog show() {
            AlertDialog alertDialog;
            // If super.show() throws, the trace is printed and null is returned, so callers must
            // handle a null dialog.
            try {
                alertDialog = super.show();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // The views are looked up only after show(), because the dialog builds its content
            // view while being shown.
            try {
                TextView messageText = alertDialog.findViewById(android.R.id.message);
                TextView titleView = alertDialog.findViewById(R.id.alertTitle);
                Button nagativeButton = alertDialog.findViewById(android.R.id.button2);
                Button positiveButton = alertDialog.findViewById(android.R.id.button1);
                EditText enterText = alertDialog.findViewById(android.R.id.edit);
                Window window = alertDialog.getWindow();
                window.setBackgroundDrawableResource(R.drawable.bg_alert_dialog);
                Typeface font = ResourcesCompat.getFont(getContext(), R.font.montserrat_extra_bold);
                // The title, message and edit field exist only when the dialog uses them, so each
                // one is null-checked before styling.
                if (titleView != null) {
                    titleView.setTextColor(Color.BLACK);
                    titleView.setTypeface(font);
                }
                Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.montserrat_regular);
                if (messageText != null) {
                    messageText.setTextColor(Color.BLACK);
                    messageText.setTypeface(typeface);
                }
                if (enterText != null) {
                    enterText.setTextColor(Color.BLACK);
                    enterText.setTypeface(typeface);
                }
                // Both buttons get the extra bold face, the btn_bg color and zero letter spacing.
                Typeface buttonTypeface = ResourcesCompat.getFont(getContext(), R.font.montserrat_extra_bold);
                positiveButton.setTypeface(buttonTypeface);
                nagativeButton.setTypeface(buttonTypeface);
                positiveButton.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.btn_bg, null));
                nagativeButton.setTextColor(ResourcesCompat.getColor(getContext().getResources(), R.color.btn_bg, null));
                positiveButton.setLetterSpacing(0);
                nagativeButton.setLetterSpacing(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return alertDialog;
        }
    }

}
