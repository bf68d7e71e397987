// Stand-in for the camera image proxy wrapping an acquired Image.
package imaging;

import android.media.Image;

public class ImageWrapper {
    public final Image image;

    public ImageWrapper(Image image) {
        this.image = image;
    }
}
