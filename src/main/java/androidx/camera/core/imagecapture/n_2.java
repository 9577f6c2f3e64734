/*
 * A Runnable holds two arguments and dispatches on an int kind to one of seven actions, most of
 * which forward to a static method. The largest case turns a barcode scan result into a SCAN
 * result Intent. It optionally saves the captured bitmap as a JPEG in the cache directory and
 * copies the text, format, raw bytes and selected metadata into extras. It then sets the activity
 * result to OK and calls a() on the capture object. Another case sets a bitmap on a view held
 * through a weak reference.
 */
package androidx.camera.core.imagecapture;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageProxy;
import androidx.camera.view.CameraController;

import cn.brametra.sdk.openadsdk.ad.AdError;
import cn.brametra.sdk.openadsdk.ad.AdvertListener;
import cn.brametra.sdk.openadsdk.dc.DirectCastingAdvert;

import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.b_2;
import com.journeyapps.barcodescanner.d;
import com.journeyapps.barcodescanner.d$a;
import com.liangguo.imageblur.BlurImageView;
import com.netease.android.flamingo.mail.message.mailthumbs.TopThumbLayout;
import com.netease.nimlib.net.trace.TraceRoute;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public final class n_2 implements Runnable {

    // Selects which action run() performs.
    public final int a;

    public final Object b;

    public final Object c;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                TakePictureRequest.c((TakePictureRequest) b, (ImageProxy) c);
                return;
            case 1:
                CameraController.d((CameraController) b, (CameraSelector) c);
                return;
            case 2:
                DirectCastingAdvert.e(
                        (AdvertListener.BaseAdListener) b, (AdError) c);
                return;
            case 3:
                d$a handler = (d$a) this.b;
                b_2 result = (b_2) this.c;
                d capture = handler.this$0;
                String imagePath = null;
                // The image is written only when the capture object's d_3 flag is set. Otherwise
                // imagePath stays null and no image-path extra is added.
                if (capture.d_3) {
                    Bitmap bitmap = result.a();

                    try {
                        // An IOException here is logged and swallowed, so the scan result is still
                        // returned, just without SCAN_RESULT_IMAGE_PATH.
                        File file = File.createTempFile("barcodeimage", ".jpg", capture.a.getCacheDir());
                        FileOutputStream fos = new FileOutputStream(file);
                        // Quality 100 is the top of the 0 to 100 JPEG scale.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.close();
                        imagePath = file.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("d", "Unable to create temporary file and store bitmap! " + e);
                    }
                }

                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288); // FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
                intent.putExtra("SCAN_RESULT", result.a.a);
                intent.putExtra("SCAN_RESULT_FORMAT", result.a.d.toString());
                byte[] rawBytes = result.a.b;
                // Raw bytes are added only when present and non-empty, so a zero-length array is
                // treated the same as null.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = result.a.e;
                if (metadata != null) {
                    ResultMetadataType type = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(type)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(type).toString());
                    }
                    // The orientation may be stored as any Number subtype, and intValue() turns it
                    // into an int extra.
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String level = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (level != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", level);
                    }
                    Iterable segments = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (segments != null) {
                        int segmentIndex = 0;
                        // Each byte segment becomes its own numbered extra starting from 0. For
                        // example, two segments give SCAN_RESULT_BYTE_SEGMENTS_0 and
                        // SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (byte[] segment : (Iterable<byte[]>) segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The OK result carrying every extra is set before a() is called on the capture
                // object.
                capture.a.setResult(Activity.RESULT_OK, intent);
                capture.a();
                return;
            case 4:
                WeakReference<BlurImageView> weakReference = (WeakReference<BlurImageView>) this.b;
                Bitmap bitmapImage = (Bitmap) this.c;
                int i = BlurImageView.h;
                BlurImageView view = weakReference.get();
                // The weak reference lets the view be collected before this runs. If it has been,
                // the bitmap is dropped without error.
                if (view != null) {
                    view.setImageBitmap(bitmapImage);
                }
                return;
            case 5:
                TopThumbLayout.runPendingTask((TopThumbLayout) this.b,
                        (List) this.c);
                return;
            // Kind 6 and any unlisted value reach the trace-route handler with a String argument.
            default:
                TraceRoute.b((TraceRoute) this.b, (String) this.c);
        }
    }

    public n_2(Object arg, Object arg2, int kind) {
        this.a = kind;
        this.b = arg;
        this.c = arg2;
    }
}
