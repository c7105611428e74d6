package unnamed

/** Another name callers use for the meeting type of a preset. */
typealias ViewType = MeetingType
