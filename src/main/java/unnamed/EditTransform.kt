package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/** The store's edit step: copies the preferences, lets [action] change the copy and hands it back. */
class EditTransform(
    private val action: suspend (MutablePreferences) -> Unit,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences {
        val edited = preferences.toMutablePreferences()
        action(edited)
        return edited
    }
}
