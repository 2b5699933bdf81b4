// Stand-in for the Facebook ads SDK's native ad data (the SDK is not served): the items and cover image of an ad response.
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NativeAdBundle implements Serializable {
    private final ArrayList<NativeAdItem> items = new ArrayList<NativeAdItem>();
    private final String coverImageUrl;

    private NativeAdBundle(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    /**
     * A carousel lists its items in "carousel"; otherwise the data itself is the one item.
     * Items carry "image_url" and "video_url", the data "cover_image_url".
     */
    public static NativeAdBundle parse(JSONObject data, Context context) {
        NativeAdBundle bundle = new NativeAdBundle(data.optString("cover_image_url", null));
        JSONArray carousel = data.optJSONArray("carousel");
        if (carousel == null) {
            bundle.items.add(parseItem(data));
        } else {
            for (int i = 0; i < carousel.length(); i++) {
                bundle.items.add(parseItem(carousel.optJSONObject(i)));
            }
        }
        return bundle;
    }

    private static NativeAdItem parseItem(JSONObject item) {
        return new NativeAdItem(item.optString("image_url", null), item.optString("video_url", null));
    }

    public List<NativeAdItem> getItems() {
        return items;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }
}
