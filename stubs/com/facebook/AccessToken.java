// Stand-in for the Facebook SDK's AccessToken (com.facebook:facebook-core), which is not rebuilt
// here: no Facebook login ever happens, so there is never a current token.
package com.facebook;

import java.util.Date;

public final class AccessToken {

    private final String token;
    private final Date expires;
    private final String userId;

    public AccessToken(String token, Date expires, String userId) {
        this.token = token;
        this.expires = expires;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public Date getExpires() {
        return expires;
    }

    /** Always null: nobody is logged in with Facebook. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
