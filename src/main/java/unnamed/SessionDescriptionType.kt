package unnamed

/** Type of a session description, as the SFU client parses it from the server's text. */
enum class SessionDescriptionType { Offer, Pranswer, Answer, Rollback }
