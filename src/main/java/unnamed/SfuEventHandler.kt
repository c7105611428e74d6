/*
 * Handles the events of one peer transport in a media session. It passes SDP offers and answers
 * between the local transport and the server API, answers offers and control messages that arrive
 * over a data channel, and turns produce and consume requests into API calls whose answers are
 * emitted back on transport.events. The isSubscriber flag is fixed at construction; it sets the
 * role sent when connecting and chooses the close path, and publish requests are handled only when
 * it is false. A line-by-line SDP parser splits a local offer into media sections so that a
 * producer request can name the mid of the track it sends. Failures inside the try blocks are
 * logged and not rethrown.
 */
package unnamed

import java.util.Locale
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

/**
 * One handler serves one transport. The client is shared across transports and holds the API, the
 * work queues and the consumer and producer state, so every branch reports through it or through
 * transport.events.
 */
class SfuEventHandler(
    private val client: RealtimeKitSfuClient,
    private val transport: PeerTransport,
    private val isSubscriber: Boolean,
) {
    /**
     * Dispatches on the payload's runtime type. Some branches return early from inside the when,
     * so code after a return in the same branch never runs for that event.
     */
    suspend operator fun invoke(event: Event) {
        when (val payload = event.payload) {
            is ConnectedPayload -> {
                // The payload's request is the offer passed to client.negotiate. The answer is
                // emitted as a NegotiationAnswerPayload on this transport's own event stream. If
                // negotiate throws, the error is logged and nothing is emitted.
                val offer = payload.request
                try {
                    val answer = client.negotiate(transport, offer)
                    transport.events.emit(Event(NegotiationAnswerPayload(answer)))
                } catch (e: Exception) {
                    LogUtil.error("RealtimeKitSfuClient: negotiation error", e)
                }
            }
            is ConnectTransportPayload -> {
                val local = payload.description
                // The role follows isSubscriber. The SDP type is lowercased with Locale.ROOT so
                // the text sent does not depend on the device locale, for example the Turkish
                // dotted i.
                val role = if (isSubscriber) TransportRole.SUBSCRIBER else TransportRole.PUBLISHER
                val request = ConnectTransportRequest(
                    isSubscriber,
                    SfuSessionDescription(role, local.type.toString().lowercase(Locale.ROOT), local.sdp),
                )
                try {
                    // transportId is stored before the description is checked, so a response with
                    // an id but no description still updates the transport and then fails at the
                    // next !!. That NullPointerException is caught below, and no remote
                    // description is emitted.
                    val response = client.api.connectTransport(request)!!
                    transport.transportId = response.transportId
                    val remote = response.description!!
                    // A type string that parseSdpType cannot map yields null, and the !! sends
                    // that case to the same catch block.
                    val type = RealtimeKitSfuClient.parseSdpType(remote.type)!!
                    transport.events.emit(Event(RemoteDescriptionPayload(SessionDescription(type, remote.sdp))))
                } catch (e: Exception) {
                    LogUtil.error("RealtimeKitSfuClient: ${transport.kind} connection error", e)
                }
            }
            is TransportStatePayload -> {
                val state = payload.state
                // Every state change reaches the client before the filter below, so the client's
                // view stays current even for states that are not logged.
                client.updateTransportState(transport.kind, state)
                // Only the states with ordinal 3 and 4 are reported, and only while the transport is open
                val ordinal = state.ordinal
                // && binds tighter than ||, so the branch returns when the ordinal is neither 3
                // nor 4, or when the transport is closed. With ordinal 4 on an open transport it
                // logs; with ordinal 4 on a closed one, or with ordinal 2, it returns.
                if (ordinal != 3 && ordinal != 4 || transport.isClosed) return
                LogUtil.warn("RealtimeKitSfuClient: ${transport.kind} transport ${event.payload}")
            }
            is NoOpPayload -> {
            }
            is DataChannelMessagePayload -> {
                val data = payload.data
                // The map must hold a DataChannel under "channel" and a DataChannelMessage under
                // "parsedMessage". These casts run before the try, so a missing or mistyped entry
                // throws out of invoke to the caller.
                val channel = data["channel"] as DataChannel
                val message = data["parsedMessage"] as DataChannelMessage
                val messageType = message.type
                val fields = message.payload
                try {
                    when (messageType) {
                        "negotiation", "offer" -> {
                            // A missing sdp field throws here, inside the outer try but before the
                            // inner one, so the error handler at the bottom logs it and no reply
                            // or error reply is sent. The replace turns the literal two-character
                            // escapes \r\n inside the text into real newline characters.
                            val sdp = fields["sdp"]?.jsonPrimitive?.content!!
                            val offer = SessionDescription(SessionDescriptionType.Offer, sdp.replace("\\r\\n", "\n"))
                            // The request id ties the reply to the incoming request. A message
                            // without a request falls back to the default id.
                            val requestId = message.request?.id ?: ""
                            try {
                                // createAnswer runs inside transport.runLocked, so creating the
                                // answer goes through the transport's own locking rather than
                                // running unguarded.
                                val answer = transport.runLocked { transport.createAnswer(offer) }
                                val reply = DataChannelMessage(
                                    "answer",
                                    mapOf(
                                        "type" to JsonPrimitive(answer.type.toString().lowercase(Locale.ROOT)),
                                        "sdp" to JsonPrimitive(answer.sdp),
                                    ),
                                )
                                // The reply is an "answer" message carrying the lowercased type
                                // and the SDP. It uses the same request id as the offer.
                                channel.reply(requestId, reply)
                            } catch (e: Exception) {
                                LogUtil.logWarning("RealtimeKitSfuClient: datachannel:events error", e)
                                // On failure the same request id receives an error reply, so the
                                // sender gets a response on both the success path and the failure
                                // path.
                                channel.replyError(requestId, e)
                            }
                        }
                        "consumer_toggle" -> {
                            // muted is true only when the field's content is exactly "true". A
                            // missing field or any other value, such as "1", counts as unmuted.
                            val muted = fields["mute"]?.jsonPrimitive?.content == "true"
                            val trackId = fields["trackId"]?.jsonPrimitive?.content ?: ""
                            LogUtil.info(
                                "RealtimeKitSfuClient: consumer_toggle: Id = ${ConsumerId(trackId)}, muted = $muted"
                            )
                            // The lookup goes through client.mainQueue and returns its result. If
                            // no consumer matches, the return leaves invoke entirely and nothing
                            // is updated.
                            val consumer = client.mainQueue.execute { client.findConsumer(ConsumerId(trackId)) }
                            if (consumer == null) {
                                LogUtil.info("RealtimeKitSfuClient: consumer_toggle: Id = ${ConsumerId(trackId)} not found")
                                return
                            }
                            // The state is changed only when the consumer's paused flag differs
                            // from the requested mute. A repeated toggle with the same value is
                            // logged and otherwise ignored.
                            if (consumer.isPaused != muted) {
                                LogUtil.info("RealtimeKitSfuClient: consumer_toggle: state is not same")
                                client.updateConsumerState(consumer, muted)
                            }
                        }
                        "hub-disconnect" -> {
                            // As with mute, only the exact text "true" asks for a full reconnect.
                            // Otherwise the disconnect is only logged.
                            val fullReconnect = fields["full-reconnect"]?.jsonPrimitive?.content == "true"
                            LogUtil.info("RealtimeKitSfuClient: media hub disconnected, full reconnect: $fullReconnect")
                            if (fullReconnect) {
                                // The reconnect request goes to client.clientEvents, not to this
                                // transport's events, because it concerns the whole client.
                                client.clientEvents.emit(Event(FullReconnectPayload()))
                            }
                        }
                        "publisher" -> {
                            // Only the error value "general-failure" raises
                            // PublisherFailurePayload. Any other publisher message is silently
                            // dropped.
                            if (fields["error"]?.jsonPrimitive?.content == "general-failure") {
                                client.clientEvents.emit(Event(PublisherFailurePayload(transport)))
                            }
                        }
                        else -> {
                            // Message types outside the four cases above are logged with their
                            // type and otherwise ignored.
                            LogUtil.warn(
                                "RealtimeKitSfuClient: Unknown datachannel event received from hive node: $messageType"
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Failures from any case above, including the missing-sdp and !! failures, end
                    // here. The channel label is logged, and the exception is not rethrown.
                    LogUtil.warn(
                        "RealtimeKitSfuClient: Unable to handle the incoming datachannel message on ${channel.label}: $e"
                    )
                }
            }
            is TransportPayload -> {
                // On a transport payload the subscriber side clears consumers on mainQueue and
                // tells the client. It returns before the closing log line, which is written only
                // for the publisher.
                if (isSubscriber) {
                    client.mainQueue.execute { client.clearConsumers() }
                    client.onSubscriberClosed()
                    return
                }
                // Producers are cleared on publisherQueue, while consumers are cleared on
                // mainQueue above. Each kind of state is changed on its own queue.
                client.publisherQueue.execute { client.clearProducers() }
                client.onPublisherClosed()
                LogUtil.info("RealtimeKitSfuClient: ${transport.kind} with id = ${transport.id} closed")
            }
            is ProducePayload -> {
                // Producing is publish-only, so a subscriber handler ignores the request and emits
                // no answer.
                if (isSubscriber) return
                val data = payload.data
                // The offer, kind and paused entries must be present with these types. appData and
                // codecOptions may be null. All these casts run before the try, so a mismatch
                // propagates out of invoke.
                val offer = data["offer"] as SessionDescription
                val sdp = offer.sdp
                val kind = data["kind"] as MediaKind
                val paused = data["paused"] as Boolean
                val appData = data["appData"] as Map<*, *>?
                val codecOptions = data["codecOptions"] as List<CodecOption>? ?: emptyList()
                // The safe cast yields null both when the entry is missing and when it is not a
                // String.
                val producingTransportId = data["producingTransportId"] as? String
                // Parsing happens outside the try, so an empty SDP, or a line without '=' as its
                // second character, throws IllegalArgumentException to the caller.
                val sections = parseMediaSections(sdp)
                // The last media section of the produced kind carries the track
                val section = sections.last {
                    // Consider an offer with sections audio mid 0, video mid 1 and video mid 2,
                    // and kind Video: last picks the section with mid "2". If no section of the
                    // kind exists, last throws NoSuchElementException. If the chosen section has
                    // no a=mid, the !! below throws.
                    if (kind == MediaKind.Video) it.media?.type == "video" else it.media?.type == "audio"
                }
                val mid = section.mid!!
                val description = SfuSessionDescription(
                    TransportRole.PUBLISHER,
                    offer.type.toString().lowercase(Locale.ROOT),
                    sdp,
                )
                val kindName = kind.toString().lowercase(Locale.ROOT)
                // screenShare is true only when appData holds a Boolean true under "screenShare".
                // A missing entry, a null appData or a non-Boolean value gives false.
                val screenShare = (appData?.get("screenShare") as? Boolean) ?: false
                val appDataJson = LinkedHashMap<String, JsonElement>()
                // Keys that are not Strings are skipped, and so are values for which toJsonElement
                // returns null. LinkedHashMap keeps appData's iteration order in the JSON object.
                for ((key, value) in appData ?: emptyMap<Any?, Any?>()) {
                    if (key !is String) continue
                    val element = toJsonElement(value)
                    if (element != null) {
                        appDataJson[key] = element
                    }
                }
                // The request carries appData as a JSON string, and when appData is null that
                // string is an empty JSON object.
                val appDataString = JsonObject(appDataJson).toString()
                // Only the first codec's name is used; without codec options no mime type is sent.
                val mimeType = codecOptions.firstOrNull()?.let { "$kind/${it.name}" }
                val req = ProducerCreateRequest(
                    kindName, paused, screenShare, description, mid, appDataString, mimeType, producingTransportId
                )
                try {
                    val response = client.api.produce(req)
                    // A null response is logged and ends the branch, so no ProducerAnswerPayload
                    // is emitted and the transport gets no answer for this produce.
                    if (response == null) {
                        LogUtil.logError("RealtimeKitSfuClient: Produce: No response data")
                        return
                    }
                    // A missing answer, or an answer type that does not parse, throws, and the
                    // catch below logs it as a create-producer error.
                    val answer = response.answer!!
                    val type = RealtimeKitSfuClient.parseSdpType(answer.type)!!
                    val result = mapOf(
                        "answer" to SessionDescription(type, answer.sdp),
                        "producerId" to response.producerId,
                    )
                    // The result map pairs the server's SDP answer with the new producerId under
                    // fixed keys, for whoever listens on this transport's events.
                    transport.events.emit(Event(ProducerAnswerPayload(result)))
                } catch (e: Exception) {
                    LogUtil.error("RealtimeKitSfuClient: Create Producer Error", e)
                }
            }
            is ConsumePayload -> {
                // Each remote producer becomes one consume request. producersById lets the
                // response, keyed by producer id strings, be matched back to the producer's
                // paused, screenShare, kind and ids.
                val requests = ArrayList<ConsumePeerRequest>()
                val producersById = LinkedHashMap<ProducerId, RemoteProducer>()
                for (producer in payload.consumers) {
                    val peerId = producer.peerId
                    val participantId = producer.participantId
                    val producerId = producer.producerId
                    // If the same producerId appears twice, the later producer replaces the
                    // earlier one in the map, while both requests are still sent.
                    producersById[producerId] = producer
                    requests.add(ConsumePeerRequest(peerId, producerId, participantId))
                }
                try {
                    val transportId = client.publisherTransport?.transportId ?: ""
                    val response = client.api.consume(requests, transportId)
                    if (response == null) {
                        LogUtil.logError("RealtimeKitSfuClient: Consume Peer Response is null")
                        return
                    }
                    // A response without consumerData gives an empty map. The answer is then still
                    // emitted, with no descriptors.
                    val consumers = response.consumerData?.consumers ?: emptyMap()
                    val descriptors = LinkedHashMap<ProducerId, ConsumerDescriptor>()
                    for ((key, value) in consumers) {
                        // Every key in the response must name a requested producer and carry
                        // rtpInfo. Otherwise !! throws, the whole batch is logged as a consume
                        // error, and nothing is emitted.
                        val producer = producersById[ProducerId(key)]!!
                        val rtpInfo = value.rtpInfo!!
                        // Descriptors are keyed by producer id in response order. A producer kind
                        // equal to "video" maps to Video, and any other value maps to Audio.
                        descriptors[ProducerId(key)] = ConsumerDescriptor(
                            ConsumerId(value.id),
                            rtpInfo.trackId,
                            rtpInfo.rtpParameters,
                            producer.paused,
                            producer.screenShare,
                            if (producer.kind == "video") MediaKind.Video else MediaKind.Audio,
                            producer.participantId,
                            producer.peerId,
                            producer.appData,
                            key,
                        )
                    }
                    // The answer is read twice and must be non-null with a parseable type. A
                    // failure here also drops the descriptors already built.
                    val type = RealtimeKitSfuClient.parseSdpType(response.answer!!.type)!!
                    val description = SessionDescription(type, response.answer!!.sdp)
                    transport.events.emit(Event(ConsumerAnswerPayload(description, descriptors)))
                } catch (e: Exception) {
                    LogUtil.error("RealtimeKitSfuClient: Consume Peer Error", e)
                }
            }
            is ProducerCreatedPayload -> {
                // Creation notices for producers and consumers are only logged at debug level, and
                // no state is changed.
                val producer = payload.producer
                LogUtil.debug("RealtimeKitSfuClient: Created new ${producer.kind} producer: ${producer.id}")
            }
            is ConsumerCreatedPayload -> {
                val consumer = payload.consumer
                LogUtil.debug("RealtimeKitSfuClient: Created new ${consumer.kind} consumer: ${consumer.id}")
            }
            else -> {
                // Payload types not matched above are logged and ignored.
                LogUtil.debug("RealtimeKitSfuClient: Ignored event: ${event.payload}")
            }
        }
    }

    // Parses the SDP line by line; attributes before the first media line belong to the session
    private fun parseMediaSections(sdp: String): List<SdpMediaDescription> {
        val sessionBandwidths = ArrayList<SdpBandwidth>()
        val sessionRtp = ArrayList<SdpRtpMap>()
        val sessionFmtp = ArrayList<SdpFmtp>()
        val sessionRtcpFbTrrInt = ArrayList<SdpRtcpFbTrrInt>()
        val sessionRtcpFb = ArrayList<SdpRtcpFb>()
        val sessionExtmaps = ArrayList<SdpExtmap>()
        val sessionCrypto = ArrayList<SdpCrypto>()
        val sessionCandidates = ArrayList<SdpCandidate>()
        val sessionSsrcs = ArrayList<SdpSsrc>()
        val sessionSsrcGroups = ArrayList<SdpSsrcGroup>()
        val sessionGroups = ArrayList<SdpGroup>()
        val sessionRids = ArrayList<SdpRid>()
        val sessionImageattrs = ArrayList<SdpImageAttr>()
        val sessionTsRefClocks = ArrayList<SdpTsRefClock>()
        val sessionInvalid = ArrayList<SdpInvalidAttribute>()
        // Media sections are returned in the order their m= lines appear. Each parsed attribute is
        // attached to the section opened most recently.
        val sections = ArrayList<SdpMediaDescription>()
        // Lines are split on CRLF and blank lines are dropped, so trailing or doubled line breaks
        // do not trip the check below.
        val lines = sdp.split("\r\n").filter { it.isNotEmpty() }
        require(lines.isNotEmpty()) { "Invalid empty SDP" }
        for (line in lines) {
            // Each line must be at least two characters long with '=' in the second position,
            // otherwise the whole parse fails. For example, "a=mid:0" gives type 'a' and value
            // "mid:0".
            require(line.length >= 2 && line[1] == '=') { "Invalid SDP line" }
            val type = line[0]
            val value = line.substring(2)
            // The current section is null until the first m= line. Single-valued fields use ?. or
            // a null check, so before then they are not stored.
            val section = sections.lastOrNull()
            when (type) {
                'v' -> SdpGrammar.version.matchEntire(value)?.let {
                    val version = SdpVersion(it.groupValues[1].toLong())
                    if (section != null) section.version = version
                }
                'o' -> SdpGrammar.origin.matchEntire(value)?.let {
                    val values = it.groupValues
                    val origin = SdpOrigin(
                        values[1], values[2].toLong(), values[3].toLong(), values[4], values[5].toLong(), values[6]
                    )
                    if (section != null) section.origin = origin
                }
                's' -> SdpGrammar.sessionName.matchEntire(value)?.let {
                    section?.sessionName = it.groupValues[1]
                }
                'i' -> SdpGrammar.information.matchEntire(value)?.let {
                    section?.information = it.groupValues[1]
                }
                'u' -> SdpGrammar.uri.matchEntire(value)?.let {
                    section?.uri = it.groupValues[1]
                }
                'e' -> SdpGrammar.email.matchEntire(value)?.let {
                    section?.email = it.groupValues[1]
                }
                'p' -> SdpGrammar.phone.matchEntire(value)?.let {
                    section?.phone = it.groupValues[1]
                }
                'z' -> SdpGrammar.timezones.matchEntire(value)?.let {
                    section?.timezones = it.groupValues[1]
                }
                'r' -> SdpGrammar.repeats.matchEntire(value)?.let {
                    section?.repeats = it.groupValues[1]
                }
                't' -> SdpGrammar.timing.matchEntire(value)?.let {
                    val values = it.groupValues
                    val timing = SdpTiming(values[1].toLong(), values[2].toLong())
                    if (section != null) section.timing = timing
                }
                'c' -> SdpGrammar.connection.matchEntire(value)?.let {
                    val values = it.groupValues
                    val connection = SdpConnection(values[1].toLong(), values[2])
                    if (section != null) section.connection = connection
                }
                'b' -> SdpGrammar.bandwidth.matchEntire(value)?.let {
                    val values = it.groupValues
                    val bandwidth = SdpBandwidth(values[1], values[2])
                    if (section != null) section.bandwidths.add(bandwidth) else sessionBandwidths.add(bandwidth)
                }
                'm' -> SdpGrammar.media.matchEntire(value)?.let {
                    val values = it.groupValues
                    val media = SdpMedia(values[2].toLong(), values[1], values[3], values[4])
                    val newSection = SdpMediaDescription()
                    newSection.bandwidths = ArrayList()
                    newSection.rtp = ArrayList()
                    newSection.fmtp = ArrayList()
                    newSection.rtcpFbTrrInt = ArrayList()
                    newSection.rtcpFb = ArrayList()
                    newSection.extmaps = ArrayList()
                    newSection.crypto = ArrayList()
                    newSection.candidates = ArrayList()
                    newSection.ssrcs = ArrayList()
                    newSection.ssrcGroups = ArrayList()
                    newSection.groups = ArrayList()
                    newSection.rids = ArrayList()
                    newSection.imageattrs = ArrayList()
                    newSection.tsRefClocks = ArrayList()
                    newSection.invalid = ArrayList()
                    newSection.media = media
                    sections.add(newSection)
                }
                'a' -> run attribute@{
                    SdpGrammar.rtpmap.matchEntire(value)?.let {
                        val values = it.groupValues
                        val rtpMap = SdpRtpMap(
                            values[1].toLong(), values[2], optionalLong(values[3]), optionalString(values[4])
                        )
                        if (section != null) section.rtp.add(rtpMap) else sessionRtp.add(rtpMap)
                        return@attribute
                    }
                    SdpGrammar.fmtp.matchEntire(value)?.let {
                        val values = it.groupValues
                        val fmtp = SdpFmtp(values[1].toLong(), values[2])
                        if (section != null) section.fmtp.add(fmtp) else sessionFmtp.add(fmtp)
                        return@attribute
                    }
                    SdpGrammar.control.matchEntire(value)?.let {
                        section?.control = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.rtcp.matchEntire(value)?.let {
                        val values = it.groupValues
                        val rtcp = SdpRtcp(
                            values[1].toLong(),
                            optionalString(values[2]),
                            optionalLong(values[3]),
                            optionalString(values[4]),
                        )
                        section?.rtcp = rtcp
                        return@attribute
                    }
                    SdpGrammar.rtcpFbTrrInt.matchEntire(value)?.let {
                        val values = it.groupValues
                        // The constructor takes the second captured group first and then the
                        // first, an order that differs from the rtcpFb call below.
                        val trrInt = SdpRtcpFbTrrInt(values[2].toLong(), values[1])
                        if (section != null) section.rtcpFbTrrInt.add(trrInt) else sessionRtcpFbTrrInt.add(trrInt)
                        return@attribute
                    }
                    SdpGrammar.rtcpFb.matchEntire(value)?.let {
                        val values = it.groupValues
                        val rtcpFb = SdpRtcpFb(values[1], values[2], optionalString(values[3]))
                        if (section != null) section.rtcpFb.add(rtcpFb) else sessionRtcpFb.add(rtcpFb)
                        return@attribute
                    }
                    SdpGrammar.extmap.matchEntire(value)?.let {
                        val values = it.groupValues
                        val extmap = SdpExtmap(
                            values[1].toLong(),
                            optionalString(values[2]),
                            optionalString(values[3]),
                            values[4],
                            optionalString(values[5]),
                        )
                        if (section != null) section.extmaps.add(extmap) else sessionExtmaps.add(extmap)
                        return@attribute
                    }
                    SdpGrammar.extmapAllowMixed.matchEntire(value)?.let {
                        section?.extmapAllowMixed = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.crypto.matchEntire(value)?.let {
                        val values = it.groupValues
                        val crypto = SdpCrypto(values[1].toLong(), values[2], values[3], optionalString(values[4]))
                        if (section != null) section.crypto.add(crypto) else sessionCrypto.add(crypto)
                        return@attribute
                    }
                    SdpGrammar.setup.matchEntire(value)?.let {
                        section?.setup = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.connectionType.matchEntire(value)?.let {
                        section?.connectionType = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.msid.matchEntire(value)?.let {
                        section?.msid = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.mid.matchEntire(value)?.let {
                        section?.mid = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.ptime.matchEntire(value)?.let {
                        val ptime = SdpPtime(it.groupValues[1].toLong())
                        section?.ptime = ptime
                        return@attribute
                    }
                    SdpGrammar.maxptime.matchEntire(value)?.let {
                        val maxptime = SdpMaxPtime(it.groupValues[1].toLong())
                        section?.maxptime = maxptime
                        return@attribute
                    }
                    SdpGrammar.direction.matchEntire(value)?.let {
                        section?.direction = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.iceLite.matchEntire(value)?.let {
                        section?.iceLite = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.iceUfrag.matchEntire(value)?.let {
                        section?.iceUfrag = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.icePwd.matchEntire(value)?.let {
                        section?.icePwd = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.fingerprint.matchEntire(value)?.let {
                        val values = it.groupValues
                        val fingerprint = SdpFingerprint(values[1], values[2])
                        section?.fingerprint = fingerprint
                        return@attribute
                    }
                    SdpGrammar.candidate.matchEntire(value)?.let {
                        val values = it.groupValues
                        val candidate = SdpCandidate(
                            values[1],
                            values[2].toLong(),
                            values[3],
                            values[4].toLong(),
                            values[5],
                            values[6].toLong(),
                            values[7],
                            optionalString(values[8]),
                            optionalLong(values[9]),
                            optionalString(values[10]),
                            optionalLong(values[11]),
                            optionalLong(values[12]),
                            optionalLong(values[13]),
                        )
                        if (section != null) section.candidates.add(candidate) else sessionCandidates.add(candidate)
                        return@attribute
                    }
                    SdpGrammar.endOfCandidates.matchEntire(value)?.let {
                        section?.endOfCandidates = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.remoteCandidates.matchEntire(value)?.let {
                        section?.remoteCandidates = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.iceOptions.matchEntire(value)?.let {
                        section?.iceOptions = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.ssrc.matchEntire(value)?.let {
                        val values = it.groupValues
                        val ssrc = SdpSsrc(values[1], optionalString(values[2]), optionalString(values[3]))
                        if (section != null) section.ssrcs.add(ssrc) else sessionSsrcs.add(ssrc)
                        return@attribute
                    }
                    SdpGrammar.ssrcGroup.matchEntire(value)?.let {
                        val values = it.groupValues
                        val ssrcGroup = SdpSsrcGroup(values[1], values[2])
                        if (section != null) section.ssrcGroups.add(ssrcGroup) else sessionSsrcGroups.add(ssrcGroup)
                        return@attribute
                    }
                    SdpGrammar.msidSemantic.matchEntire(value)?.let {
                        val values = it.groupValues
                        val msidSemantic = SdpMsidSemantic(values[1], values[2])
                        section?.msidSemantic = msidSemantic
                        return@attribute
                    }
                    SdpGrammar.group.matchEntire(value)?.let {
                        val values = it.groupValues
                        val group = SdpGroup(values[1], values[2])
                        if (section != null) section.groups.add(group) else sessionGroups.add(group)
                        return@attribute
                    }
                    SdpGrammar.rtcpMux.matchEntire(value)?.let {
                        section?.rtcpMux = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.rtcpRsize.matchEntire(value)?.let {
                        section?.rtcpRsize = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.sctpmap.matchEntire(value)?.let {
                        val sctpmap = SdpSctpMap(it.groupValues[1])
                        section?.sctpmap = sctpmap
                        return@attribute
                    }
                    SdpGrammar.xGoogleFlag.matchEntire(value)?.let {
                        section?.xGoogleFlag = it.groupValues[1]
                        return@attribute
                    }
                    SdpGrammar.rid.matchEntire(value)?.let {
                        val values = it.groupValues
                        // An empty third group becomes null rather than an empty string, and the
                        // simulcast fields below follow the same rule.
                        val rid = SdpRid(values[1], values[2], values[3].ifEmpty { null })
                        if (section != null) section.rids.add(rid) else sessionRids.add(rid)
                        return@attribute
                    }
                    SdpGrammar.imageattr.matchEntire(value)?.let {
                        val imageattr = SdpImageAttr(it.groupValues[1])
                        if (section != null) section.imageattrs.add(imageattr) else sessionImageattrs.add(imageattr)
                        return@attribute
                    }
                    SdpGrammar.simulcast.matchEntire(value)?.let {
                        val values = it.groupValues
                        val simulcast = SdpSimulcast(
                            values[1], values[2], values[3].ifEmpty { null }, values[4].ifEmpty { null }
                        )
                        section?.simulcast = simulcast
                        return@attribute
                    }
                    SdpGrammar.simulcast03.matchEntire(value)?.let {
                        section?.simulcast03 = it.groupValues[1]
                        return@attribute
                    }
                    // These parse helpers return null when the value is not theirs, so the chain
                    // moves on to the next helper.
                    SdpGrammar.parseFramerate(value)?.let {
                        section?.framerate = it
                        return@attribute
                    }
                    SdpGrammar.parseSourceFilter(value)?.let {
                        section?.sourceFilter = it
                        return@attribute
                    }
                    SdpGrammar.parseBundleOnly(value)?.let {
                        section?.bundleOnly = it
                        return@attribute
                    }
                    SdpGrammar.parseLabel(value)?.let {
                        section?.label = it
                        return@attribute
                    }
                    SdpGrammar.parseSctpPort(value)?.let {
                        section?.sctpPort = it
                        return@attribute
                    }
                    SdpGrammar.parseMaxMessageSize(value)?.let {
                        section?.maxMessageSize = it
                        return@attribute
                    }
                    SdpGrammar.parseTsRefClock(value)?.let {
                        if (section != null) section.tsRefClocks.add(it) else sessionTsRefClocks.add(it)
                        return@attribute
                    }
                    SdpGrammar.parseMediaClock(value)?.let {
                        section?.mediaClock = it
                        return@attribute
                    }
                    SdpGrammar.parseKeywords(value)?.let {
                        section?.keywords = it
                        return@attribute
                    }
                    SdpGrammar.parseContent(value)?.let {
                        section?.content = it
                        return@attribute
                    }
                    SdpGrammar.parseBfcpFloorCtrl(value)?.let {
                        section?.bfcpFloorCtrl = it
                        return@attribute
                    }
                    SdpGrammar.parseBfcpConfId(value)?.let {
                        section?.bfcpConfId = it
                        return@attribute
                    }
                    SdpGrammar.parseBfcpUserId(value)?.let {
                        section?.bfcpUserId = it
                        return@attribute
                    }
                    SdpGrammar.parseBfcpFloorId(value)?.let {
                        section?.bfcpFloorId = it
                        return@attribute
                    }
                    // parseInvalid is tried last, so only values no earlier pattern or helper
                    // accepted reach it. They are kept as invalid attributes on the section or the
                    // session.
                    SdpGrammar.parseInvalid(value)?.let {
                        if (section == null) {
                            sessionInvalid.add(SdpInvalidAttribute.of(it))
                        } else {
                            section.invalid.add(SdpInvalidAttribute.of(it))
                        }
                    }
                }
                else -> {
                }
            }
        }
        // Only the media sections are returned. The producer branch reads each section's media
        // type and mid from them.
        return sections
    }
}
