/*
 * Web chrome client that answers two page requests through dialogs and intents. For a file chooser
 * it cancels any earlier pending callback, stores the new one on the MainActivity, and starts a
 * system chooser with request code 1 offering an image pick plus, when a target file can be made,
 * a camera capture whose path is kept on the activity. For location it asks the user about each
 * origin. createImageFile names a timestamped file in a folder named after the package inside
 * public Pictures and only rescales a file that already exists there.
 */
package app.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sylelor.nashos.MainActivity;
import com.sylelor.nashos.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.ObjectWrapper;

public final class FileChooserChromeClient extends WebChromeClient {
    public final ObjectWrapper host;

    public FileChooserChromeClient(ObjectWrapper objectWrapper) {
        this.host = objectWrapper;
    }

    public final File createImageFile() throws IOException {
        File data;
        ObjectWrapper objectWrapper = this.host;
        File picturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ((MainActivity) objectWrapper.payload).webView.getContext().getPackageName());
        if (!picturesDir.exists()) {
            picturesDir.mkdirs();
        }
        // The name comes from the current time in milliseconds, so two calls within the same
        // millisecond yield the same path.
        File imageFile = new File(picturesDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        // A fresh name holds no image yet: the camera writes its photo there.
        if (!imageFile.exists()) {
            return imageFile;
        }
        // Rescaling reads the bounds, doubles the sample size until either half-dimension would
        // fall below 600, decodes at that size and writes the result back as JPEG at quality 100.
        // Example: 4000 by 3000 gives 2000 by 1500 at 1, 1000 by 750 at 2, then stops at 4 because
        // 500 is below 600, so the image is decoded at about 1000 by 750.
        try {
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            boundsOptions.inSampleSize = 6;
            FileInputStream boundsStream = new FileInputStream(imageFile);
            BitmapFactory.decodeStream(boundsStream, null, boundsOptions);
            boundsStream.close();
            int sampleSize = 1;
            while (true) {
                if ((boundsOptions.outWidth / sampleSize) / 2 < 600 || (boundsOptions.outHeight / sampleSize) / 2 < 600) {
                    break;
                } else {
                    sampleSize *= 2;
                }
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            FileInputStream imageStream = new FileInputStream(imageFile);
            Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, decodeOptions);
            imageStream.close();
            imageFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            data = imageFile;
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // The user answers for each origin that asks; Yes grants it for this request only.
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, which == DialogInterface.BUTTON_POSITIVE, false);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder((MainActivity) this.host.payload);
        // Without cancel the prompt closes only through a button, and each button answers the
        // callback.
        builder.setCancelable(false);
        builder.setMessage("Allow " + origin + " to use your location?");
        builder.setPositiveButton(R.string.yes, answer);
        builder.setNegativeButton(R.string.no, answer);
        builder.create().show();
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        MainActivity mainActivity = (MainActivity) this.host.payload;
        ValueCallback previousCallback = mainActivity.filePathCallback;

        // WebView needs each callback answered; sending null to the earlier one cancels its
        // request before the new one replaces it.
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        mainActivity.filePathCallback = valueCallback;

        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");

        if (cameraIntent.resolveActivity(mainActivity.getPackageManager()) != null) {
            File file = null;
            try {
                file = createImageFile();
            } catch (IOException e) {
            }
            if (file != null) {
                // The file: path is kept on the activity and sent as PhotoPath, while the output
                // extra tells the camera app where to write.
                mainActivity.cameraImageUri = "file:" + file.getAbsolutePath();
                cameraIntent.putExtra("PhotoPath", mainActivity.cameraImageUri);
                cameraIntent.putExtra("output", Uri.fromFile(file));
            } else {
                // Without a file there is no camera option.
                cameraIntent = null;
            }
        }

        Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
        contentIntent.addCategory("android.intent.category.OPENABLE");
        contentIntent.setType("image/*");
        // The camera intent, if any, is offered next to the picker through INITIAL_INTENTS.
        Intent[] initialIntents = cameraIntent != null ? new Intent[]{cameraIntent} : new Intent[0];
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
        chooserIntent.putExtra("android.intent.extra.TITLE", mainActivity.getString(R.string.image_chooser));
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);

        mainActivity.startActivityForResult(chooserIntent, 1);

        // true tells the WebView this client handles the chooser itself.
        return true;
    }
}
