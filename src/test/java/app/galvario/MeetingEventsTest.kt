/*
 * Starts a voice session through MainActivity with an `initialize` for participant p-1, then
 * reaches into the session's MeetingController to feed room events straight to its controllers.
 * The test skips the socket and checks the state the controllers keep. A connected-rooms dump
 * fills the connected-meetings list. The stage block reports the stage status set beforehand.
 */
package app.galvario

import meetingservice.MeetingService
import okio.ByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ConnectedMeeting
import unnamed.ConnectedRoomsListener
import unnamed.DescriptorWriter
import unnamed.GetConnectedRoomsDumpResponse
import unnamed.MeetingController
import unnamed.RoomEventListener
import unnamed.SocketEvent
import unnamed.StageStatus

/** The meeting's own controllers, as an initialized voice session builds them, handling the room events they hear. */
@RunWith(RobolectricTestRunner::class)
class MeetingEventsTest {
    /**
     * Property initializers run in declaration order, so the service is started and the client
     * pointed at it before the activity is created.
     */
    private val service = MeetingService.start().pointClient()
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private lateinit var meeting: MeetingController

    @Before
    fun initialize() {
        assertEquals("{state=INITIALIZED}", controller.get().callVoice("initialize ${participantToken("p-1")}"))
        // The cast holds only after a successful initialize, which is why it follows the assertion
        // on the reply.
        meeting = controller.get().engine.voiceConnection.controller as MeetingController
    }

    @After
    fun tearDown() {
        // The activity is destroyed before the service closes, so the session ends while the
        // service can still answer it.
        controller.pause().stop().destroy()
        service.close()
    }

    @Test
    fun aRoomsDumpListsTheCurrentRoomWithTheOthers() {
        // The current room "main" and one other room "breakout", both with no participants,
        // followed by empty trailing bytes.
        val dump = GetConnectedRoomsDumpResponse(
            ConnectedMeeting("main", "Main", emptyList<Any>()),
            arrayListOf(ConnectedMeeting("breakout", "Breakout", emptyList<Any>())),
            ByteString.EMPTY,
        )
        // The encoded dump is delivered as a socket event with an empty first argument and the
        // GET_CONNECTED_ROOMS_DUMP id.
        ConnectedRoomsListener(meeting.connectedMeetingsController, 0)
            .onSocketEvent("", SocketEvent.GET_CONNECTED_ROOMS_DUMP.id, GetConnectedRoomsDumpResponse.ADAPTER.encode(dump))
        // The current room comes first and the others follow in their order, giving ["main",
        // "breakout"].
        assertEquals(listOf("main", "breakout"), meeting.connectedMeetingsController.connectedRooms.map { it.id })
    }

    @Test
    fun theStageBlockTellsAListenerTheStageStatus() {
        val stage = meeting.stageController
        // The status is set before the listener is handed over, so the listener hears the status
        // already held rather than a later change.
        stage.updateStageStatus(StageStatus.ON_STAGE)
        val heard = ArrayList<Any?>()
        DescriptorWriter(0, stage).invoke(object : RoomEventListener {
            override fun onStageStatusUpdated(status: Any?) { heard.add(status) }
        })
        assertEquals(listOf(StageStatus.ON_STAGE), heard)
    }
}
