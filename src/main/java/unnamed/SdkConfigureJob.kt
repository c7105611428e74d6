/*
 * Stores ratio as a double preference under the key name, in the DataStore of the config's
 * context.
 */
package unnamed

class SdkConfigureJob(private val name: String, private val config: SettingsStorage, private val ratio: Double) {

    suspend fun run() {
        val key = PreferenceKey(name)
        DataStoreProvider.getDataStore(config.context).updateData(
            EditTransform(DoubleWriteAction(key, ratio, null), null, 1)
        )
    }

}
