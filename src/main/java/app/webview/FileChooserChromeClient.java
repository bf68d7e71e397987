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
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ((MainActivity) objectWrapper.payload).webView.getContext().getPackageName());
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");
        // A fresh name holds no image yet: the camera writes its photo there.
        if (!file2.exists()) {
            return file2;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;
            FileInputStream fileInputStream = new FileInputStream(file2);
            BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();
            int i = 1;
            while (true) {
                if ((options.outWidth / i) / 2 < 600 || (options.outHeight / i) / 2 < 600) {
                    break;
                } else {
                    i *= 2;
                }
            }
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = i;
            FileInputStream fileInputStream2 = new FileInputStream(file2);
            Bitmap decodeStream = BitmapFactory.decodeStream(fileInputStream2, null, options2);
            fileInputStream2.close();
            file2.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            decodeStream.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

            data = file2;
        } catch (Exception e) {
            data = null;
        }
        return data;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(final String str, final GeolocationPermissions.Callback callback) {
        // The user answers for each origin that asks; Yes grants it for this request only.
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(str, which == DialogInterface.BUTTON_POSITIVE, false);
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder((MainActivity) this.host.payload);
        builder.setCancelable(false);
        builder.setMessage("Allow " + str + " to use your location?");
        builder.setPositiveButton(R.string.yes, answer);
        builder.setNegativeButton(R.string.no, answer);
        builder.create().show();
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        MainActivity mainActivity = (MainActivity) this.host.payload;
        ValueCallback valueCallback2 = mainActivity.filePathCallback;

        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
        }
        mainActivity.filePathCallback = valueCallback;

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");

        if (intent.resolveActivity(mainActivity.getPackageManager()) != null) {
            File file = null;
            try {
                file = createImageFile();
            } catch (IOException e) {
            }
            if (file != null) {
                mainActivity.cameraImageUri = "file:" + file.getAbsolutePath();
                intent.putExtra("PhotoPath", mainActivity.cameraImageUri);
                intent.putExtra("output", Uri.fromFile(file));
            } else {
                intent = null;
            }
        }

        Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
        intent2.addCategory("android.intent.category.OPENABLE");
        intent2.setType("image/*");
        Intent[] intentArr = intent != null ? new Intent[]{intent} : new Intent[0];
        Intent intent3 = new Intent("android.intent.action.CHOOSER");
        intent3.putExtra("android.intent.extra.INTENT", intent2);
        intent3.putExtra("android.intent.extra.TITLE", mainActivity.getString(R.string.image_chooser));
        intent3.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);

        mainActivity.startActivityForResult(intent3, 1);

        return true;
    }
}
