/*
 * Drives the QR scanner from the home page's scan icon through to what the app does with the
 * decoded text. Each test first calls camera(), which writes the picture as frame.png in the app's
 * external Pictures folder, and then calls scan(). A link ends in the web page screen, where the
 * WebView must refuse mixed content and hold a location request until the user answers a dialog. A
 * picture without a code ends in the "无效二维码" toast.
 */
package com.android.yhb.client.ui.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Environment;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.android.yhb.client.AppTest;
import com.android.yhb.client.MainActivity;
import com.android.yhb.client.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics makes Robolectric keep real pixel data, so the setPixel calls and the PNG
 * compressed below hold the actual code rather than an empty stub.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRScanTest extends AppTest {

    /** Puts a picture in front of the camera: a QR code of the text, or a blank card when null. */
    private void camera(String text) throws Exception {
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Starting all white means a null text leaves a blank card, and the margin around the code
        // stays white.
        picture.eraseColor(0xFFFFFFFF);
        if (text != null) {
            // The matrix is asked for at the bitmap's 300 by 300 size, so the loop copies one
            // matrix cell into the pixel at the same x and y.
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "frame.png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect, and the code's edges
            // reach the file unchanged.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private QRScanActivity scan() {
        MainActivity main = startApp();
        click(main, "同意");
        clickOn(main.findViewById(R.id.ivScan));
        // Returns the scan screen once the icon tap has started it; the tests then wait for the
        // screen that the scan leads to.
        return next(QRScanActivity.class);
    }

    @Test
    public void aQrCodeWithALinkOpensItInTheWebPage() throws Exception {
        // The link points at the test backend, and the same string is compared exactly with the
        // WebView's last loaded URL, so the app must load the scanned text unchanged.
        String url = backend.url() + "page/newcomer.html";
        camera(url);
        scan();
        UAWebViewActivity page = next(UAWebViewActivity.class);
        // The WebView is the first child of the view_web container rather than the container
        // itself.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.view_web)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aScannedPageLoadsNoPlainContentInASecurePageAndAsksBeforeItGetsTheLocation() throws Exception {
        String url = backend.url() + "page/newcomer.html";
        camera(url);
        scan();
        WebView web = (WebView) ((android.view.ViewGroup) next(UAWebViewActivity.class).findViewById(R.id.view_web)).getChildAt(0);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        List<String> answers = new ArrayList<>();
        // The callback records "allow retain". The list is still empty right after the prompt, so
        // the app has not answered before asking the user.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(url, (origin, allow, retain) -> answers.add(allow + " " + retain));
        assertTrue(answers.isEmpty());
        clickOn(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Only the dialog's positive button answers, and "true false" means access is granted for
        // this request but not kept.
        assertEquals(Collections.singletonList("true false"), answers);
    }

    @Test
    public void aFrameWithoutAQrCodeIsInvalid() throws Exception {
        camera(null);
        scan();
        // The toast comes after the frame has been read, so the test polls for it instead of
        // asserting once.
        waitUntil("the answer", () -> "无效二维码".equals(ShadowToast.getTextOfLatestToast()));
    }
}
