/*
 * The success outcome of a room-socket connect or send; it carries nothing.
 */
package unnamed

class SocketSuccess : SocketResult()
