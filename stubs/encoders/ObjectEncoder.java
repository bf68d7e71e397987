// Stand-in for the bundled data encoder interface. Encoders write a value into the JSON context;
// the default (kept by the fallback) refuses a type nobody registered an encoder for.
package encoders;

import java.io.IOException;

import jsonencoding.JsonEncoderContext;

public interface ObjectEncoder {
    default void encode(Object value, JsonEncoderContext context) throws IOException {
        throw new IOException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
