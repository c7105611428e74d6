package unnamed

import android.content.Context

/** Where the settings plugin keeps its values: the app's preferences store of [context]. */
class SettingsStorage(val context: Context)
