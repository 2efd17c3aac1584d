/*
 * FrameLayout that hands step navigation to a StepViewAdapter. The adapter gets this view's id as
 * its container, and that id is View.NO_ID when the view has none.
 */
package com.jd.dh.login.widgets.stepView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

/**
 * Holds the steps in this view, by its own id. bind must come before the other calls.
 */
public class StepView extends FrameLayout {
    private StepViewAdapter adapter;

    public StepView(Context context) {
        super(context);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(FragmentManager fragmentManager, HashMap<String, Fragment> steps, String initialStep) {
        // Calling bind again creates a new adapter from the new arguments and replaces the old
        // one.
        adapter = new StepViewAdapter(getId(), fragmentManager, steps, initialStep);
    }

    /**
     * This call and the two below forward to the adapter, which exists only after bind.
     */
    public void navigateTo(String currentStep, String nextStep) {
        adapter.navigateTo(currentStep, nextStep);
    }

    public boolean canGoBack() {
        return adapter.canGoBack();
    }

    public void goBack() {
        adapter.goBack();
    }
}
