/*
 * Drives ScanActivity through Robolectric's camera shadow. start optionally grants CAMERA before
 * creating the activity. frame builds NV21 preview bytes, optionally holding a QR code drawn with
 * ZXing, and the tests push them through the preview callback. The tests cover decoding a code
 * into an OK result, continuing on an empty frame, camera display orientation, the back and torch
 * buttons, and the permission request path.
 */
package com.app.ffcs.scan.zbar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.Surface;

import com.app.ffcs.scan.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDisplay;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScanActivityTest {
    private ScanActivity start(boolean granted) {
        if (granted) {
            // Granted on the application before setup, so the activity already holds the
            // permission when it starts.
            shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(ScanActivity.class).setup().get();
    }

    /** An NV21 frame of the camera's preview size: the QR code of text in the Y plane (or grey), UV 128. */
    private static byte[] frame(Camera camera, String text) throws Exception {
        Camera.Size s = camera.getParameters().getPreviewSize();
        // NV21 holds a full-size Y plane followed by interleaved chroma at quarter resolution, so
        // width*height*3/2 bytes.
        byte[] f = new byte[s.width * s.height * 3 / 2];
        // Filling with 128 gives a uniform mid-grey Y plane and neutral chroma; only the Y plane
        // is then overwritten with the code.
        Arrays.fill(f, (byte) 128);
        if (text != null) {
            // The code is rendered at the full preview size, so each BitMatrix cell maps to one
            // luma byte.
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, s.width, s.height);
            for (int y = 0; y < s.height; y++) {
                for (int x = 0; x < s.width; x++) {
                    // Dark modules become 0 and light ones 255 in the row-major Y plane.
                    f[y * s.width + x] = (byte) (m.get(x, y) ? 0 : 255);
                }
            }
        }
        return f;
    }

    @Test
    public void qrFrameReturnsItsText() throws Exception {
        ScanActivity a = start(true);
        shadowOf(a.camera).invokePreviewCallback(frame(a.camera, "https://example.org/a?x=1"));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("https://example.org/a?x=1", shadowOf(a).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void frameWithoutCodeKeepsScanning() throws Exception {
        ScanActivity a = start(true);
        assertTrue(shadowOf(a.camera).isPreviewing());
        shadowOf(a.camera).invokePreviewCallback(frame(a.camera, null));
        assertFalse(a.isFinishing());
        // the buffer goes back to the camera for the next frame
        assertEquals(2, shadowOf(a.camera).getAddedCallbackBuffers().size());
    }

    @Test
    public void previewStandsUprightForTheCameraMountAndDisplayRotation() {
        Camera.CameraInfo mount = new Camera.CameraInfo();
        mount.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        mount.orientation = 90;
        ShadowCamera.addCameraInfo(0, mount);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_0);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class).setup();
        // Matches the back-camera rule (mount - display + 360) % 360: 90 - 0 gives 90, and after
        // rotation 270, 90 - 270 + 360 gives 180.
        assertEquals(90, shadowOf(scan.get().camera).getDisplayOrientation());
        // turned to landscape (270): the reopened camera is turned the other way
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        scan.pause().resume();
        assertEquals(180, shadowOf(scan.get().camera).getDisplayOrientation());
    }

    @Test
    public void backCancels() {
        ScanActivity a = start(true);
        a.findViewById(R.id.tv_back).performClick();
        assertTrue(a.isFinishing());
        // The back button finishes with RESULT_CANCELED, so the caller gets no scan result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void torchToggles() {
        ScanActivity a = start(true);
        a.findViewById(R.id.tv_photo).performClick();
        // Each tap on tv_photo flips the flash between torch and off.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, a.camera.getParameters().getFlashMode());
        a.findViewById(R.id.tv_photo).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, a.camera.getParameters().getFlashMode());
    }

    @Test
    public void asksForCameraAndOpensItWhenGranted() {
        ScanActivity a = start(false);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, r.requestedPermissions);
        // Without the permission the camera stays null until the request result reports it
        // granted.
        assertNull(a.camera);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertNotNull(a.camera);
    }
}
