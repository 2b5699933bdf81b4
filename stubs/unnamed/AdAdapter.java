// Stand-in for the Facebook ads SDK's ad adapter (the SDK is not served): what the ad activity fetches by unique id.
package unnamed;

public interface AdAdapter {
}
