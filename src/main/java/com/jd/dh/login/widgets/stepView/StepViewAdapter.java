/*
 * Runs a multi-step flow in one container view, with each step being a fragment keyed by its tag
 * in the steps map. On construction it swaps in any fragments the FragmentManager restored, then
 * adds the initial step only if no fragment with its tag exists. navigateTo hides the current
 * step, then either adds the next step with a back stack entry or, if it already exists, shows it
 * without one. canGoBack and goBack rely on the initial step's add being the first back stack
 * entry.
 */
package com.jd.dh.login.widgets.stepView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

class StepViewAdapter {
    private HashMap<String, Fragment> steps;
    private String initialStep;
    private int viewId;
    private FragmentManager fragmentManager;

    /**
     * initialStep must be a key in steps, because initialize adds the fragment stored under it.
     */
    StepViewAdapter(int viewId, FragmentManager fragmentManager, HashMap<String, Fragment> steps, String initialStep) {
        this.viewId = viewId;
        this.fragmentManager = fragmentManager;
        this.steps = steps;
        this.initialStep = initialStep;
        initialize();
    }

    private void initialize() {
        // After a recreation the fragment manager has restored the steps and their back stack.
        for (String step : steps.keySet()) {
            Fragment restored = fragmentManager.findFragmentByTag(step);
            if (restored != null) {
                steps.put(step, restored);
            }
        }
        if (fragmentManager.findFragmentByTag(initialStep) == null) {
            fragmentManager.beginTransaction().add(viewId, steps.get(initialStep), initialStep).addToBackStack(null).commit();
        }
    }

    void navigateTo(String currentStep, String nextStep) {
        Fragment nextFragment = fragmentManager.findFragmentByTag(nextStep);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (nextFragment == null) {
            // First visit: hide and add are recorded in one back stack entry. Popping that entry
            // later removes the new step and shows the hidden one again.
            fragmentTransaction.hide(steps.get(currentStep)).add(viewId, steps.get(nextStep), nextStep).addToBackStack(null);
        } else {
            // Revisit: this transaction is not put on the back stack, so a later goBack undoes the
            // most recent add rather than this switch.
            fragmentTransaction.hide(steps.get(currentStep)).show(nextFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * Requires more than one entry so the initial step is never popped. For example, after the
     * initial add and one navigation there are 2 entries, which gives true; at 1 entry it gives
     * false.
     */
    boolean canGoBack() {
        return fragmentManager.getBackStackEntryCount() > 1;
    }

    void goBack() {
        // Pops the entry synchronously, unlike the asynchronous commit calls above.
        fragmentManager.popBackStackImmediate();
    }
}
