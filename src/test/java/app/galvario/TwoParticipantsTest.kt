package app.galvario

import meetingservice.MeetingService
import meetingservice.PeerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.MeetingController
import java.time.Duration

/** Two participants of one meeting, each from its own MainActivity on the voice channel, hear each other. */
@RunWith(RobolectricTestRunner::class)
class TwoParticipantsTest {
    private val service = MeetingService.start().pointClient()
    private val first = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val second = Robolectric.buildActivity(MainActivity::class.java).setup()

    @After
    fun tearDown() {
        first.pause().stop().destroy()
        second.pause().stop().destroy()
        service.close()
    }

    private fun MainActivity.join(participantId: String) {
        assertEquals("{state=INITIALIZED}", callVoice("initialize ${participantToken(participantId)}"))
        assertEquals("{state=JOINED, microphoneMuted=true}", callVoice("join"))
    }

    private fun peer(name: String): PeerView = service.rooms().getValue("meeting-1").single { it.joined && it.name == name }

    /** The other peers as this one's participant controller holds them: each one's id and whether its audio is on. */
    private fun MainActivity.participants() =
        (engine.voiceConnection.controller as MeetingController).participantController.participants.map { it.peerId to it.audioEnabled }

    /** Waits, the main looper running, until [what] gives [expected], and checks that it does. */
    private fun <T> MainActivity.await(expected: T, what: () -> T) {
        runUntil(Duration.ofSeconds(10)) { runCatching(what).getOrNull() == expected }
        assertEquals(expected, what())
    }

    @Test
    fun eachConsumesTheOthersMicrophoneFollowsItsMuteAndRejoinAndDropsItWhenItLeaves() {
        val a = first.get()
        val b = second.get()
        a.join("p-1")
        assertEquals("{state=JOINED, microphoneMuted=false}", a.callVoice("setMicrophoneMuted false"))
        a.await(1) { peer("Participant p-1").producers.size }
        val aMic = peer("Participant p-1").producers.single().id

        // The later joiner consumes the producer already in the room, its track reaching the participant.
        b.join("p-2")
        b.await(listOf(aMic to false)) { peer("Participant p-2").consumers.map { it.producerId to it.paused } }
        val bId = peer("Participant p-2").id
        b.await(listOf(peer("Participant p-1").id to true)) { b.participants() }

        // A producer made after both joined is consumed by the other peer, and follows its mute.
        assertEquals("{state=JOINED, microphoneMuted=false}", b.callVoice("setMicrophoneMuted false"))
        b.await(1) { peer("Participant p-2").producers.size }
        val bMic = peer("Participant p-2").producers.single().id
        a.await(listOf(bMic to false)) { peer("Participant p-1").consumers.map { it.producerId to it.paused } }
        assertEquals("{state=JOINED, microphoneMuted=true}", b.callVoice("setMicrophoneMuted true"))
        a.await(listOf(bMic to true)) { peer("Participant p-1").consumers.map { it.producerId to it.paused } }
        assertEquals("{state=JOINED, microphoneMuted=false}", b.callVoice("setMicrophoneMuted false"))
        a.await(listOf(bMic to false)) { peer("Participant p-1").consumers.map { it.producerId to it.paused } }
        a.await(listOf(bId to true)) { a.participants() }

        // A peer who leaves and joins again is listed once, under the id its new socket gives, and its new producer is consumed.
        assertEquals("{state=INITIALIZED}", a.callVoice("leave"))
        b.await(emptyList()) { b.participants() }
        assertEquals("{state=JOINED, microphoneMuted=true}", a.callVoice("join"))
        assertEquals("{state=JOINED, microphoneMuted=false}", a.callVoice("setMicrophoneMuted false"))
        a.await(1) { peer("Participant p-1").producers.size }
        val aMicAgain = peer("Participant p-1").producers.single().id
        b.await(listOf(aMicAgain to false)) { peer("Participant p-2").consumers.map { it.producerId to it.paused } }
        b.await(listOf(peer("Participant p-1").id to true)) { b.participants() }

        // A peer who leaves is dropped from the other's participants, its consumer closed there too.
        assertEquals("{state=INITIALIZED}", a.callVoice("leave"))
        b.await(emptyList()) { b.participants() }
        val bMedia = (b.engine.voiceConnection.controller as MeetingController).roomNodeController.mediaController
        b.await(emptyList()) { bMedia.getConsumers().keys.toList() }
        assertEquals(emptyList<Any>(), peer("Participant p-2").consumers)
    }
}
