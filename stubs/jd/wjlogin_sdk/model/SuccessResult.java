// Stand-in for the sign-in SDK's SuccessResult: a success value a driver hands to onSuccess.
package jd.wjlogin_sdk.model;

/** Success carrying an int (e.g. a countdown in seconds). */
public class SuccessResult {
    private int intVal;

    public int getIntVal() {
        return intVal;
    }

    public void setIntVal(int intVal) {
        this.intVal = intVal;
    }
}
