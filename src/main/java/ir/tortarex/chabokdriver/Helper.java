/*
 * Static Android helpers used across the app: device-state checks (ringer mode, location
 * providers, connectivity, cellular data type) that read system services from the passed Context
 * and return small integer codes or strings, text and number formatting, a directory walker, and a
 * pair of methods that show an activity over the lock screen and then undo it. The class keeps no
 * state of its own. isAboveApi gates the calls that exist only on newer platform levels. One
 * routine compares the installed competing driver packages with a stored preference and reports
 * them to the server through RetroPostHelper.
 */
package ir.tortarex.chabokdriver;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import ir.tortarex.chabokdriver.helpers.Kotlin.ExtensionsUtils;
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper;
import ir.tortarex.chabokdriver.helpers.LogHelper;
import ir.tortarex.chabokdriver.helpers.RetroPostHelper;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class Helper {

    /**
     * Opens the dialer with the number filled in rather than placing the call, so no call
     * permission is needed. A null number does nothing, and any exception from startActivity (for
     * example, no activity handles ACTION_DIAL) is printed and swallowed.
     */
    public static void CallToMobile(Context context, String mobile) {

        try {
            if (mobile != null) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mobile));
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps each Extended Arabic-Indic digit (U+06F0 to U+06F9) to its ASCII digit and copies every
     * other character unchanged, so "۱۲a۰" becomes "12a0". Arabic-Indic digits from the U+0660
     * block are copied as they are, and a null str throws.
     */
    public static String ConvertDigitsToLatin(String str) {
        StringBuilder tmpStr = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            switch (str.charAt(i)) {
                case '۱':
                    tmpStr.append('1');
                    break;
                case '۲':
                    tmpStr.append('2');
                    break;
                case '۳':
                    tmpStr.append('3');
                    break;
                case '۴':
                    tmpStr.append('4');
                    break;
                case '۵':
                    tmpStr.append('5');
                    break;
                case '۶':
                    tmpStr.append('6');
                    break;
                case '۷':
                    tmpStr.append('7');
                    break;
                case '۸':
                    tmpStr.append('8');
                    break;
                case '۹':
                    tmpStr.append('9');
                    break;
                case '۰':
                    tmpStr.append('0');
                    break;
                default:
                    tmpStr.append(str.charAt(i));
                    break;
            }
        }
        return tmpStr.toString();
    }

    /**
     * Returns 1 for silent or vibrate and 0 for normal or any other ringer value, so callers only
     * learn whether sound is audible.
     */
    public static int checkSilent(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (am.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
                Timber.i( "Normal mode");
                return 0;
            case AudioManager.RINGER_MODE_SILENT:
                Timber.i( "Silent mode");
                return 1;
            case AudioManager.RINGER_MODE_VIBRATE:
                Timber.i( "Vibrate mode");
                return 1;
        }
        return 0;
    }

    /**
     * Returns "-1" instead of throwing when the package lookup fails.
     */
    public static String getAppVersion(Context context) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "-1";
    }

    /**
     * Any exception from the provider query is reported as disabled rather than propagated.
     */
    public static boolean checkGps(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            return false;
        }
    }

    public static boolean checkNetworkGps(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Uses the deprecated NetworkInfo API: the result is true only when an active network exists
     * and reports itself connected, and false when there is no active network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Returns 1 if there is no connected network and 2 if there is a network but both the network
     * and GPS location providers are off, otherwise 0. Connectivity is checked first, so a device
     * with neither gets 1. Unlike checkGps, exceptions from isProviderEnabled reach the caller
     * here.
     */
    public static int InternetAndGPSCheck(Context context) {
        if (!Helper.isNetworkAvailable(context)) {
            return 1;
        }

        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean networkGPSch = service.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        boolean gpsch = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!networkGPSch && !gpsch) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns a fixed, rough bandwidth range for the current cellular technology, not a measured
     * speed. Without READ_PHONE_STATE it returns "NO Permission", and any type not listed below
     * returns "None".
     */
    public static String getNetworkSpeed(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            return "NO Permission";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType;

        // getDataNetworkType exists from API 24, and older devices fall back to the deprecated
        // getNetworkType.
        if (isAboveApi(24))
            networkType = telephonyManager.getDataNetworkType();
        else
            networkType = telephonyManager.getNetworkType();

        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return "100 kbps";
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return "50-100 kbps";
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return "400-7000 kbps";
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return "14-64 kbps";
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return "400-1000 kbps";
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return "600-1400 kbps";
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "50-100 kbps";
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return "2-14 Mbps";
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return "700-1700 kbps";
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return "1-23 Mbps";
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return " 10-20 Mbps";
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "25 kbps";
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "5 Mbps";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "10+ Mbps";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return "1-2 Mbps";
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return "Unknown";
        }
        return "None";
    }

    /**
     * Reports which packages from a fixed list are launchable on this device. The stored
     * preference is read as a '-'-separated list. A report with flag false is sent only when some
     * stored entry is not currently installed: with a stored value of "a-b", having both a and b
     * installed sends nothing, while having only a installed leaves "b" and sends [a]. When none
     * are installed, both remaining branches send a single empty string with flag true, whatever
     * the preference holds.
     */
    public static void ManageSimilarPackages(Activity activity, int driverId) {
        String[] similarPackages = {"cab.snapp.driver", "com.alopeyk.courier"/*alopik*/, "taxi.tap30.driver"/*taptaxi*/};

        PrefHelper prefHelper = new PrefHelper(activity);
        String prefSimilarApps = prefHelper.getSimilarApp();

        List<String> installedPackages = new ArrayList<>();

        for (String similarPackage : similarPackages) {
            // getLaunchIntentForPackage returns null when the package is absent or has no launcher
            // entry. On API 30 and above, it also returns null for packages hidden by
            // package-visibility rules.
            if (activity.getPackageManager().getLaunchIntentForPackage(similarPackage) != null) {
                installedPackages.add(similarPackage);
            }
        }

        if (!installedPackages.isEmpty()) {

            // This path calls split on the preference, so it requires the preference to be
            // non-null.
            String[] arrivalPref = prefSimilarApps.split("-");
            List<String> arrivalPrefList = new ArrayList<>(Arrays.asList(arrivalPref));
            List<String> installedPackagesList = new ArrayList<>(installedPackages);

            arrivalPrefList.removeAll(installedPackagesList);

            if (!arrivalPrefList.isEmpty()) {
                RetroPostHelper.sendSimilarApps(activity, driverId, installedPackages, false);
            }
        } else if (prefSimilarApps != null) {

            List<String> arrivalPref = Collections.singletonList("");
            RetroPostHelper.sendSimilarApps(activity, driverId, arrivalPref, true);
        } else {
            List<String> arrivalPref = Collections.singletonList("");
            RetroPostHelper.sendSimilarApps(activity, driverId, arrivalPref, true);
        }
    }

    /**
     * Shows a long toast whose first child TextView gets the app's global typeface. For text
     * toasts on newer target levels, getView can return null, so any failure while reaching the
     * view falls back to ExtensionsUtils.showToast with the same text.
     */
    @Deprecated
    public static void MyToast(Context context, String text) {
        try {
            Toast toast = Toast.makeText(context, text ,Toast.LENGTH_LONG);
            LinearLayout toastLayout = (LinearLayout) toast.getView();
            @SuppressLint("CutPasteId") TextView toastTV = (TextView) toastLayout.getChildAt(0);
            toastTV.setTypeface(ApplicationClass.globTypeFace);
            toast.show();
        } catch (Exception ex) {
            ExtensionsUtils.showToast(context, text);
        }
    }

    /**
     * Groups digits by the default locale without adding a currency symbol, for example 1234567
     * becomes "1,234,567" in an English locale.
     */
    public static String toMoneyString(long money) {
        return NumberFormat.getNumberInstance(Locale.getDefault()).format(money);
    }

    /**
     * Walks the tree depth-first with an explicit stack instead of recursion, so deep trees cannot
     * overflow the call stack. Only non-directory entries are returned, in no sorted order. If src
     * is a plain file, the result is an empty list.
     */
    public static ArrayList<File> getAllFilesInDir(File src) {
        ArrayList<File> fileList = new ArrayList<>();
        Stack<File> stack = new Stack<>();
        stack.clear();
        stack.push(src);
        while (!stack.isEmpty()) {

            File[] children = stack.pop().listFiles();
            // listFiles() is null for unreadable directories and plain files
            if (children == null)
                continue;

            for (File f : children) {

                if (f.isDirectory())
                    stack.push(f);
                else
                    fileList.add(f);
            }
        }
        return fileList;
    }

    /**
     * The comparison is inclusive, so isAboveApi(24) is true on API 24 itself.
     */
    public static boolean isAboveApi(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    /**
     * Lets the activity appear over the lock screen and turn the display on. It uses the API 27
     * Activity methods where available, adds the legacy window flags on every version, then wakes
     * the device with a wake lock. Any failure is printed and sent through LogHelper with -1.
     * removeOnLockShow reverses the flags.
     */
    public static void setOnLockShow(Activity activity) {
        try {
            if (Helper.isAboveApi(Build.VERSION_CODES.O_MR1)) {
                activity.setTurnScreenOn(true);
                activity.setShowWhenLocked(true);
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            );
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "ir.shipnow.wake_lock");
            // The timed acquire releases the lock by itself after 5000 ms, so no release call is
            // made anywhere.
            wakeLock.acquire(TimeUnit.SECONDS.toMillis(5));
        } catch (Exception exception) {
            exception.printStackTrace();
            new LogHelper(activity).send("Set Screen On", " fail to set screen on " + exception.getLocalizedMessage(), -1);
        }
    }

    /**
     * Clears the same flag set that setOnLockShow added and turns off the API 27 settings. The
     * wake lock is left alone because it expires on its own timeout.
     */
    public static void removeOnLockShow(Activity activity) {
        try {
            if (Helper.isAboveApi(Build.VERSION_CODES.O_MR1)) {
                activity.setTurnScreenOn(false);
                activity.setShowWhenLocked(false);
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            // The message text says "on" even in this off path, so log searches should match on
            // the "Set Screen Off" title.
            new LogHelper(activity).send("Set Screen Off", " fail to set screen on " + exception.getLocalizedMessage(), -1);
        }
    }
}
