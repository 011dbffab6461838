// Stand-in for Firebase's instance id service (not served by any registry): hands out a token made on this device.
package com.google.firebase.iid;

public class InstanceIdResult {

    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
