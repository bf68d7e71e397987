// Stand-in for an image source: its ImageReader and the lock that guards it.
package camera;

public final class ImageSource {
    public final Object reader;
    public final Object lock = new Object();

    public ImageSource(Object reader) {
        this.reader = reader;
    }
}
