package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

/** The app's preferences store: one per file, the file under the app's files directory. */
object DataStoreProvider {
    private val stores = HashMap<String, DataStore<Preferences>>()

    fun getDataStore(context: Context): DataStore<Preferences> {
        val file = File(context.filesDir, "datastore/settings.preferences_pb")
        return synchronized(stores) {
            stores.getOrPut(file.path) { PreferenceDataStoreFactory.create(PreferencesFileStorage { file }) }
        }
    }
}

/** The app's preferences store. */
val Context.dataStore: DataStore<Preferences>
    get() = DataStoreProvider.getDataStore(this)
