/* Stand-in for the jokar SharedPreference B4A library, written for this project: the app's default SharedPreferences. */
package ir.jokar.sharedpreference;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import anywheresoftware.b4a.BA;

public class wrapper {
    private SharedPreferences prefs;

    public void Initialize() {
        prefs = PreferenceManager.getDefaultSharedPreferences(BA.applicationContext);
    }

    public String GetString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void SaveString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public boolean GetBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void SaveBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
