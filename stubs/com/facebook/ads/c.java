// Stand-in for the Facebook ads SDK's error (the SDK is not served): a code and a message.
package com.facebook.ads;

import unnamed.AdErrorInfo;

public class c {
    /** Nothing to show: no ad, or an ad that may not be shown. */
    public static final c b = new c(1001, "No fill");
    /** The ad was asked for before it was ready. */
    public static final c e = new c(2001, "Internal error");

    private final int code;
    private final String message;

    public c(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static c a(AdErrorInfo info) {
        return new c(info.getCode(), info.getMessage());
    }
}
