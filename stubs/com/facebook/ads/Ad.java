// Stand-in for the Facebook ads SDK's ad type (the SDK is not served): what a listener is told of.
package com.facebook.ads;

public interface Ad {
}
