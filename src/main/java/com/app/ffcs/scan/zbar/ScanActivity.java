/*
 * Scans a QR code from the back camera preview and returns its text to the caller. The camera
 * opens on resume once permission exists, or when the permission request is granted, and it closes
 * on pause; openCamera's null check makes repeated opens harmless. The camera and the preview
 * surface may become ready in either order, so each side checks the other before binding them.
 * Frames reach onPreviewFrame through a single reusable buffer, and the first decoded frame ends
 * the screen.
 */
package com.app.ffcs.scan.zbar;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.app.ffcs.scan.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * 扫码界面：后置摄像头预览，从预览帧 (NV21) 中识别二维码。
 * 识别到后以 RESULT_OK 返回，文本在 {@link #EXTRA_RESULT}；返回按钮以 RESULT_CANCELED 结束。
 */
public class ScanActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = "ScanActivity";
    /** 返回 Intent 中识别结果的键 */
    public static final String EXTRA_RESULT = "result";
    private static final int REQUEST_CAMERA = 100;

    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceHolder surfaceHolder;
    private boolean hasSurface;
    /**
     * The preview size is read once when the camera opens; onPreviewFrame needs it to interpret
     * the frame bytes.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Null while the camera is closed, and every camera method checks this first.
     */
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        surfaceHolder.addCallback(this);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTorch();
            }
        });
        // Only requests permission here; the camera opens in onResume or after the grant arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        // Closes the camera before super.onPause, so it is released while this screen is not in
        // front.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, R.string.request_permission, Toast.LENGTH_SHORT).show();
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        // Camera.open() opens the first back-facing camera, and because it is called on the main
        // thread, the preview callbacks arrive there.
        camera = Camera.open();
        camera.setDisplayOrientation(displayOrientation());
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // 预览面可以在 startPreview 之后再设置 (surfaceCreated)
        if (hasSurface) {
            setPreviewDisplay();
        }
        camera.setPreviewCallbackWithBuffer(this);
        // NV21 uses 12 bits per pixel, so a 1280x720 preview needs 1280 * 720 * 3 / 2 = 1382400
        // bytes. With only one buffer, frames that arrive while it is out are dropped, so at most
        // one frame is decoded at a time.
        camera.addCallbackBuffer(new byte[previewWidth * previewHeight * 3 / 2]);
        camera.startPreview();
    }

    /**
     * 预览画面的显示方向：后置摄像头的安装角度减去屏幕的旋转角度，画面在各个方向都是正的（见 Camera.setDisplayOrientation）
     */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                break;
            }
        }
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        // Rotation values 0 to 3 become 0 to 270 degrees. A sensor mounted at 90 gives 90 on a
        // display in ROTATION_0, and (90 - 90 + 360) % 360 = 0 in ROTATION_90; adding 360 keeps
        // the result non-negative.
        return (info.orientation - degrees + 360) % 360;
    }

    private void setPreviewDisplay() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            Log.e(TAG, "setPreviewDisplay", e);
        }
    }

    private void closeCamera() {
        if (camera == null) {
            return;
        }
        // Detaches the callback before stopping, so no frame arrives for a released camera;
        // setting the field to null afterwards lets openCamera open it again.
        camera.setPreviewCallbackWithBuffer(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    private void toggleTorch() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Any mode other than torch, including null on a camera without flash, switches to torch.
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())
                ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Only the luminance plane is read, which is the first width * height bytes of NV21, over
        // the whole unrotated frame.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, previewWidth, previewHeight,
                0, 0, previewWidth, previewHeight, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            // After a hit the buffer is not returned, so no further frames arrive while the
            // activity finishes.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, result.getText()));
            finish();
        } catch (ReaderException e) {
            // 这一帧没有二维码：缓冲区还给相机，接着识别下一帧
            cam.addCallbackBuffer(data);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Whichever runs second, this or openCamera, binds the surface to the camera.
        hasSurface = true;
        if (camera != null) {
            setPreviewDisplay();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
