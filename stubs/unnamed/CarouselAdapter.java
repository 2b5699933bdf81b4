// Stand-in for the Facebook ads SDK's carousel ad adapter (the SDK is not served).
package unnamed;

import android.content.Context;

public class CarouselAdapter implements AdAdapter {
    public CarouselAdapter(Context context, AdConfig adConfig) {
    }
}
