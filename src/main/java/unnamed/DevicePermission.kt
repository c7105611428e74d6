package unnamed

/** A device permission that the meeting asks the platform for. */
enum class DevicePermission {
    CAMERA,
    MICROPHONE
}
