/*
 * DialogFragment whose settings are written by the nested Builder straight into one instance.
 * show() displays it with the FragmentManager the Builder was given, and onCreateDialog turns the
 * stored texts and Kotlin functions into an AlertDialog.
 */
package com.jd.dh.common.tools.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A message with two buttons. A button runs its function, if any, and the dialog closes.
 */
public class JdTextureDialog extends DialogFragment {
    /**
     * Set only through the Builder constructor; show() needs it to be non-null.
     */
    private FragmentManager fragmentManager;
    private String message;
    private String negativeText;
    private Function0<Unit> negativeAction;
    private String positiveText;
    private Function0<Unit> positiveAction;

    public void show() {
        // The fixed tag lets callers find this dialog in the fragment manager by tag.
        show(fragmentManager, "JdTextureDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Runs when the fragment creates its dialog, so every Builder value must be set before
        // show(). AlertDialog buttons close the dialog after their listener returns.
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setNegativeButton(negativeText, listener(negativeAction))
                .setPositiveButton(positiveText, listener(positiveAction))
                .create();
    }

    /**
     * Adapts a Kotlin function to a click listener. A null function gives a listener that does
     * nothing, so the button still just closes the dialog.
     */
    private static DialogInterface.OnClickListener listener(final Function0<Unit> action) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (action != null) {
                    action.invoke();
                }
            }
        };
    }

    public static class Builder {
        /**
         * Each Builder owns exactly one dialog. build() returns that same instance, so calling
         * build twice gives the same object, and setter calls made after build still change it.
         */
        private final JdTextureDialog dialog = new JdTextureDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder message(String message) {
            dialog.message = message;
            return this;
        }

        public Builder negativeButton(String text, Function0<Unit> action) {
            dialog.negativeText = text;
            dialog.negativeAction = action;
            return this;
        }

        public Builder positiveButton(String text, Function0<Unit> action) {
            dialog.positiveText = text;
            dialog.positiveAction = action;
            return this;
        }

        public JdTextureDialog build() {
            return dialog;
        }
    }
}
