// Stand-in for the Facebook ads SDK's loaded ad (the SDK is not served): what an AdEventListener is told of.
package unnamed;

public interface AdInstance {
}
