// Stand-in for the sign-in SDK's FailResult: a coded failure a driver hands to onFail or a fail processor.
package jd.wjlogin_sdk.model;

/** Failure: message, reply code, int and string values, optional jump. */
public class FailResult {
    private String message;
    private int replyCode;
    private int intVal;
    private String strVal;
    private JumpResult jumpResult;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(int replyCode) {
        this.replyCode = replyCode;
    }

    public int getIntVal() {
        return intVal;
    }

    public void setIntVal(int intVal) {
        this.intVal = intVal;
    }

    public String getStrVal() {
        return strVal;
    }

    public void setStrVal(String strVal) {
        this.strVal = strVal;
    }

    public JumpResult getJumpResult() {
        return jumpResult;
    }

    public void setJumpResult(JumpResult jumpResult) {
        this.jumpResult = jumpResult;
    }
}
