package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/** Stand-in for the support library's AlertDialog: the framework's own AlertDialog. */
public class AlertDialog extends android.app.AlertDialog {

    AlertDialog(Context context) {
        super(context);
    }

    /** Collects title, view and buttons; b() creates the dialog. */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private View view;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the title. */
        public Builder a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Sets the positive button. */
        public Builder a(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Sets the negative button. */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** Sets the content view. */
        public Builder b(View view) {
            this.view = view;
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog b() {
            AlertDialog dialog = new AlertDialog(context);
            dialog.setTitle(title);
            dialog.setView(view);
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
