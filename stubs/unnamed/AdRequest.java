// Stand-in for the Google ads SDK's ad request (the SDK is not served): what an ad is asked with.
package unnamed;

public class AdRequest {

    public static class Builder {
        private String testDevice;

        /** Marks the request as coming from a test device. */
        public Builder addTestDevice(String deviceId) {
            // The test device is kept here but build() drops it, unlike the Google ads SDK, whose
            // request carries it.
            testDevice = deviceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
