/*
 * Wraps SharedPreferences for string lookups only, returning the given default when the key is
 * absent.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferencesHelper {
	private SharedPreferences preferences;

	public PreferencesHelper(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	public final String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}
}
