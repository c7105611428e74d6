/*
 * Scheduled task that sends a ping on a transport only when no earlier ping is awaiting its pong,
 * and offers a timeout check.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTask extends BaseTask {
    public final PingOwner owner;

    public PingTask(PingOwner pingOwner) {
        this.owner = pingOwner;
    }

    @Override
    public final void run() {
        this.owner.setState(9);
        Transport transport = this.owner.transport;
        // The counters are read and updated under the transport lock, so two runs can't both count
        // a new ping.
        synchronized (transport) {
            long pongCount = transport.pongCount;
            long pingCount = transport.pingCount;
            // A ping is still awaiting its pong.
            if (pongCount < pingCount) {
                return;
            }
            transport.pingCount = pingCount + 1;
            // The pong is due one second (1,000,000,000 ns) from now.
            transport.pingDeadline = System.nanoTime() + 1000000000;
        }
        TaskScheduler taskScheduler = transport.scheduler;
        String pingName = HashUtil.appendWith(new StringBuilder(), transport.name, " ping");
        // The ping itself is sent by a PingRunnable scheduled with no delay, outside the lock.
        taskScheduler.schedule(new PingRunnable(pingName, 0, transport), 0L);
    }

    /**
     * Throws when the inherited isExpired check reports true.
     */
    public final void checkTimeout() throws SocketTimeoutException {
        if (isExpired()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
