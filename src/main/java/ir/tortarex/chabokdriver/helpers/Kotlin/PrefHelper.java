/*
 * Keeps the app's settings as typed getters and setters over one SharedPreferences file. Each
 * getter reads a single key and returns a fixed default when that key has never been written. Each
 * setter goes through one of three private put overloads, which open a fresh editor and apply that
 * one key. The drawer items are the only structured value and are stored as a Gson JSON string.
 * getEditor allows several keys to be written in one batch, and printAll sends every stored entry
 * to the debug log.
 */
package ir.tortarex.chabokdriver.helpers.Kotlin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import ir.tortarex.chabokdriver.BuildConfig;
import ir.tortarex.chabokdriver.models.Rest.Receive.DrawerItem;
import ir.tortarex.chabokdriver.view.base.ConstantKt;
import ir.tortarex.chabokdriver.view.main.ConstantsKt;
import timber.log.Timber;

/**
 * The app's stored settings: one SharedPreferences file. Java, so that callers may use both the
 * property form (pref.exp) and the method form (pref.getExp()).
 */
public class PrefHelper {

    /**
     * Every accessor reads or writes through this one file, so all PrefHelper instances built on
     * the same app see the same values.
     */
    private final SharedPreferences shp;

    public PrefHelper(Context context) {
        // The file is named after BuildConfig.APPLICATION_ID, and MODE_PRIVATE keeps it readable
        // only by this app.
        shp = context.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE);
    }

    public SharedPreferences.Editor getEditor() {
        // Each call returns a new editor, and nothing written to it is kept until the caller calls
        // apply or commit on it.
        return shp.edit();
    }

    public void printAll() {
        // getAll returns a snapshot, so entries written during the loop may not appear in the log.
        for (Map.Entry<String, ?> entry : shp.getAll().entrySet()) {
            Timber.d("%s = %s", entry.getKey(), entry.getValue());
        }
    }

    private void put(String key, String value) {
        // apply updates the in-memory value at once, so a getter called right after sees it; the
        // disk write happens later, and its errors are not reported.
        shp.edit().putString(key, value).apply();
    }

    private void put(String key, int value) {
        shp.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        shp.edit().putBoolean(key, value).apply();
    }

    // Retrofit needs a base URL that ends in '/'.
    public String getBaseUrl() { return shp.getString("baseUrl", ConstantKt.getV3Url() + "/"); }
    /**
     * The value is stored as given; a caller must supply the trailing '/' itself.
     */
    public void setBaseUrl(String baseUrl) { put("baseUrl", baseUrl); }

    /**
     * Returns null until a token is stored, so callers must check for null.
     */
    public String getToken() { return shp.getString("token", null); }
    public void setToken(String token) { put("token", token); }

    // "-1" means logged out or blocked.
    public String getExp() { return shp.getString("exp", "-1"); }
    public void setExp(String exp) { put("exp", exp); }

    public int getUid() { return shp.getInt("uid", 0); }
    public void setUid(int uid) { put("uid", uid); }

    public String getUsername() { return shp.getString("username", ""); }
    public void setUsername(String username) { put("username", username); }

    public String getPhoto() { return shp.getString("photo", ""); }
    public void setPhoto(String photo) { put("photo", photo); }

    public String getCredit() { return shp.getString("credit", "0"); }
    public void setCredit(String credit) { put("credit", credit); }

    public String getHistory() { return shp.getString("history", ""); }
    public void setHistory(String history) { put("history", history); }

    public String getFcmToken() { return shp.getString("fcmToken", ""); }
    public void setFcmToken(String fcmToken) { put("fcmToken", fcmToken); }

    // Countly rejects a blank server or key, so a fresh install reports to the API host until the
    // config names the real ones.
    public String getCountly() { return shp.getString("countly", ConstantKt.getV3Url()); }
    public void setCountly(String countly) { put("countly", countly); }

    public String getCountly_key() { return shp.getString("countly_key", BuildConfig.APPLICATION_ID); }
    public void setCountly_key(String countlyKey) { put("countly_key", countlyKey); }

    public String getMapboxKey() { return shp.getString("mapboxKey", ""); }
    public void setMapboxKey(String mapboxKey) { put("mapboxKey", mapboxKey); }

    public boolean getSendLogs() { return shp.getBoolean("sendLogs", false); }
    public void setSendLogs(boolean sendLogs) { put("sendLogs", sendLogs); }

    /**
     * Defaults to 60 when never set.
     */
    public int getAcceptTimeout() { return shp.getInt("acceptTimeout", 60); }
    public void setAcceptTimeout(int acceptTimeout) { put("acceptTimeout", acceptTimeout); }

    /**
     * The key comes from a shared constant rather than a literal, so any other code that uses that
     * constant reads and writes this same entry.
     */
    public String getPauseTime() { return shp.getString(ConstantsKt.getSHARED_KEY_PAUSE(), "-1"); }
    public void setPauseTime(String pauseTime) { put(ConstantsKt.getSHARED_KEY_PAUSE(), pauseTime); }

    public boolean isPickup() { return shp.getBoolean("pickup", false); }
    public void setPickup(boolean pickup) { put("pickup", pickup); }

    public boolean isDeaf() { return shp.getBoolean("deaf", false); }
    public void setDeaf(boolean deaf) { put("deaf", deaf); }

    public String getDriverType() { return shp.getString("driverType", ""); }
    public void setDriverType(String driverType) { put("driverType", driverType); }

    public int getCampaign() { return shp.getInt("campaign", 0); }
    public void setCampaign(int campaign) { put("campaign", campaign); }

    /**
     * Keys are case-sensitive, so this capitalised key must be spelled exactly the same in both
     * methods.
     */
    public boolean getCanGetOtherOrder() { return shp.getBoolean("CanGetOtherOrder", false); }
    public void setCanGetOtherOrder(boolean canGetOtherOrder) { put("CanGetOtherOrder", canGetOtherOrder); }

    public int getLastOrderId() { return shp.getInt("lastOrderId", 0); }
    public void setLastOrderId(int lastOrderId) { put("lastOrderId", lastOrderId); }

    /**
     * The stored key differs from the method name; renaming the key would make existing installs
     * read the default false.
     */
    public boolean isServiceOnline() { return shp.getBoolean("SERVER_ON_OFF", false); }
    public void setServiceOnline(boolean serviceOnline) { put("SERVER_ON_OFF", serviceOnline); }

    // Package names of competing apps, joined with '-'.
    public String getSimilarApp() { return shp.getString("similarApp", ""); }
    public void setSimilarApp(String similarApp) { put("similarApp", similarApp); }

    public List<DrawerItem> getCachedDrawerItems() {
        // Null means nothing has been cached, which callers can tell apart from a cached empty
        // list.
        String json = shp.getString("drawerItems", null);
        // The anonymous TypeToken keeps the List<DrawerItem> element type, so Gson builds
        // DrawerItem objects rather than generic maps.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<DrawerItem>>() { }.getType());
    }

    /**
     * The whole list is replaced on each call.
     */
    public void setCachedDrawerItems(List<DrawerItem> items) { put("drawerItems", new Gson().toJson(items)); }

    public boolean getHasDriverStatus() { return shp.getBoolean("hasDriverStatus", false); }
    public void setHasDriverStatus(boolean hasDriverStatus) { put("hasDriverStatus", hasDriverStatus); }

    /**
     * Unlike the other flags this defaults to true, so a fresh install counts as enabled.
     */
    public boolean isDriverEnabled() { return shp.getBoolean("driverEnabled", true); }
    public void setDriverEnabled(boolean driverEnabled) { put("driverEnabled", driverEnabled); }
}
