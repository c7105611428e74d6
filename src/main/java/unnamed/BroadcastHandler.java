/*
 * Turns server broadcasts for a media room into updates on the meeting's controller. Each instance
 * is fixed to one message type by kind. onMessage decodes that type's protobuf payload with its
 * Wire adapter, then reads or changes state reached through meeting: the participant controller,
 * the media controller's consumers, the participant list and the local peer's settings. Most
 * branches act only while meeting.stageActive is set, and errors are logged rather than thrown.
 * Longer work is started as coroutines on meeting.coroutineScope or through launchOnce. A second
 * constructor also sets up a path that feeds decoded session messages into a shared flow.
 */
package unnamed;

import com.squareup.wire.ProtoAdapter;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import okio.ByteString;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class BroadcastHandler implements BroadcastListener {
    /**
     * Selects the branch of onMessage: 0 through 8 each handle one broadcast type, and any other
     * value takes the selected-peers diff branch.
     */
    public final int kind;
    public final MediaRoomController meeting;

    public BroadcastHandler(MediaRoomController mediaRoomController, int i) {
        kind = i;
        meeting = mediaRoomController;
    }

    // ---- As the meeting's broadcast channel (built by the init): the session messages that
    // peers broadcast, heard on listener and handed on as a flow ----
    public SelfController selfController;
    public CoroutineScope scope;
    public SfuSocket socketController;
    public final EventCodes eventMapper = EventCodes.INSTANCE;
    public MutableSharedFlow<Object> messages;
    /**
     * Receives a message id, an event code and the raw bytes; only the bytes are read.
     */
    public SocketEventListener listener;

    /**
     * Builds a kind-0 handler and also wires a separate path: bytes delivered to listener are
     * decoded as SessionMessage and emitted on messages as they are, without the JSON step that
     * onMessage performs.
     */
    public BroadcastHandler(SelfController selfController, CoroutineScope scope, SfuSocket socketController, MediaRoomController mediaRoomController) {
        this(mediaRoomController, 0);
        this.selfController = selfController;
        this.scope = scope;
        this.socketController = socketController;
        // No replay and 64 extra slots with DROP_OLDEST, so tryEmit always succeeds. A collector
        // that falls more than 64 messages behind loses the oldest ones, and messages emitted
        // while nobody collects are not kept.
        MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);
        this.messages = flow;
        // A payload that does not decode is logged and dropped.
        this.listener = (messageId, event, payload) -> {
            // A null payload is ignored.
            if (payload != null) {
                try {
                    // tryEmit does not suspend, so the decoded message reaches the flow on
                    // whichever thread called the listener.
                    flow.tryEmit(SessionMessage.ADAPTER.decode(payload));
                } catch (Exception e) {
                    RtkLogger.INSTANCE.logException("BroadcastHandler: failed to decode a broadcast message", e);
                }
            }
        };
    }

    /**
     * Handles a full selected-peers broadcast. While the stage is active, it decodes the peer list
     * and its order and passes both to the participant controller's updateOrder; a decoding or
     * update failure is logged under the meeting's tag.
     */
    private final void onSelectedPeers(String str, int i, byte[] bArr) {
        if (meeting.stageActive) {
            String str2 = meeting.tag;
            try {
                SelectedPeersMessage message = (SelectedPeersMessage) SelectedPeersMessage.ADAPTER.decode(bArr);
                RtkLogger rtkLogger = RtkLogger.INSTANCE;
                List list = message.peers;
                List list2 = message.order;
                LogUtil.debug(rtkLogger, str2 + ": Selected peers: " + list + " " + list2);
                ((ParticipantController) meeting.rtcProvider.invoke()).updateOrder(message.peers, list2);
            } catch (Exception e) {
                RtkLogger.INSTANCE.logException(str2 + ": Error in selected peer", e);
            }
        }
    }

    @Override
    public final void onMessage(String str, int i, byte[] bArr) {
        // str2 is reused: the pin branch keeps the peer to pin in it, and the producer-close
        // branch keeps the meeting tag in it.
        String str2 = null;
        switch (kind) {
            case 0:
                // Session messages are handled even when the stage is not active.
                if (bArr != null) {
                    try {
                        SessionMessage sessionMessage = (SessionMessage) SessionMessage.ADAPTER.decode(bArr);
                        Json jsonCodecBase = meeting.json;
                        // The content is parsed as UTF-8 JSON and converted through
                        // JsonPrimitives.asObject; a failure in either step is logged by the catch
                        // below.
                        ByteString unknownFields = sessionMessage.content;
                        // getClass() only forces a NullPointerException when meeting.json is null,
                        // so that case is logged by the catch as well.
                        jsonCodecBase.getClass();
                        JsonObject asObject = JsonPrimitives.asObject(jsonCodecBase.parseToJsonElement(unknownFields.utf8()));
                        // This map and the message are wrapped in DispatchFunction2 with code 18
                        // and handed to the participant controller's runWhenActive rather than
                        // applied here.
                        HashMap hashMap = new HashMap();
                        // Only top-level primitive values are kept. For content {"a":1,"b":[2]}
                        // the map can hold a but never b, and a primitive whose parsed literal is
                        // null is left out too.
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) asObject.entrySet()) {
                            JsonPrimitive jsonLiteral;
                            Object value = entry.getValue();
                            if (value instanceof JsonPrimitive) {
                                jsonLiteral = (JsonPrimitive) value;
                            } else {
                                jsonLiteral = null;
                            }
                            if (jsonLiteral != null) {
                                Object parseJsonLiteral = MediaUtils.parseJsonLiteral(jsonLiteral);
                                if (parseJsonLiteral != null) {
                                    hashMap.put(entry.getKey(), parseJsonLiteral);
                                }
                            }
                        }
                        ((ParticipantController) meeting.rtcProvider.invoke()).runWhenActive(new DispatchFunction2(18, sessionMessage, hashMap));
                    } catch (Exception e) {
                        RtkLogger.INSTANCE.logException(meeting.tag + ": Error in broadcast message", e);
                    }
                }
                return;
            case 1:
                if (meeting.stageActive) {
                    try {
                        // With no payload, or with a null or blank peerId such as "   ", str2
                        // stays null and onPinPeer receives null.
                        if (bArr != null) {
                            String peerId = ((PeerPinBroadcastResponse) PeerPinBroadcastResponse.ADAPTER.decode(bArr)).peerId;
                            if (peerId != null && !StringsKt.isBlank(peerId)) {
                                str2 = peerId;
                            }
                        }
                        LogUtil.debug(RtkLogger.INSTANCE, meeting.tag + ": Pinning peerId: " + str2);
                        ((ParticipantController) meeting.rtcProvider.invoke()).onPinPeer(str2);
                    } catch (Exception e2) {
                        RtkLogger.INSTANCE.logException(meeting.tag + ": Error on global peer pin broadcast", e2);
                    }
                }
                return;
            case 2:
                // Termination is handled while the stage is active or while the meeting is
                // closing. The decoded reason is only logged, and MediaRoomAction with code 2 is
                // launched on the meeting scope.
                if (meeting.stageActive || meeting.closing) {
                    try {
                        String tag = meeting.tag;
                        String str3 = ((MediaRoomTerminationBroadcastResponse) MediaRoomTerminationBroadcastResponse.ADAPTER.decode(bArr)).reason;
                        LogUtil.debug(RtkLogger.INSTANCE, tag + ": media hub terminated with reason: " + str3);
                        CoroutineUtils2.launchInScope(meeting.coroutineScope, null, null, new MediaRoomAction(meeting, null, 2), 3);
                    } catch (Exception e22) {
                        RtkLogger.INSTANCE.logException(meeting.tag + ": failed to handle MediaRoomTerminationBroadcastResponse", e22);
                    }
                }
                return;
            case 3:
                // There is no stage check and no decoding here: the raw bytes go straight to
                // StateMachineLambda code 14 on the meeting scope.
                CoroutineUtils2.launchInScope(meeting.coroutineScope, null, null, new StateMachineLambda(meeting, bArr, null, 14), 3);
                return;
            case 4:
                String tag4 = meeting.tag;
                // This line is logged on every call, before the stage check.
                LogUtil.debug(RtkLogger.INSTANCE, tag4 + "::onPeerLeaveBroadcast");
                if (meeting.stageActive) {
                    try {
                        ProtoAdapter protoAdapter = PeerLeftBroadcastResponse.ADAPTER;
                        // A null payload makes checkNotNull throw, which the catch logs; the
                        // producer branches below behave the same way.
                        ObjectsUtil.checkNotNull(bArr);
                        String str4 = ((PeerLeftBroadcastResponse) protoAdapter.decode(bArr)).participantId;
                        // A broadcast naming the local peer is ignored. Any other participant id
                        // goes to RoomLeaveTask code 0, which runs through launchOnce.
                        if (!ObjectsUtil.areEqual(str4, meeting.roomState.localPeerId)) {
                            LogUtil.debug(RtkLogger.INSTANCE, tag4 + ": Peer left broadcast: " + str4);
                            CoroutineUtils2.launchOnce(new RoomLeaveTask(meeting, str4, null, 0));
                        }
                    } catch (Exception e222) {
                        RtkLogger.INSTANCE.logException(tag4 + ": Error in peer left broadcast", e222);
                    }
                }
                return;
            case 5:
                if (meeting.stageActive) {
                    try {
                        str2 = meeting.tag;
                        ProtoAdapter protoAdapter2 = PeerProducerCloseBroadcastResponse.ADAPTER;
                        ObjectsUtil.checkNotNull(bArr);
                        PeerProducerCloseBroadcastResponse peerProducerCloseBroadcastResponse = (PeerProducerCloseBroadcastResponse) protoAdapter2.decode(bArr);
                        String str5 = peerProducerCloseBroadcastResponse.participantId;
                        // Producers belonging to the local peer are ignored.
                        if (!ObjectsUtil.areEqual(str5, meeting.roomState.localPeerId)) {
                            ProducerState producerState = peerProducerCloseBroadcastResponse.producerState;
                            LogUtil.debug(RtkLogger.INSTANCE, str2 + ": Producer closed broadcast " + str5);
                            // A missing producer state throws here and is logged, so no consumer
                            // is closed.
                            ObjectsUtil.checkNotNull(producerState);
                            String str6 = producerState.id;
                            // Finds the first consumer fed by the closed producer; t ends up null
                            // when none matches.
                            Iterator it = meeting.getMediaController().getConsumers().values().iterator();
                            Object t = null;
                            while (true) {
                                if (!it.hasNext()) {
                                    t = null;
                                    break;
                                }
                                t = it.next();
                                if (ObjectsUtil.areEqual(((Consumer) t).producerId, str6)) {
                                    break;
                                }
                            }
                            Consumer consumer = (Consumer) t;
                            String consumerId = consumer != null ? consumer.id : null;
                            if (consumerId == null) {
                                LogUtil.debug(RtkLogger.INSTANCE, str2 + ": No consumer found for producer: " + str6);
                            }
                            RtkLogger rtkLogger = RtkLogger.INSTANCE;
                            LogUtil.debug(rtkLogger, str2 + ": Closing consumer " + (consumerId == null ? "null" : TrackKey.of(consumerId)) + " for " + str6);
                            // RoomLeaveTask is launched even when no consumer matched, and in that
                            // case it receives a null consumer id.
                            CoroutineUtils2.launchOnce(new RoomLeaveTask(consumerId, meeting, null));
                            // For a screen share, the sharing participant is looked up by id. If
                            // found, the participant controller is told the share ended; if not,
                            // that step is skipped.
                            if (producerState.screenShare) {
                                Object obj;
                                Iterator it2 = meeting.getRtkParticipants().getList().iterator();
                                do {
                                    if (!it2.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it2.next();
                                } while (!ObjectsUtil.areEqual(((ParticipantRecord) obj).id, str5));
                                ParticipantRecord participantRecord = (ParticipantRecord) obj;
                                if (participantRecord != null) {
                                    it2 = meeting.getRtkParticipants().getList().iterator();
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            obj = null;
                                            break;
                                        }
                                        obj = it2.next();
                                        if (ObjectsUtil.areEqual(((ParticipantRecord) obj).id, str5)) {
                                            break;
                                        }
                                    }
                                    ParticipantRecord participantRecord2 = (ParticipantRecord) obj;
                                    if (participantRecord2 != null) {
                                        ((ParticipantController) meeting.rtcProvider.invoke()).onPeerScreenSharedEnded(participantRecord2);
                                    }
                                }
                            }
                            LogUtil.debug(RtkLogger.INSTANCE, str2 + ": Closed consumer " + (consumerId != null ? TrackKey.of(consumerId) : "null"));
                        }
                    } catch (Exception e2222) {
                        RtkLogger.INSTANCE.logException(str2 + ": Error on Producer close broadcast", e2222);
                    }
                }
                return;
            case 6:
                if (meeting.stageActive) {
                    String tag3 = meeting.tag;
                    try {
                        ProtoAdapter protoAdapter3 = PeerProducerCreatedBroadcastResponse.ADAPTER;
                        ObjectsUtil.checkNotNull(bArr);
                        PeerProducerCreatedBroadcastResponse peerProducerCreatedBroadcastResponse = (PeerProducerCreatedBroadcastResponse) protoAdapter3.decode(bArr);
                        String str7 = peerProducerCreatedBroadcastResponse.participantId;
                        ProducerState producerState2 = peerProducerCreatedBroadcastResponse.producerState;
                        // Producers created by the local peer are ignored.
                        if (!ObjectsUtil.areEqual(str7, meeting.roomState.localPeerId)) {
                            LogUtil.debug(RtkLogger.INSTANCE, tag3 + ": Producer created broadcast: " + str7 + "Producer id: " + (producerState2 != null ? producerState2.id : null));
                            Object obj2 = null;
                            Iterator it3 = meeting.getRtkParticipants().getList().iterator();
                            while (true) {
                                if (!it3.hasNext()) {
                                    break;
                                }
                                Object next = it3.next();
                                if (ObjectsUtil.areEqual(((ParticipantRecord) next).id, str7)) {
                                    obj2 = next;
                                    break;
                                }
                            }
                            ParticipantRecord participantRecord3 = (ParticipantRecord) obj2;
                            // A participant missing from the list is only logged, and the consumer
                            // is still created.
                            if (participantRecord3 == null) {
                                LogUtil.debug(RtkLogger.INSTANCE, "Peer not found for producer " + (producerState2 != null ? producerState2.id : null) + " ");
                            }
                            // A missing producer state or producer id throws and ends the branch
                            // in the catch.
                            ObjectsUtil.checkNotNull(producerState2);
                            String str8 = producerState2.id;
                            ObjectsUtil.checkNotNull(str8);
                            // A null label and a null media tag both become empty strings.
                            String str9 = producerState2.label;
                            if (str9 == null) {
                                str9 = "";
                            }
                            // Only ProducerKind.AUDIO maps to "audio"; every other kind, including
                            // null, becomes "video".
                            String mediaType = producerState2.kind == ProducerKind.AUDIO ? "audio" : "video";
                            boolean z = producerState2.paused;
                            boolean z2 = producerState2.screenShare;
                            String str11 = peerProducerCreatedBroadcastResponse.participantId;
                            String mediaTag = producerState2.mediaTag;
                            String str12 = mediaTag == null ? "" : mediaTag;
                            RemoteProducer consumerInfo2 = new RemoteProducer(str8, str11, str9, mediaType, z, z2, str12);
                            LogUtil.debug(RtkLogger.INSTANCE, tag3 + ": Producer meta " + mediaType);
                            // createConsumer runs right away, and then StateMachineLambda code 15
                            // is launched with the same RemoteProducer.
                            MediaRoomController.createConsumer(meeting, consumerInfo2);
                            CoroutineUtils2.launchInScope(meeting.coroutineScope, null, null, new StateMachineLambda(meeting, consumerInfo2, null, 15), 3);
                        }
                    } catch (Exception e22222) {
                        RtkLogger.INSTANCE.logException(tag3 + ": Error in peer producer create broadcast", e22222);
                    }
                }
                return;
            case 7:
                if (meeting.stageActive) {
                    String tag5 = meeting.tag;
                    try {
                        ProtoAdapter protoAdapter4 = PeerProducerToggleBroadcastResponse.ADAPTER;
                        ObjectsUtil.checkNotNull(bArr);
                        PeerProducerToggleBroadcastResponse peerProducerToggleBroadcastResponse = (PeerProducerToggleBroadcastResponse) protoAdapter4.decode(bArr);
                        String str13 = peerProducerToggleBroadcastResponse.participantId;
                        ProducerState producerState3 = peerProducerToggleBroadcastResponse.producerState;
                        ProducerKind producerKind2;
                        if (producerState3 != null) {
                            producerKind2 = producerState3.kind;
                        } else {
                            producerKind2 = null;
                        }
                        MediaKind mediaKind;
                        // mediaKind is Audio only for an audio producer; a missing state or any
                        // other kind counts as Video.
                        if (producerKind2 == ProducerKind.AUDIO) {
                            mediaKind = MediaKind.Audio;
                        } else {
                            mediaKind = MediaKind.Video;
                        }
                        // For the local peer's own producer, a paused state launches
                        // MediaRoomAction 3 when local audio is enabled, or 4 when local video is
                        // enabled, and then the branch returns. For example, a paused audio
                        // producer while local audio is off does nothing. An unpaused local
                        // producer falls through to the handling below.
                        if (ObjectsUtil.areEqual(str13, meeting.roomState.localPeerId)) {
                            ObjectsUtil.checkNotNull(producerState3);
                            if (producerState3.paused) {
                                if (mediaKind == MediaKind.Audio) {
                                    if (((SelfController) meeting.stateProvider.invoke()).selfState.audioEnabled) {
                                        CoroutineUtils2.launchInScope(meeting.coroutineScope, null, null, new MediaRoomAction(meeting, null, 3), 3);
                                        return;
                                    }
                                }
                                if (mediaKind == MediaKind.Video && ((SelfController) meeting.stateProvider.invoke()).selfState.videoEnabled) {
                                    CoroutineUtils2.launchInScope(meeting.coroutineScope, null, null, new MediaRoomAction(meeting, null, 4), 3);
                                }
                                return;
                            }
                        }
                        LogUtil.debug(RtkLogger.INSTANCE, tag5 + ": Producer toggle broadcast: " + str13 + " producer id: " + (producerState3 != null ? producerState3.id : null));
                        Object obj3 = null;
                        Iterator it4 = meeting.getRtkParticipants().getList().iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            Object next2 = it4.next();
                            if (ObjectsUtil.areEqual(((ParticipantRecord) next2).id, str13)) {
                                obj3 = next2;
                                break;
                            }
                        }
                        ParticipantRecord participantRecord4 = (ParticipantRecord) obj3;
                        // Without a matching participant, the toggle stops after the log.
                        if (participantRecord4 != null) {
                            String str14 = participantRecord4.id;
                            ObjectsUtil.checkNotNull(producerState3);
                            boolean z3 = producerState3.paused;
                            // Mute and unmute notices go out only for audio producers. Video
                            // toggles update only the stored producer and the consumers.
                            if (producerState3.kind == ProducerKind.AUDIO) {
                                if (z3) {
                                    ((ParticipantController) meeting.rtcProvider.invoke()).onPeerAudioMuted(str14);
                                } else {
                                    ((ParticipantController) meeting.rtcProvider.invoke()).onPeerAudioUnmuted(str14);
                                }
                            }
                            ProducerState producerState4 = peerProducerToggleBroadcastResponse.producerState;
                            // The stored RemoteProducer for this id, when one exists, takes the
                            // new paused flag.
                            RemoteProducer consumerInfo = MediaRoomController.findProducerById(meeting, producerState4 != null ? producerState4.id : null);
                            if (consumerInfo != null) {
                                consumerInfo.paused = z3;
                            }
                            // Collects the consumers of this producer that share its media kind,
                            // then changes only those whose paused state differs. With the
                            // producer paused, a running consumer gets ConsumerPauseUpdate, and
                            // one already paused is left alone.
                            Iterable values = meeting.getMediaController().getConsumers().values();
                            ArrayList arrayList = new ArrayList();
                            for (Object next3 : values) {
                                if (ObjectsUtil.areEqual(((Consumer) next3).producerId, producerState3.id) && ((Consumer) next3).kind == mediaKind) {
                                    arrayList.add(next3);
                                }
                            }
                            Iterator it5 = arrayList.iterator();
                            while (it5.hasNext()) {
                                Consumer consumer2 = (Consumer) it5.next();
                                if (consumer2.paused != z3) {
                                    LogUtil.debug(RtkLogger.INSTANCE, tag5 + ": Consumer " + TrackKey.of(consumer2.id) + " state mismatch, changing pause state " + consumer2.paused + " to " + z3);
                                    // Each update runs in a new scope on the main dispatcher
                                    // instead of the meeting scope.
                                    CoroutineUtils2.launchInScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new ConsumerPauseUpdate(meeting, consumer2, producerState3, null, 0), 3);
                                }
                            }
                        }
                    } catch (Exception e222222) {
                        RtkLogger.INSTANCE.logException(tag5 + ": Error in producer toggle broadcast handler", e222222);
                    }
                }
                return;
            case 8:
                // A full selected-peers list is handled by onSelectedPeers.
                onSelectedPeers(str, i, bArr);
                return;
            default:
                // Any kind outside 0 to 8 handles a selected-peers diff. Each entry becomes a
                // SelectedPeerDiff of peer id and state, and the whole list goes to
                // applyStageChanges with true.
                if (meeting.stageActive) {
                    try {
                        Iterable<SelectedPeerEntry> iterable = ((SelectedPeersDiffResponse) SelectedPeersDiffResponse.ADAPTER.decode(bArr)).peers;
                        // The initial capacity is the entry count when peers is a Collection, and
                        // 10 otherwise.
                        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (SelectedPeerEntry selectedPeerEntry : iterable) {
                            arrayList2.add(new SelectedPeerDiff(selectedPeerEntry.peerId, selectedPeerEntry.state));
                        }
                        ParticipantController participantController = (ParticipantController) meeting.rtcProvider.invoke();
                        participantController.applyStageChanges(arrayList2, true);
                    } catch (Exception e2222222) {
                        RtkLogger.INSTANCE.logException(meeting.tag + ": Error in selected peer diff", e2222222);
                    }
                }
                return;
        }
    }
}
