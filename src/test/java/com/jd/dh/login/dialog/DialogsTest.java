/*
 * Exercises LoadingDialogUtil and MdDialogUtils on a bare AppCompatActivity built before each test
 * under Robolectric. Listeners passed to the helpers append markers to the events list, so
 * comparing that list shows which listeners fired and in what order. Timed dismissal is checked by
 * moving the main looper clock forward.
 */
package com.jd.dh.login.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jd.dh.login.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** LoadingDialogUtil and MdDialogUtils. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * JUnit makes a new instance per test, so this list starts empty in every test.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void startActivity() {
        // setup() takes the activity through create, start and resume, so the dialogs have a live
        // window to attach to.
        activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void loadingDialogsShowAndClose() {
        // Passing null makes a new dialog; passing an existing one returns that same dialog,
        // showing it again if closed. The three-argument form with null gives a different dialog,
        // and an application context gives one with no owner activity.
        Dialog loading = LoadingDialogUtil.show(activity, null);
        assertTrue(loading.isShowing());
        assertEquals("请求加载中...", text(loading, R.id.tv_loading));
        assertSame(loading, LoadingDialogUtil.show(activity, loading));
        LoadingDialogUtil.close(loading);
        assertFalse(loading.isShowing());
        assertSame(loading, LoadingDialogUtil.show(activity, loading));
        assertTrue(loading.isShowing());
        assertNotSame(loading, LoadingDialogUtil.show(activity, null, "上传中"));
        assertNull(LoadingDialogUtil.show(activity.getApplicationContext(), null).getOwnerActivity());

        // The toast dialog hides the spinner and dismisses itself after the given 1000 ms: still
        // showing at 999, gone at 1000.
        Dialog toast = LoadingDialogUtil.showToastDialog(activity, "已保存", 0, false, true, 1000);
        assertEquals(View.GONE, toast.findViewById(R.id.iv_loading).getVisibility());
        assertEquals("已保存", text(toast, R.id.tv_loading));
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertTrue(toast.isShowing());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertFalse(toast.isShowing());

        // An empty cancel label falls back to the default text; confirm runs the listener and
        // closes the dialog.
        Dialog alert = LoadingDialogUtil.showAlertDialog(activity, "删除？", "", "删除", false, v -> events.add("confirm"));
        assertEquals("删除？", text(alert, R.id.alert_dialog_message));
        assertEquals("取消", text(alert, R.id.alert_dialog_cancel));
        assertEquals("删除", text(alert, R.id.alert_dialog_confirm));
        alert.findViewById(R.id.alert_dialog_confirm).performClick();
        assertEquals(Arrays.asList("confirm"), events);
        assertFalse(alert.isShowing());
    }

    @Test
    public void twoButtonDialogHidesAnEmptyNegative() {
        // Empty content and negative label hide those views while the title stays.
        MaterialDialog dialog = MdDialogUtils.getCustomPnDialog(activity, "标题", "", "", "好的",
                v -> events.add("negative"), v -> events.add("positive"));
        View view = dialog.getCustomView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.dialog_custom_title).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.dialog_custom_content).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.negative).getVisibility());
        assertEquals("好的", ((TextView) view.findViewById(R.id.dialog_custom_positive_tv)).getText().toString());
        view.findViewById(R.id.positive).performClick();
        assertEquals(Arrays.asList("positive"), events);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void singleChoicePicksAChoiceOrTheOtherText() {
        // With the flag true the last choice is the free-text option, shown as an input field only
        // while it is selected.
        MaterialDialog dialog = MdDialogUtils.getCustomSingleChioce(activity, "原因",
                Arrays.asList("太忙", "其他"), true, events::add);
        dialog.show();
        View view = dialog.getCustomView();
        RadioGroup group = view.findViewById(R.id.dialog_custom_radiogroup);
        EditText other = view.findViewById(R.id.dialog_custom_other_et);
        View positive = view.findViewById(R.id.positive);
        // 14 dp at xhdpi's scale of 2 gives 28 px.
        assertEquals(14 * 2f, ((TextView) group.getChildAt(0)).getTextSize(), 0.01f); // 14 dp at xhdpi

        // Positive with nothing chosen only toasts a prompt; with the text option chosen and
        // empty, positive reports nothing.
        positive.performClick();
        assertEquals("请填写具体原因", ShadowToast.getTextOfLatestToast());
        group.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, other.getVisibility());
        positive.performClick();
        assertTrue(events.isEmpty());
        other.setText("出诊");
        // Entered text is reported for the text option, and a plain choice reports its label,
        // giving "出诊" then "太忙".
        positive.performClick();
        group.getChildAt(0).performClick();
        assertEquals(View.GONE, other.getVisibility());
        positive.performClick();
        assertEquals(Arrays.asList("出诊", "太忙"), events);

        // With the flag false the last choice is ordinary and reports its own label.
        view = MdDialogUtils.getCustomSingleChioce(activity, "原因", Arrays.asList("太忙", "出诊"), false, events::add)
                .getCustomView();
        ((RadioGroup) view.findViewById(R.id.dialog_custom_radiogroup)).getChildAt(1).performClick();
        view.findViewById(R.id.positive).performClick();
        assertEquals(Arrays.asList("出诊", "太忙", "出诊"), events);
    }

    @Test
    public void inputDialogConfirmsOnlyWhatTheCheckAccepts() {
        // The last argument gates the positive button: only text of length 3 reaches the listener,
        // so "ab" and "abcd" add nothing; the negative listener may be null.
        MaterialDialog dialog = MdDialogUtils.getCustomInputDialog(activity, "", "", "三个字", "取消", "确定",
                null, v -> events.add("positive"), data -> data.length() == 3);
        View view = dialog.getCustomView();
        EditText input = view.findViewById(R.id.input_et);
        View positive = view.findViewById(R.id.positive);
        assertEquals("三个字", input.getHint().toString());

        input.setText("ab");
        positive.performClick();
        input.setText("abc");
        positive.performClick();
        input.setText("abcd");
        positive.performClick();
        assertEquals(Arrays.asList("positive"), events);
    }
}
