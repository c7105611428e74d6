/*
 * Builds a real offer from a WebRTC peer connection with one audio track. It then fakes the SFU's
 * answer by turning sendrecv into recvonly and adding 7 to every a=extmap id. Given the offer and
 * that answer, RealtimeKitSfuClient.parseSdp must return an answer whose uri-to-id pairs match the
 * offer's again.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import realtimekit.org.webrtc.MediaConstraints
import realtimekit.org.webrtc.PeerConnection
import realtimekit.org.webrtc.SdpObserver
import realtimekit.org.webrtc.SessionDescription

/** The SFU's answer takes the header-extension ids of the client's offer, matched by mid and uri. */
@RunWith(RobolectricTestRunner::class)
class SdpRewriteTest {
    /**
     * Group 1 is the numeric id and group 2 the extension uri.
     */
    private val extmap = Regex("a=extmap:(\\d+) (\\S+)")

    /**
     * Pairs each uri with its id in order of appearance, so equal lists mean the same uris, ids
     * and order.
     */
    private fun ids(sdp: String) = extmap.findAll(sdp).map { it.groupValues[2] to it.groupValues[1] }.toList()

    @Test
    fun answerTakesTheOfferExtensionIds() {
        WebRtcFactoryHolder.context = RuntimeEnvironment.getApplication()
        val factory = WebRtcFactoryHolder.getFactory()
        val connection = factory.createPeerConnection(PeerConnection.RTCConfiguration(emptyList()), object : PeerConnection.Observer {})!!
        connection.addTrack(factory.createAudioTrack("mic", factory.createAudioSource(MediaConstraints())), listOf("stream"))
        var offer = ""
        // The assertions read offer right after createOffer, relying on onCreateSuccess having set
        // it by then. If it had not, both id lists would be empty and assertNotEquals would fail.
        connection.createOffer(object : SdpObserver {
            override fun onCreateSuccess(sdp: SessionDescription) { offer = sdp.description }
            override fun onSetSuccess() {}
            override fun onCreateFailure(error: String) {}
            override fun onSetFailure(error: String) {}
        }, MediaConstraints())
        // The SFU numbers the same extensions otherwise.
        val answer = extmap.replace(offer.replace("a=sendrecv", "a=recvonly")) { "a=extmap:${it.groupValues[1].toInt() + 7} ${it.groupValues[2]}" }
        // A line "a=extmap:1 uri" has become "a=extmap:8 uri", so the answer really differs before
        // parseSdp runs.
        assertNotEquals(ids(offer), ids(answer))

        assertEquals(ids(offer), ids(RealtimeKitSfuClient.parseSdp(offer, answer)))
    }
}
