package prefs

/** The app's one set of general settings. */
val settingPrefs: SettingPrefs by lazy { SettingPrefs() }
