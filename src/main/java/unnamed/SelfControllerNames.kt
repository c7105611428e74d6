package unnamed

import java.util.concurrent.locks.ReentrantLock

/** The names the self controller gives the lock of its state and the socket's preset events. */
typealias StateLock = ReentrantLock
typealias PresetSocketEvent = SocketEventCode
