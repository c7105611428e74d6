package unnamed

/** The name the join-completion steps give to the room's answer once the join completes (its state, participants and selected peers). */
typealias JoinCompleteResponse = PeerJoinCompleteResponse
