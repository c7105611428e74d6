package unnamed

/** Whether the meeting lets the self participant's audio and video be shared. */
class MediaAllowance {
    var audioAllowed: Boolean = true
    var videoAllowed: Boolean = true
}
