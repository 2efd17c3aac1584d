// Stand-in for the sign-in SDK's JumpResult: the page and token of a risk-control jump.
package jd.wjlogin_sdk.model;

/** Where a failure sends the user: url plus token. */
public class JumpResult {
    private String url;
    private String token;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
