/*
 * Lets failed sends use MeetingStartFailure under another name.
 */
package unnamed

typealias SendFailed = MeetingStartFailure
