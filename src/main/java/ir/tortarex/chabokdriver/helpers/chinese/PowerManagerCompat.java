package ir.tortarex.chabokdriver.helpers.chinese;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import timber.log.Timber;

/**
 * Battery-saver state and settings, including the vendor switches of MIUI and EMUI, whose own
 * power-saving modes the platform PowerManager does not report.
 */
public final class PowerManagerCompat {

    private PowerManagerCompat() {
    }

    public static boolean isPowerSaveMode(Context context) {
        ContentResolver resolver = context.getContentResolver();
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        if (manufacturer.equalsIgnoreCase("xiaomi")
                && Settings.System.getInt(resolver, "POWER_SAVE_MODE_OPEN", 0) == 1) {
            return true;
        }
        if (manufacturer.equalsIgnoreCase("huawei")
                && Settings.System.getInt(resolver, "SmartModeStatus", 0) == 4) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isPowerSaveMode();
    }

    /**
     * Opens the battery-saver page, or the settings home where a device has no such page.
     */
    public static void showPowerSavingSettings(Context context) {
        try {
            context.startActivity(new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            context.startActivity(new Intent(Settings.ACTION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
