// Stand-in for the messaging library's remote message: the data keys of the message's extras.
package messaging;

import android.os.Bundle;
import collection.SimpleMap;
import java.util.Map;

public final class PushMessage {
    public final Bundle extras;

    public PushMessage(Bundle extras) {
        this.extras = extras;
    }

    // Every extra except the sender, the collapse key, the message type and the google./gcm. ones.
    public Map<String, String> getData() {
        SimpleMap<String, String> data = new SimpleMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
