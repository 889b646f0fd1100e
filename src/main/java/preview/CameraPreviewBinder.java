package preview;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.obrelio.livecall.hotgirls.camera.CustomCameraView;

/**
 * Shows the front camera's preview in a CustomCameraView, using the platform camera API. The camera
 * opens once the view's surface is available and is released when that surface is destroyed;
 * without a front camera (or when it can't be opened) the view stays empty.
 */
public class CameraPreviewBinder implements TextureView.SurfaceTextureListener {
    public final Activity activity;
    public final CustomCameraView view;
    public Camera camera;

    public CameraPreviewBinder(Activity activity, CustomCameraView view) {
        this.activity = activity;
        this.view = view;
        view.setSurfaceTextureListener(this);
        // If the surface already exists, onSurfaceTextureAvailable will not fire for it, so the
        // preview must start here.
        if (view.isAvailable()) {
            startPreview(view.getSurfaceTexture());
        }
    }

    public void startPreview(SurfaceTexture texture) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        int front = -1;
        // The loop stops at the first front camera, so info still holds that camera's data for the
        // orientation below.
        for (int i = 0; i < Camera.getNumberOfCameras() && front < 0; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                front = i;
            }
        }
        if (front < 0) {
            return;
        }
        try {
            camera = Camera.open(front);
            // Front camera: rotate by the sensor orientation plus the screen rotation, mirrored.
            int rotation = (info.orientation + activity.getWindowManager().getDefaultDisplay().getRotation() * 90) % 360;
            rotation = (360 - rotation) % 360;
            camera.setDisplayOrientation(rotation);
            camera.setPreviewTexture(texture);
            camera.startPreview();
            Camera.Size size = camera.getParameters().getPreviewSize();
            // At 90 or 270 degrees the picture is turned, so width and height are swapped for the
            // view.
            if (rotation % 180 == 0) {
                view.setAspectRatio(size.width, size.height);
            } else {
                view.setAspectRatio(size.height, size.width);
            }
        } catch (Exception e) {
            // No usable camera: the preview stays empty.
            release();
        }
    }

    public void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so that a second release does nothing.
            camera = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        release();
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
