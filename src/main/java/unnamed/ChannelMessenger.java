/*
 * Sends binary messages on named channels, with an optional reply callback. Handlers are
 * registered per channel, optionally on a task queue made by makeTaskQueue.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ChannelMessenger {
  void send(String channel, ByteBuffer message);

  void send(String channel, ByteBuffer message, BinaryReply callback);

  void setMessageHandler(String channel, MessageHandler handler);

  void setMessageHandler(
      String channel, MessageHandler handler, TaskQueue taskQueue);

  TaskQueue makeTaskQueue(TaskQueue options);
}
