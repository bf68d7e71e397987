package app.measurement;

import java.util.Map;

/** Callback for a finished network upload: app id, HTTP status, error, response body, headers. */
public interface UploadCallback {
    /**
     * Status and error are separate: a 200 may still carry an error.
     */
    void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers);
}
