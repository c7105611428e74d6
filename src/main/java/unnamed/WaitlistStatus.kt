package unnamed

/** Where the self participant stands with the waiting room. */
enum class WaitlistStatus {
    WAITING,
    ACCEPTED,
    REJECTED
}
