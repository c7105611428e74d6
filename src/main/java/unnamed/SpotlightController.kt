package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Another name callers use for RtcStatsController in its spotlight role, and what that role keeps
 * under the merged class's fields: the meeting, the room socket's event ids and the active tab.
 */
typealias SpotlightController = RtcStatsController

val SpotlightController.meeting: MeetingContext
    get() = consumerIds as MeetingContext

val SpotlightController.eventIds: EventCodes
    get() = freezeTrackers as EventCodes

@Suppress("UNCHECKED_CAST")
val SpotlightController.activeTab: MutableStateFlow<ActiveTab?>
    get() = peerInfos as MutableStateFlow<ActiveTab?>
