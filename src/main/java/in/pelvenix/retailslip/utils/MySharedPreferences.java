/*
 * Stores and reads app state in three separate SharedPreferences files: the logged-in user and
 * session, named lists kept as JSON strings, and device settings keyed by the enum. Every method
 * opens its file by name with mode 0 (private), so a reader sees a value only when it uses the
 * same file name and key string as the writer. Writes use apply(), which updates memory at once
 * and returns before the data reaches disk.
 */
package in.pelvenix.retailslip.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MySharedPreferences {

    /**
     * Constants are stored under their toString() names, so renaming a constant leaves its saved
     * value under the old key.
     */
    public enum DeviceSettingsKey {
        PRINTER_NAME,
        PRINTER_ADDRESS,
        LINE_FEED_AT_END
    }

    /**
     * All six values go through one editor, so they are committed together. The session token
     * saved here is the one RetrofitHelper reads for its request header.
     */
    public static void saveUserNSessionDetails(Context contextt, int userid, String username, String mobile_number, String user_short_code, String session_token, String pwd) {
        SharedPreferences sharedPrefs = contextt.getSharedPreferences("UserDetails", 0);
        SharedPreferences.Editor spEditor = sharedPrefs.edit();
        spEditor.putInt("userid", userid);
        spEditor.putString("username", username);
        spEditor.putString("mobile_number", mobile_number);
        spEditor.putString("user_short_code", user_short_code);
        spEditor.putString("session_token", session_token);
        spEditor.putString("pwd", pwd);
        spEditor.apply();
    }

    public static String getSessionToken(Context contextt) {
        SharedPreferences shSessiontoken = contextt.getSharedPreferences("UserDetails", 0);
        return shSessiontoken.getString("session_token", "");
    }

    /**
     * Returns 0 when no user has been saved yet; the string getters in this class return an empty
     * string in the same case.
     */
    public static int getUserId(Context contextt) {
        SharedPreferences shSessiontoken = contextt.getSharedPreferences("UserDetails", 0);
        return shSessiontoken.getInt("userid", 0);
    }

    public static String getUsername(Context contextt) {
        SharedPreferences shSessiontoken = contextt.getSharedPreferences("UserDetails", 0);
        return shSessiontoken.getString("username", "");
    }

    public static String getPassword(Context contextt) {
        SharedPreferences shSessiontoken = contextt.getSharedPreferences("UserDetails", 0);
        return shSessiontoken.getString("pwd", "");
    }

    public static String getMobileNumber(Context contextt) {
        SharedPreferences shSessiontoken = contextt.getSharedPreferences("UserDetails", 0);
        return shSessiontoken.getString("mobile_number", "");
    }

    public static String getUserShortCode(Context contextt) {
        SharedPreferences shSessiontoken = contextt.getSharedPreferences("UserDetails", 0);
        return shSessiontoken.getString("user_short_code", "");
    }

    public static void saveListAsString(Context contextt, String listName, String listAsString) {
        SharedPreferences sharedPrefs = contextt.getSharedPreferences("All_ListAsString", 0);
        SharedPreferences.Editor spEditor = sharedPrefs.edit();
        spEditor.putString(listName, listAsString);
        spEditor.apply();
    }

    public static String getListAsString(Context contextt, String listName) {
        SharedPreferences shPrefs = contextt.getSharedPreferences("All_ListAsString", 0);
        return shPrefs.getString(listName, "");
    }

    /**
     * Parses the stored JSON with Gson into the list type named by the token. Returns null when
     * parsing throws, and also when nothing is stored, because Gson gives null for an empty
     * string.
     */
    public static <T> ArrayList<T> getListAsArrayList(Context contextt, String listName, TypeToken<ArrayList<T>> typeToken) {
        SharedPreferences shPrefs = contextt.getSharedPreferences("All_ListAsString", 0);
        try {
            String alAllTheListAsString = shPrefs.getString(listName, "");
            Gson gson = new Gson();
            ArrayList<T> al = gson.fromJson(alAllTheListAsString, typeToken);
            return al;
        } catch (Exception e) {
            return null;
        }
    }

    //****************************** Device Settings

    public static String getDeviceSettings(Context contextt, DeviceSettingsKey key) {
        SharedPreferences shPrefs = contextt.getSharedPreferences("DeviceSettings", 0);
        return shPrefs.getString(key.toString(), "");
    }

    /**
     * Because apply() updates the in-memory copy first, a getDeviceSettings call made right after
     * this sees the new value even before it is written to disk.
     */
    public static void editDeviceSettings(Context contextt, DeviceSettingsKey key, String value) {
        SharedPreferences sharedPrefs = contextt.getSharedPreferences("DeviceSettings", 0);
        SharedPreferences.Editor spEditor = sharedPrefs.edit();
        spEditor.putString(key.toString(), value);
        spEditor.apply();
    }
}
