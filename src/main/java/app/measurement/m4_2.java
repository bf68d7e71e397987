package app.measurement;

import android.os.Bundle;

/** Takes an event (origin or app id, name, params). */
public interface m4_2 {
    void a(String origin, String name, Bundle params);
}
