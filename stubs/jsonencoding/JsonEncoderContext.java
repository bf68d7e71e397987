// Stand-in for the bundled JSON encoder context: writes values with android.util.JsonWriter.
package jsonencoding;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import encoders.ObjectEncoder;

public class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, ObjectEncoder> objectEncoders;
    private final Map<Class<?>, ObjectEncoder> valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final boolean ignoreNulls;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder, boolean ignoreNulls) {
        this.jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * Writes one value: JSON scalars directly, byte[] as Base64, arrays and collections as arrays,
     * maps as objects (String keys only); any other value goes to its class's object encoder
     * (inside {}), else its value encoder, else an enum is written by name, else the fallback
     * encoder runs (inside {}).
     */
    public void add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof CharSequence || value instanceof Character) {
            jsonWriter.value(value.toString());
        } else if (value instanceof byte[]) {
            jsonWriter.value(Base64.encodeToString((byte[]) value, Base64.NO_WRAP));
        } else if (value.getClass().isArray()) {
            jsonWriter.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                add(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new IOException("Only String keys are supported in maps, got " + entry.getKey());
                }
                add((String) entry.getKey(), entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            ObjectEncoder objectEncoder = objectEncoders.get(value.getClass());
            ObjectEncoder valueEncoder = valueEncoders.get(value.getClass());
            if (objectEncoder == null && valueEncoder != null) {
                valueEncoder.encode(value, this);
            } else if (objectEncoder == null && value instanceof Enum) {
                jsonWriter.value(((Enum<?>) value).name());
            } else {
                jsonWriter.beginObject();
                (objectEncoder != null ? objectEncoder : fallbackEncoder).encode(value, this);
                jsonWriter.endObject();
            }
        }
    }

    /** Writes one named field of the current object; a null is left out when ignoreNulls is set. */
    public void add(String name, Object value) throws IOException {
        if (value == null && ignoreNulls) {
            return;
        }
        jsonWriter.name(name);
        add(value);
    }

    /** Ends the output: everything written so far is pushed to the writer. */
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
