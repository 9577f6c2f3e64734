/*
 * Stand-in for the NOS upload SDK, which no registry serves: only the members the app calls. It
 * really uploads: the bytes go in one POST to the replacement server's object store
 * (nos/upload?bucket=…&object=…, the token in the x-nos-token header), at the address the app is
 * pointed at (system property sirius.server.host, else the app's setting common__server_host).
 */
package com.netease.cloud.nos.android.core;

import android.content.Context;
import android.net.Uri;

import com.netease.cloud.nos.android.exception.InvalidParameterException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Starts each upload on a daemon pool thread and sends the whole file in one POST, with progress
 * and outcome reported to the callback from that thread. Unlike the NOS SDK, it sends the file in
 * no parts and cannot resume one.
 */
public final class WanAccelerator {
    private static final ExecutorService UPLOADS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "nos-upload");
        t.setDaemon(true);
        return t;
    });

    private WanAccelerator() {
    }

    /** Starts the upload of the file behind uri; its outcome goes to callback. */
    public static UploadTaskExecutor putFileByHttps(Context context, Uri uri, Object fileParam, String uploadContext,
                                                    WanNOSObject object, Callback callback) throws InvalidParameterException {
        if (context == null || uri == null || object == null || callback == null
                || isEmpty(object.getNosBucketName()) || isEmpty(object.getNosObjectName()) || isEmpty(object.getUploadToken())) {
            throw new InvalidParameterException("file, bucket, object and token are required");
        }
        Context app = context.getApplicationContext();
        // The uploadContext argument is ignored and onUploadContextCreate is never called, so
        // every upload starts from the first byte. The returned handle has no members, so the
        // upload cannot be cancelled through it.
        UPLOADS.execute(() -> upload(app, uri, fileParam, object, callback));
        return new UploadTaskExecutor();
    }

    private static void upload(Context context, Uri uri, Object fileParam, WanNOSObject object, Callback callback) {
        HttpURLConnection connection = null;
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) throw new java.io.FileNotFoundException(uri.toString());
            byte[] data = readAll(in);
            URL url = new URL(host(context) + "nos/upload?bucket=" + encode(object.getNosBucketName())
                    + "&object=" + encode(object.getNosObjectName()));
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("x-nos-token", object.getUploadToken());
            connection.setRequestProperty("Content-Type",
                    isEmpty(object.getContentType()) ? "application/octet-stream" : object.getContentType());
            connection.setFixedLengthStreamingMode(data.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(data);
            }
            // Progress is reported only once, as the full length, after all bytes are written and
            // before the server has answered.
            callback.onProcess(fileParam, data.length, data.length);
            int code = connection.getResponseCode();
            InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String response = body == null ? "" : new String(readAll(body), StandardCharsets.UTF_8);
            CallRet ret = new CallRet(code, response, connection.getHeaderField("x-nos-request-id"), null, null);
            if (code == 200) callback.onSuccess(ret);
            else callback.onFailure(ret);
        } catch (Exception e) {
            callback.onFailure(new CallRet(0, null, null, null, e));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static String host(Context context) {
        String host = System.getProperty("sirius.server.host");
        if (host == null) {
            int id = context.getResources().getIdentifier("common__server_host", "string", context.getPackageName());
            host = context.getString(id);
        }
        return host.endsWith("/") ? host : host + "/";
    }

    /** Reads the stream to its end; a failure to close it after that loses nothing. */
    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        try {
            in.close();
        } catch (Exception ignored) {
        }
        return out.toByteArray();
    }

    private static String encode(String value) throws java.io.UnsupportedEncodingException {
        return URLEncoder.encode(value, "UTF-8");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
