// Stand-in for com.facebook.AccessToken (Facebook SDK): the token the stand-in login issued.
package com.facebook;

public final class AccessToken {
    /**
     * Holds only the token string; the SDK's AccessToken also carries the user id, the permissions
     * and an expiry.
     */
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
