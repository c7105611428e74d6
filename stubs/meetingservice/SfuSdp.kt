// Stand-in for the meeting service's SFU SDP negotiation (part of the meeting-service stand-in,
// test scope): answers and offers are built from the SDP that the client sends, read and written
// with the client's own SDP code (SessionDescription2); no media flows.
package meetingservice

import java.security.MessageDigest
import unnamed.Candidate
import unnamed.IceOptions
import unnamed.MediaLine
import unnamed.MediaSection
import unnamed.MidAttribute
import unnamed.Origin
import unnamed.Rid
import unnamed.SessionDescription2

/** The SFU end of one transport: its ICE credentials, DTLS fingerprint and the m= sections agreed so far. */
class SfuEndpoint(val transportId: String, private val port: Int) {
    val ufrag = randomId(8)
    val pwd = randomId(24)
    val fingerprint: String = MessageDigest.getInstance("SHA-256").digest(transportId.toByteArray())
        .joinToString(":") { "%02X".format(it) }
    private val sessionId = System.nanoTime() and Long.MAX_VALUE
    private var version = 1L
    /** The sections in m= order as the SFU sees them; a later offer keeps them and appends. */
    val sections = ArrayList<MediaSection>()
    private var session: SessionDescription2? = null

    /** The answer to the client's [offer]: each section turned round and given the SFU's ICE and DTLS. */
    fun answer(offer: String): String {
        val description = SessionDescription2(offer)
        description.originInfo = Origin("-", sessionId, version++, "IN", 4, "127.0.0.1")
        // The SFU's streams, not the client's, are the ones this side names.
        description.mid = MidAttribute("WMS", "*")
        // The transport's ICE and DTLS also stand at session level, for an offer with no m= section yet.
        description.iceUfrag = ufrag
        description.icePwd = pwd
        description.iceOptionsAttr = IceOptions("sha-256", fingerprint)
        sections.clear()
        for (section in description.mediaDescriptions) {
            section as MediaSection
            // The direction line: what the client sends, the SFU receives, and the other way round.
            section.rawAttribute = when (section.rawAttribute) {
                "sendonly", "sendrecv" -> "recvonly"
                "recvonly" -> "sendonly"
                else -> section.rawAttribute
            }
            section.setup = if (section.setup == "passive") "active" else "passive"
            // The SFU sends nothing on these sections, so it names no stream and no ssrc.
            section.msid = null
            section.cryptos.clear()
            ownTransport(section)
            sections += section
        }
        session = description
        return description.toSdp()
    }

    /**
     * A new offer from the SFU: the sections agreed so far, then one sending section per producer
     * in [added] (copied from the producer's own section of its offer, under the consumer's mid
     * and stream), and the sections of [closed] mids turned off.
     */
    fun offer(added: List<Pair<Consumer, Producer>>, closed: Collection<String>): String {
        val description = session ?: SessionDescription2("v=0\r\no=- 0 0 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n").also { session = it }
        description.originInfo = Origin("-", sessionId, version++, "IN", 4, "127.0.0.1")
        for (section in sections) {
            if (section.mid in closed) {
                section.mediaLine = MediaLine(0L, section.mediaLine.mediaType, section.mediaLine.protocol, section.mediaLine.format)
                section.rawAttribute = "inactive"
            }
        }
        for ((consumer, producer) in added) {
            val section = producer.section()
            val msid = "${producer.peerId} ${consumer.id}"
            section.mid = consumer.mid
            section.rawAttribute = "sendonly"
            section.setup = "actpass"
            section.msid = msid
            // The ssrc lines keep the producer's numbers and name the consumer's stream.
            section.cryptos.replaceAll { line ->
                line as unnamed.Crypto
                if (line.attribute == "msid") unnamed.Crypto(line.id, "msid", msid) else line
            }
            ownTransport(section)
            sections += section
        }
        description.mediaDescriptions = ArrayList(sections)
        description.rids.clear()
        description.rids.add(Rid("BUNDLE", sections.filter { it.mediaLine.port != 0L }.joinToString(" ") { it.mid }))
        return description.toSdp()
    }

    private fun ownTransport(section: MediaSection) {
        section.iceUfrag = ufrag
        section.icePwd = pwd
        section.iceOptionsAttr = IceOptions("sha-256", fingerprint)
        section.candidates.clear()
        section.candidates.add(Candidate("1", 1, "udp", 2130706431, "127.0.0.1", port.toLong(), "host", null, null, null, 0L, null, null))
    }
}

/** The section of [sdp] that carries the track [msid] names (its track id, or "stream track"), else the last sending one of [kind]. */
fun producerSection(sdp: String, msid: String?, kind: String): MediaSection {
    val sections = SessionDescription2(sdp).mediaDescriptions.map { it as MediaSection }
    val track = msid?.trim()?.substringAfterLast(' ')
    return sections.firstOrNull { s -> track != null && (s.msid?.substringAfterLast(' ') == track || s.cryptos.any { (it as unnamed.Crypto).value.endsWith(" $track") }) }
        ?: sections.last { it.mediaLine.mediaType == kind && it.rawAttribute != "recvonly" && it.rawAttribute != "inactive" }
}
