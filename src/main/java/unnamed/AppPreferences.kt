package unnamed

import android.content.Context

/** The app's preferences, kept in the preferences store of [context]. */
class AppPreferences(val context: Context)
