// Stand-in for the captcha SDK's IninVerifyInfo: the token of a passed captcha.
package com.jd.verify.model;

/** A passed captcha: its verify token. */
public class IninVerifyInfo {
    private String vt;

    public String getVt() {
        return vt;
    }

    public void setVt(String vt) {
        this.vt = vt;
    }
}
