package unnamed

import androidx.datastore.preferences.core.Preferences

/** Key of a double preference. */
typealias PreferenceKey = Preferences.Key<Double>
