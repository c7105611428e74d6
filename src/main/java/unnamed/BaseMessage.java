/*
 * Marks a message type as both Message and Java-serializable, adding no members.
 */
package unnamed;

import java.io.Serializable;

public abstract class BaseMessage implements Message, Serializable {
}
