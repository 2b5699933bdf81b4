// Stand-in for the Facebook ads SDK's ad listener (the SDK is not served).
package com.facebook.ads;

public interface d {
    /** The ad has loaded. */
    void a(Ad ad);

    /** The ad could not load. */
    void a(Ad ad, c error);

    /** The ad was clicked. */
    void b(Ad ad);

    /** The ad's impression was logged. */
    void c(Ad ad);
}
