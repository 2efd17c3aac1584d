/*
 * Fluent wrapper around the platform AlertDialog.Builder. The message, cancelable and button
 * setters pass straight to the wrapped builder, while the title and its show flag wait in fields
 * until show is called.
 */
package com.jd.dh.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class CustomDialog {

    /**
     * The title shows only after setTitleShow(true).
     */
    public static class Builder {
        private final AlertDialog.Builder builder;
        /**
         * Kept out of the wrapped builder so that a title set without setTitleShow(true) is never
         * displayed.
         */
        private String title;
        private boolean titleShow;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleShow(boolean titleShow) {
            this.titleShow = titleShow;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public Dialog show() {
            // The title is applied only at this point, so setTitle and setTitleShow may come in
            // either order; show builds and displays the dialog in one call.
            if (titleShow) {
                builder.setTitle(title);
            }
            return builder.show();
        }
    }
}
