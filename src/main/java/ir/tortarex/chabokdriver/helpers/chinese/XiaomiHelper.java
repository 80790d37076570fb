package ir.tortarex.chabokdriver.helpers.chinese;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.lang.reflect.Method;

import timber.log.Timber;

/**
 * MIUI needs its own "display pop-up windows" permission before an app may open screens from the
 * background (e.g. a new order over the lock screen). This finds MIUI and opens that page.
 */
public class XiaomiHelper {

    private final Context context;

    public XiaomiHelper(Context context) {
        this.context = context;
    }

    /**
     * True on MIUI, which sets the system property ro.miui.ui.version.name.
     */
    public boolean isMiUi() {
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Opens MIUI's permission editor for this app; elsewhere, or when it is missing, the app's
     * details page in the system settings.
     */
    public void onDisplayPopupPermission() {
        Intent editor = new Intent("miui.intent.action.APP_PERM_EDITOR")
                .setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity")
                .putExtra("extra_pkgname", context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (isMiUi()) {
                context.startActivity(editor);
                return;
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            Timber.e(e);
        }
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
