package unnamed

import android.app.Activity

/** The platform the SDK runs on: the activity it was given. */
class PlatformUtils(@JvmField val activity: Activity)
