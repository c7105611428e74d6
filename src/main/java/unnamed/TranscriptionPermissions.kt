package unnamed

/** Whether the meeting is transcribed for this participant. */
data class TranscriptionPermissions(val transcriptionEnabled: Boolean) {
    val isEnabled: Boolean get() = transcriptionEnabled
}
