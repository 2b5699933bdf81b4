// Stand-in for the Facebook ads SDK's web ad payload (the SDK is not served): the markup and params of an ad response.
package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class AdPayload {
    private final String markup;
    private final HashMap<String, String> params = new HashMap<String, String>();

    private AdPayload(String markup) {
        this.markup = markup;
    }

    /** Reads {"markup": "...", "params": {"name": "value", ...}}; params are optional. */
    public static AdPayload parse(JSONObject data) {
        AdPayload payload = new AdPayload(data.optString("markup"));
        JSONObject params = data.optJSONObject("params");
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                payload.params.put(key, params.optString(key));
            }
        }
        return payload;
    }

    public String getMarkup() {
        return markup;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void addToIntent(Intent intent) {
        intent.putExtra("markup", markup);
        intent.putExtra("params", params);
    }
}
