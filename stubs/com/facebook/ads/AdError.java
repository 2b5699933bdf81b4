// Stand-in for the Facebook ads SDK's error (the SDK is not served): a code and a message.
package com.facebook.ads;

import unnamed.AdErrorInfo;

public class AdError {
    /** Nothing to show: no ad, or an ad that may not be shown. */
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    /** The ad was asked for before it was ready. */
    public static final AdError INTERNAL_ERROR = new AdError(2001, "Internal error");

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError from(AdErrorInfo info) {
        return new AdError(info.getCode(), info.getMessage());
    }
}
