// Stand-in for the sign-in SDK's ClientInfo: the app id the helper is created with.
package jd.wjlogin_sdk.model;

/** Client description: the app id. */
public class ClientInfo {
    private int dwAppID;

    public int getDwAppID() {
        return dwAppID;
    }

    public void setDwAppID(int dwAppID) {
        this.dwAppID = dwAppID;
    }
}
