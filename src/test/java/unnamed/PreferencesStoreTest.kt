/*
 * Writes a double through SdkConfigureJob and SettingsStorage, then opens a new Preferences
 * DataStore on filesDir/datastore/settings.preferences_pb and reads the same key back. The test
 * passes only if the write has reached the file when run() returns and the value is stored as a
 * double preference.
 */
package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreferencesStoreTest {
    @Test
    fun doubleWrittenByTheSettingsJobIsReadByANewStoreOnTheSameFile() = runBlocking {
        val context = RuntimeEnvironment.getApplication()

        SdkConfigureJob("ratio", SettingsStorage(context), 1.5).run()

        val file = File(context.filesDir, "datastore/settings.preferences_pb")
        val reopened = PreferenceDataStoreFactory.create(PreferencesFileStorage { file })
        assertEquals(1.5, reopened.data.first()[doublePreferencesKey("ratio")]!!, 0.0)
    }
}
