/*
 * Lets callers refer to the websocket connection as the Sockrates client.
 */
package unnamed

typealias SockratesClient = WebSocketConnection
