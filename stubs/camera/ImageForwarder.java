// Stand-in for the camera image forwarder: images read by ActionRunnable kind 14 are queued to imageWriter.
package camera;

import android.media.ImageWriter;

public class ImageForwarder {
    public final Object lock = new Object();
    public boolean closed;
    public boolean overrideTimestamp;
    // -1 keeps each image's own timestamp
    public long timestamp = -1L;
    public ImageWriter imageWriter;
}
