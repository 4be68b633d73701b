/*
 * Static helpers that toggle and query Bluetooth, Wi‑Fi, the auto-rotate system setting and the
 * camera torch, and that fire a camera-button broadcast. Each Change method flips the current
 * state and returns the state it asked for. The torch methods share the static camera, params and
 * isFlashOn: turnOnFlash opens the camera through getCamera and sets torch mode, and turnOffFlash
 * clears the mode and releases the camera again.
 */
package alrirel.wallpapers.pattern.lockscreen.Tools;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.KeyEvent;

public class UdeviceControler {
    /**
     * Set by getCamera and set back to null by turnOffFlash after release, so the next turn-on
     * opens it again.
     */
    private static Camera camera;
    public static Camera.Parameters params;
    /**
     * Tracks only what this class has switched, not the hardware; IsTorchOn returns it.
     */
    private static boolean isFlashOn = false;
    /**
     * Stays true until HasFlash has checked the device feature.
     */
    public static boolean hasFlash = true;

    /**
     * The return value is the state that was requested, not one read back from the adapter after
     * the call.
     */
    public static boolean ChangeBluetoothState() {
        BluetoothAdapter mBluetoothAdapter;
        boolean enabledBluetooth;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter.isEnabled()) {
            enabledBluetooth = false;
            mBluetoothAdapter.disable();

        } else {
            mBluetoothAdapter.enable();
            enabledBluetooth = true;

        }
        return enabledBluetooth;
    }


    /**
     * Returns true only when it asked for Wi‑Fi to be turned on.
     */
    public static boolean ChangeWifiStatus(Context ctx) {
        boolean newStatus = false;
        WifiManager wifiManager = (WifiManager) ctx
                .getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        } else {
            wifiManager.setWifiEnabled(true);
            newStatus = true;
        }
        return newStatus;
    }

    public static boolean ChangeRotationStatus(Context ctx) {
        boolean newStatus = false;

        // A missing setting reads as 0, so it counts as off and gets written as 1.
        if (android.provider.Settings.System
                .getInt(ctx.getContentResolver(),
                        Settings.System.ACCELEROMETER_ROTATION,
                        0) == 1) {
            android.provider.Settings.System.putInt(ctx
                            .getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION,
                    0);
        } else {

            android.provider.Settings.System.putInt(ctx
                            .getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION,
                    1);
            newStatus = true;
        }
        return newStatus;
    }

    /**
     * Stores the feature check in hasFlash and shows an error dialog only when the feature is
     * absent; the OK listener does nothing.
     */
    public static void HasFlash(Context ctx) {
        hasFlash = ctx.getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
        if (!hasFlash) {
            final AlertDialog alert = new AlertDialog.Builder(ctx).create();
            alert.setTitle("Error");
            alert.setMessage("Sorry, your device doesn't support flash light!");
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alert.show();
        }
    }

    /**
     * Opens the camera unless it is open already; turnOffFlash releases it again. If opening
     * throws, camera stays null and the flash calls do nothing.
     */
    private static void getCamera() {
        if (camera == null) {
            try {
                camera = Camera.open();
                params = camera.getParameters();
            } catch (RuntimeException e) {
            }
        }
    }


    public static void turnOnFlash() {
        if (!isFlashOn) {
            // Opens the camera only when it is not already held.
            if (camera == null || params == null) {
                getCamera();
            }
            // If opening failed, nothing changes and isFlashOn stays false.
            if (camera != null && params != null) {

                // Parameters are read fresh from the camera before torch mode is set on them.
                params = camera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);
                // Preview is started here with torch mode set, and turnOffFlash stops it before
                // releasing the camera.
                camera.startPreview();
                isFlashOn = true;
            }
        }
    }

    public static void turnOffFlash() {
        // Does nothing unless turnOnFlash switched the torch on and the camera is still held.
        if (isFlashOn && camera != null && params != null) {

            params = camera.getParameters();
            params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(params);
            camera.stopPreview();
            camera.release();
            // Clearing the reference makes getCamera open the camera again on the next turn-on.
            camera = null;
            isFlashOn = false;
        }
    }

    /**
     * Returns the requested state even if turnOnFlash could not open the camera; IsTorchOn shows
     * whether it took effect.
     */
    public static boolean ChangeTorchStatus() {
        boolean newState;
        if (isFlashOn) {
            newState = false;
            turnOffFlash();
        } else {
            newState = true;
            turnOnFlash();
        }
        return newState;
    }

    public static void OpenCamera(Context ctx) {
        Intent i = new Intent();
        // Sends a camera-button key-down event as an ordered broadcast with no receiver
        // permission.
        i.setAction("android.intent.action.CAMERA_BUTTON");
        i.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CAMERA));
        ctx.sendOrderedBroadcast(i, null);
    }

    public static boolean IsWifiOn(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx
                .getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }


    public static boolean IsTorchOn(Context ctx) {
        return isFlashOn;
    }

    public static boolean IsBluetoothOn(Context ctx) {
        BluetoothAdapter mBluetoothAdapter;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return mBluetoothAdapter.isEnabled();
    }

    public static boolean IsRotatedOn(Context ctx) {
        // Uses the same default of 0 as ChangeRotationStatus, so a missing setting reports false.
        return Settings.System.getInt(
                ctx.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION,
                0) == 1;
    }
}
