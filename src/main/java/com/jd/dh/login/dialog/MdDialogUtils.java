/*
 * Builds MaterialDialog instances from custom layouts and returns them unshown: a two-button
 * prompt, a single-choice list with an optional free-text answer, and an input prompt whose
 * confirm button works only while a caller-supplied check passes. Each method finds the views of
 * its layout, fills in texts and wires the buttons. Callers show the dialogs, and only the
 * single-choice dialog closes itself from its own buttons.
 */
package com.jd.dh.login.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jd.dh.common.AppParam;
import com.jd.dh.common.tools.toast.JdToast;
import com.jd.dh.login.R;
import com.jd.dh.login.utils.ScreenUtils;

import java.util.List;

public class MdDialogUtils {
    /**
     * Title and content are made visible only when non-empty; otherwise they keep the layout's
     * visibility. An empty negativeContent hides the negative button. Both listeners come from the
     * caller, so closing the dialog is up to them.
     */
    public static MaterialDialog getCustomPnDialog
    (final Context context, String contentTitle, String contentStr, String negativeContent, String positiveContent, View.OnClickListener negativeOnClickListener, View.OnClickListener positiveOnClickListener) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_custom_pn, false).build();
        TextView titleTv = dialog.getCustomView().findViewById(R.id.dialog_custom_title);
        if (!TextUtils.isEmpty(contentTitle)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(contentTitle);
        }
        TextView contentTv = dialog.getCustomView().findViewById(R.id.dialog_custom_content);
        if (!TextUtils.isEmpty(contentStr)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(contentStr);
        }
        TextView positiveTv = dialog.getCustomView().findViewById(R.id.dialog_custom_positive_tv);
        positiveTv.setText(positiveContent);
        TextView negativeTv = dialog.getCustomView().findViewById(R.id.dialog_custom_negative_tv);
        negativeTv.setText(negativeContent);
        // Clicks are taken by the containers with ids positive and negative, not by the text views
        // inside them.
        View positiveView = dialog.getCustomView().findViewById(R.id.positive);
        positiveView.setOnClickListener(positiveOnClickListener);
        View negativeView = dialog.getCustomView().findViewById(R.id.negative);
        if (TextUtils.isEmpty(negativeContent)) {
            negativeView.setVisibility(View.GONE);
        }
        negativeView.setOnClickListener(negativeOnClickListener);
        return dialog;
    }

    /**
     * Receives the chosen text, or the typed text when the other box is filled.
     */
    public interface OnSingleChoiceCallback {
        void onSingleChoiceClick(String data);
    }

    /**
     * Adds one RadioButton per choice. With haveOther, the last button is the free-text option.
     * Without it, every button is a choice.
     */
    public static MaterialDialog getCustomSingleChioce
            (final Context context, String title, final List<String> choices, final boolean haveOther, final OnSingleChoiceCallback onSingleChoiceCallback) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_single_chioce, false).build();
        ((TextView) dialog.getCustomView().findViewById(R.id.dialog_custom_title)).setText(title);
        final EditText editText = dialog.getCustomView().findViewById(R.id.dialog_custom_other_et);
        final RadioGroup radioGroup = dialog.getCustomView().findViewById(R.id.dialog_custom_radiogroup);
        // A null or empty list adds no buttons.
        if (choices != null && choices.size() > 0) {
            for (int i = 0; i < choices.size(); i++) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setText(choices.get(i));
                radioButton.setTextColor(AppParam.application.getResources().getColor(R.color.app_color_stress_text));
                // 14 dp is converted to pixels and set with COMPLEX_UNIT_PX, so the size is not
                // converted a second time.
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dpToPx(context, 14f));
                radioGroup.addView(radioButton);
            }
        }

        // A one-element array lets the anonymous listeners below change the selection, since
        // captured locals must stay effectively final.
        final String[] selectStr = new String[1];
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (haveOther) {
                    View radioButton = group.findViewById(group.getCheckedRadioButtonId());
                    // The checked button's position among the group's children picks the choice.
                    // With choices A, B and Other, tapping Other gives index 2, which equals count
                    // - 1, so the text box appears and the selection is cleared until text is
                    // typed.
                    int index = group.indexOfChild(radioButton);
                    if (index == group.getChildCount() - 1) {//点击的是其他
                        editText.setVisibility(View.VISIBLE);
                        selectStr[0] = "";
                    } else {
                        editText.setVisibility(View.GONE);
                        // Leaving the other option also clears its text, because the confirm
                        // handler prefers any typed text.
                        editText.setText("");
                        selectStr[0] = choices.get(index);
                    }
                } else {
                    // Without the other option, the child index maps straight to the choices list.
                    selectStr[0] = choices.get(group.indexOfChild(group.findViewById(checkedId)));
                }
            }
        });

        dialog.getCustomView().findViewById(R.id.negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getCustomView().findViewById(R.id.positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text wins over the selected choice. With no typed text, an empty
                // selection, from nothing checked or from Other with a blank box, shows a toast
                // and keeps the dialog open.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    if (TextUtils.isEmpty(selectStr[0])) {
                        JdToast.toast("请填写具体原因");
                    } else {
                        onSingleChoiceCallback.onSingleChoiceClick(selectStr[0]);
                        dialog.dismiss();
                    }
                } else {
                    onSingleChoiceCallback.onSingleChoiceClick(editText.getText().toString());
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }


    /**
     * Called with the full input on each text change; true enables the confirm button.
     */
    public interface OnCustomInputDialogCallback {
        boolean verifyExpression(String data);
    }

    /**
     * The confirm button starts grey and without a click listener. Every text change runs
     * verifyExpression on the whole input and turns the button on in the brand colour only while
     * the check returns true. With a null callback the button never becomes active.
     */
    public static MaterialDialog getCustomInputDialog
            (final Context context, String contentTitle, String contentStr, String hint, String negativeContent, String positiveContent, View.OnClickListener negativeOnClickListener, final View.OnClickListener positiveClickListener, final OnCustomInputDialogCallback onCustomInputDialogCallback) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(R.layout.dialog_custom_input, false).build();
        TextView titleTv = dialog.getCustomView().findViewById(R.id.dialog_custom_title);
        if (!TextUtils.isEmpty(contentTitle)) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(contentTitle);
        }
        TextView contentTv = dialog.getCustomView().findViewById(R.id.dialog_custom_content);
        if (!TextUtils.isEmpty(contentStr)) {
            contentTv.setVisibility(View.VISIBLE);
            contentTv.setText(contentStr);
        }
        final TextView positiveTv = dialog.getCustomView().findViewById(R.id.dialog_custom_positive_tv);
        positiveTv.setText(positiveContent);
        positiveTv.setTextColor(context.getResources().getColor(R.color.app_button_disable_color));
        TextView negativeTv = dialog.getCustomView().findViewById(R.id.dialog_custom_negative_tv);
        negativeTv.setText(negativeContent);
        final View positiveView = dialog.getCustomView().findViewById(R.id.positive);
        // The button has no action until the input passes the check in onTextChanged below.
        positiveView.setOnClickListener(null);
        View negativeView = dialog.getCustomView().findViewById(R.id.negative);
        if (TextUtils.isEmpty(negativeContent)) {
            negativeView.setVisibility(View.GONE);
        }
        negativeView.setOnClickListener(negativeOnClickListener);
        EditText inputEt = dialog.getCustomView().findViewById(R.id.input_et);
        // An empty hint keeps the layout's own hint.
        if (!TextUtils.isEmpty(hint)) {
            inputEt.setHint(hint);
        }
        inputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onCustomInputDialogCallback != null) {
                    // For example, a check of length 11 would enable confirm at the eleventh
                    // character and disable it again once one character is deleted.
                    if (onCustomInputDialogCallback.verifyExpression(s.toString())) {
                        positiveTv.setTextColor(context.getResources().getColor(R.color.app_color_brand));
                        positiveView.setOnClickListener(positiveClickListener);
                    } else {
                        positiveTv.setTextColor(context.getResources().getColor(R.color.app_button_disable_color));
                        positiveView.setOnClickListener(null);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return dialog;
    }
}
