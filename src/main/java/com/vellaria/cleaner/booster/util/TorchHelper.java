/*
 * Turns the camera flash on and off as a torch, using static state shared by every call. From
 * Android M it calls CameraManager.setTorchMode on camera id "0" and remembers the last state it
 * set. Before M it opens the legacy Camera, keeps it in a static field across calls and changes
 * the flash mode in its parameters. releaseTorch frees that camera; on any failure the camera is
 * released and cleared, so the next call reopens it.
 */
package com.vellaria.cleaner.booster.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;

public class TorchHelper {

    /**
     * Last state set by this class on M and later; changes made by other apps or the system are
     * not reflected here.
     */
    private static boolean torchOn;

    /**
     * Legacy camera handle, opened lazily by whichever method first needs it and held until
     * releaseTorch or an error.
     */
    private static Camera camera;
    private static CameraManager cameraManager;

    /**
     * True once a preview is running on the legacy camera.
     */
    private static boolean previewStarted;

    public static void turnOffTorch(Context context) {
        try {
            if (!hasFlash(context)) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                cameraManager = getCameraManager(context);
                cameraManager.setTorchMode("0", false);
                torchOn = false;

            } else {
                // Turning off may itself open the camera if none is held, and leaves it open
                // afterwards.
                if (camera == null) {
                    camera = Camera.open();
                }
                Camera.Parameters param = camera.getParameters();

                if (Camera.Parameters.FLASH_MODE_TORCH.equals(param.getFlashMode())) {
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    camera.setParameters(param);
                }
            }
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            camera = null;
            previewStarted = false;
            e.printStackTrace();
        }
    }

    private static CameraManager getCameraManager(Context context) {

        // Kept in a static field, so it is taken from the application context rather than the
        // caller's context.
        if (cameraManager == null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        }
        return cameraManager;
    }

    public static boolean isTorchOn(Context context) {
        try {
            if (!hasFlash(context)) {
                return false;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // Returns the remembered flag instead of querying the device.
                return torchOn;

            } else {
                // Checking the state opens the legacy camera if needed and keeps it open.
                if (camera == null) {
                    camera = Camera.open();
                }
                Camera.Parameters param = camera.getParameters();

                return Camera.Parameters.FLASH_MODE_TORCH.equals(param.getFlashMode());
            }
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            camera = null;
            previewStarted = false;
            e.printStackTrace();
            return false;
        }
    }

    private static boolean hasFlash(Context context) {

        return context.getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public static void turnOnTorch(Context context) {
        try {

            if (!hasFlash(context)) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                cameraManager = getCameraManager(context);
                cameraManager.setTorchMode("0", true);
                torchOn = true;
            } else {
                if (camera == null) {
                    camera = Camera.open();
                }
                Camera.Parameters param = camera.getParameters();

                // Parameters are written only when the mode changes, so repeated calls leave a
                // running preview alone.
                if (!Camera.Parameters.FLASH_MODE_TORCH.equals(param.getFlashMode())) {
                    param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    camera.setParameters(param);
                    // The preview runs against a throwaway SurfaceTexture, so no view is needed;
                    // previewStarted keeps it from being started twice.
                    if (!previewStarted) {
                        camera.setPreviewTexture(new SurfaceTexture(0));
                        camera.startPreview();
                        previewStarted = true;
                    }
                }
            }
        } catch (Exception e) {
            if (camera != null) {
                camera.release();
            }
            camera = null;
            previewStarted = false;
            e.printStackTrace();
        }
    }

    public static void releaseTorch(Context context) {
        // Cleared first, so it is reset even when the device has no flash or the release throws.
        previewStarted = false;
        try {
            if (!hasFlash(context)) {
                return;
            }

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                cameraManager = getCameraManager(context);
                cameraManager.setTorchMode("0", false);
                torchOn = false;
            } else {
                // Stops the preview before releasing; after this the next call opens a fresh
                // camera.
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            }
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();
        }
    }
}
