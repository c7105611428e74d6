/*
 * Holds thin suspend helpers between the meeting API and its controllers and a collector endpoint.
 * postMessage sends an authorized JSON POST. The init and join wrappers cast the meeting's
 * controller to MeetingController and pass any exception to the caller's failure callback. The
 * remaining helpers hand their arguments straight to a controller or client.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.util.LinkedHashMap

// Posts the given fields as a JSON message to the collector endpoint.
internal suspend fun postMessage(
    httpClient: HttpClient,
    apiClient: ApiClient,
    json: Json,
    body: LinkedHashMap<String, JsonElement>,
): HttpResponse {
    // The collector host is built from the API client's host.
    val endpoint = serviceUrl("https://da-collector.${apiClient.host}/api/v1/message")
    val builder = HttpRequestBuilder()
    builder.url(endpoint)
    // The API client's token is sent as a bearer token.
    builder.header("Authorization", "Bearer ${apiClient.token}")
    // Keys are written in the map's insertion order.
    builder.setBody(json.encodeToString(JsonObject.serializer(), JsonObject(body)))
    builder.method = HttpMethod.Post
    return HttpStatement(builder, httpClient).execute()
}

internal suspend fun switchMeetingInternal(
    controller: ConnectedMeetingsController,
    label: String?,
    roomId: String?,
    onComplete: JoinCallback,
) {
    controller.switchMeeting(label, roomId, onComplete)
}

internal suspend fun initMeetingSubmodules(
    controller: MeetingController,
    params: MeetingParams,
    onSuccess: ResultCallback,
    onFailure: ResultCallback,
) {
    // Always initializes with DefaultInitMode.
    controller.initMeetingSubmodules(DefaultInitMode, params, onSuccess, onFailure)
}

// Failures are reported to the caller on the main scope and logged.
internal suspend fun initMeetingWithCallback(
    meeting: Meeting,
    meetingInfo: MeetingInfo,
    onSuccess: () -> Unit,
    onFailure: (Exception) -> Unit,
) {
    try {
        // A base domain containing this substring is rejected before the controller is touched.
        if (meetingInfo.baseDomain.contains("vendor.example")) {
            // onFailure runs in a newly launched main-scope coroutine, so it may run after this
            // function has returned.
            MainScope().launch { onFailure(UnsupportedOperationException()) }
            return
        }
        (meeting.controller as MeetingController).initMeetingWithLock(meeting, meetingInfo, onSuccess, onFailure)
    } catch (e: Exception) {
        // A failed cast of the controller also lands here, and it is logged before onFailure is
        // launched.
        Logger3.error("RealtimeKitMeeting::init", e)
        MainScope().launch { onFailure(e) }
    }
}

internal suspend fun joinRoomWithCallback(
    meeting: Meeting,
    onSuccess: () -> Unit,
    onFailure: (Exception) -> Unit,
) {
    try {
        (meeting.controller as MeetingController).joinRoomInternal(onSuccess) { error -> onFailure(error) }
    } catch (e: Exception) {
        // Unlike the init path, this waits for onFailure on the main dispatcher before it prints
        // and logs the error.
        withContext(Dispatchers.Main) { onFailure(e) }
        e.printStackTrace()
        Logger3.error("RealtimeKitMeeting::join_room_error", e)
    }
}

internal suspend fun handleProducerFlow(
    client: SfuClient,
    sourceType: MediaSourceType,
    producer: Producer,
    onComplete: () -> Unit,
) {
    // Hands the closed producer and its source type to the SFU client, which receives the
    // completion callback.
    client.handleProducerClosed(sourceType, producer, onComplete)
}
