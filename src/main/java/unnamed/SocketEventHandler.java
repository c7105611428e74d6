/*
 * Routes each incoming socket event, made of a text argument, an integer event code and an
 * optional byte payload, to one of several controllers. classId is fixed at construction and picks
 * the branch, and owner is cast to that branch's controller type. A branch decodes the payload
 * with a protobuf ADAPTER where it needs one, updates controller state, then dispatches or posts
 * an event so listeners see the change. Branches that need a payload check it for null first. Some
 * catch decode failures and log them, while others let the exception propagate to the caller.
 */
package unnamed;

import java.io.IOException;


import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class SocketEventHandler implements SocketEventListener {
    // Selects which of the socket event handlers below this instance runs.
    public final int classId;
    public final Object owner;

    /**
     * Builds the waiting-room handler, classId 1, around connection. The SfuSocketHandler argument
     * is not stored.
     */
    public SocketEventHandler(SfuSocketHandler sfuSocketHandler, ConnectionOwner connection) {
        this.classId = 1;
        this.owner = connection;
    }

    @Override
    public final void onSocketEvent(String str, int i, byte[] bytes) throws IOException {
        // Each case ends in a return, so control never falls through into the next case.
        switch (this.classId) {
            case 0:
                // In the transcript branch, a null payload or a failed decode both leave the
                // buffer unchanged, and a decode error is logged with the exception.
                if (bytes != null) {
                    MeetingTranscript meetingTranscript = null;
                    try {
                        meetingTranscript = (MeetingTranscript) MeetingTranscript.ADAPTER.decode(bytes);
                    } catch (Exception exc) {
                        RtkLogger.INSTANCE.logException("AiController: failed to decode MeetingTranscript proto", exc);
                    }
                    if (meetingTranscript != null) {
                        RtcStatsController controller = (RtcStatsController) this.owner;
                        // For this branch the owner's producerIds field holds the emitter that
                        // receives change events, and spotlightState holds the transcript buffer.
                        LockedTrackSet emitter = (LockedTrackSet) controller.producerIds;
                        TranscriptBuffer buffer = (TranscriptBuffer) controller.spotlightState;
                        // Null or empty text is dropped with a warning before any lookup or buffer
                        // access.
                        if (StringUtils.isNullOrEmpty(meetingTranscript.text)) {
                            LogUtil.warn(RtkLogger.INSTANCE, "AiController: received empty transcript payload");
                            return;
                        }
                        // findSegment builds a segment from the text and language, and when it
                        // returns null the event is ignored.
                        TranscriptSegment findSegment = Operation.findSegment(meetingTranscript.text, meetingTranscript.language);
                        if (findSegment != null) {
                            String segmentId = findSegment.segmentId;
                            ArrayList arrayList = (ArrayList) buffer.entries;
                            ReentrantLock reentrantLock = buffer.lock;
                            TranscriptSegment transcriptSegment = null;
                            // The lock guards both the scan and the replacement, so entries cannot
                            // change between finding the index and setting it.
                            reentrantLock.lock();
                            try {
                                int size = arrayList.size();
                                int matchIndex = 0;
                                int index = 0;
                                // Finds the first entry with the same segmentId, final or not.
                                // matchIndex is -1 when nothing matches, including on an empty
                                // buffer.
                                while (true) {
                                    if (index < size) {
                                        TranscriptSegment transcriptSegment2 = (TranscriptSegment) arrayList.get(index);
                                        transcriptSegment2.getClass();
                                        if (transcriptSegment2.segmentId.equals(segmentId)) {
                                            matchIndex = index;
                                            break;
                                        } else {
                                            index++;
                                        }
                                    } else {
                                        matchIndex = -1;
                                        break;
                                    }
                                }
                                if (matchIndex >= 0) {
                                    TranscriptSegment transcriptSegment3 = (TranscriptSegment) arrayList.get(matchIndex);
                                    transcriptSegment3.getClass();
                                    String participantId = transcriptSegment3.participantId;
                                    String translation = findSegment.translation;
                                    String speakerName = findSegment.speakerName;
                                    String language = findSegment.language;
                                    String text = findSegment.text;
                                    boolean isFinal = findSegment.isFinal;
                                    long timestamp = findSegment.timestamp;
                                    // The replacement keeps the stored entry's participantId but
                                    // takes every other field, including isFinal and timestamp,
                                    // from the new segment.
                                    transcriptSegment = new TranscriptSegment(participantId, translation, segmentId, speakerName, language, text, isFinal, timestamp);
                                    arrayList.set(matchIndex, transcriptSegment);
                                }
                            } finally {
                                reentrantLock.unlock();
                            }
                            // A null here means no entry matched, so the segment is appended
                            // and event 0 is sent. Otherwise event 1 reports the in-place
                            // replacement.
                            if (transcriptSegment == null) {
                                buffer.add(findSegment);
                                emitter.dispatch(new PluginConfigurator(0));
                            } else {
                                emitter.dispatch(new PluginConfigurator(1));
                            }
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ConnectionOwner connection = (ConnectionOwner) this.owner;
                // In the waiting-room branch, a requests event always dispatches a WaitlistLoaded.
                // Its list is empty when the payload is null or fails to decode.
                if (i == SocketEventCode.GET_WAITING_ROOM_REQUESTS.code) {
                    List requests = EmptyList.INSTANCE;
                    if (bytes != null) {
                        try {
                            WaitingRoomRequests waitingRoomRequests = (WaitingRoomRequests) WaitingRoomRequests.ADAPTER.decode(bytes);
                            // The list is presized to the item count, or to 10 when the items are
                            // not a Collection.
                            ArrayList decodedRequests = new ArrayList(CollectionsKt.collectionSizeOrDefault(waitingRoomRequests.items, 10));
                            Iterator it = waitingRoomRequests.items.iterator();
                            while (it.hasNext()) {
                                WaitlistRequest waitlistRequest = (WaitlistRequest) it.next();
                                waitlistRequest.getClass();
                                String peerId = waitlistRequest.peerId;
                                String userId = waitlistRequest.userId;
                                String displayName = waitlistRequest.displayName;
                                String picture = waitlistRequest.picture;
                                String customParticipantId = waitlistRequest.customParticipantId;
                                String presetName = waitlistRequest.presetName;
                                // Each wire request maps field for field onto a
                                // WaitlistedParticipant, in the same order.
                                decodedRequests.add(new WaitlistedParticipant(peerId, userId, displayName, picture, customParticipantId, presetName));
                            }
                            requests = decodedRequests;
                        } catch (Exception e) {
                            RtkLogger.INSTANCE.logWarning("WaitlistHostSocketHandler::handleWaitlistHostEvent::failed to decode GetWaitingRoomRequests", e);
                        }
                    }
                    WaitlistLoaded waitlistLoaded = new WaitlistLoaded(requests);
                    ConnectionImpl connectionImpl = (ConnectionImpl) connection;
                    connectionImpl.events.dispatch(waitlistLoaded);
                } else if (i == SocketEventCode.PEER_JOINED_BROADCAST.code && bytes != null) {
                    try {
                        RoomParticipants roomParticipants = ((PeerJoinBroadcastResponse) PeerJoinBroadcastResponse.ADAPTER.decode(bytes)).participant;
                        if (roomParticipants != null && (str = roomParticipants.peerId) != null) {
                            PeerJoinedEvent peerJoinedEvent = new PeerJoinedEvent(str);
                            ConnectionImpl connectionImpl2 = (ConnectionImpl) connection;
                            connectionImpl2.events.dispatch(peerJoinedEvent);
                        }
                    } catch (Exception e) {
                        RtkLogger.INSTANCE.logWarning("WaitlistHostSocketHandler::handleWaitlistHostEvent::failed to decode PeerJoinBroadcastResponse", e);
                    }
                }
                return;
            case 2:
                LockedTrackSet waitlistHost = (LockedTrackSet) this.owner;
                // In the waitlist-host branch, owner.first holds the current waitlist entry, and
                // null means there is nothing to act on.
                if (i == SocketEventCode.WAITING_ROOM_REQUEST_ACCEPTED.code) {
                    LockedTrackSet waitlist = (LockedTrackSet) waitlistHost.first;
                    if (waitlist != null) {
                        LogUtil.info(RtkLogger.INSTANCE, "WaitlistController::onWaitingRequestAccepted::");
                        // The entry's first slot holds the self participant, its second the event
                        // emitter, and its third the controller whose parent removes the entry.
                        SelfParticipant selfParticipant = (SelfParticipant) waitlist.first;
                        selfParticipant.getClass();
                        // The status is set first, then both events are dispatched, and only after
                        // that is the entry removed from the parent.
                        selfParticipant.status = WaitlistStatus.ACCEPTED;
                        LockedTrackSet waitlistEmitter = (LockedTrackSet) waitlist.second;
                        waitlistEmitter.dispatch(new HttpClientSetup(23));
                        waitlistEmitter.dispatch(new HttpClientSetup(24));
                        ((WaitlistController) waitlist.third).parent.removeEntry(waitlist);
                    }
                } else if (i == SocketEventCode.WAITING_ROOM_REQUEST_REJECTED.code) {
                    // Rejection follows the same order as acceptance but sets REJECTED and
                    // dispatches a single event.
                    LockedTrackSet rejectedWaitlist = (LockedTrackSet) waitlistHost.first;
                    if (rejectedWaitlist != null) {
                        LogUtil.info(RtkLogger.INSTANCE, "WaitlistController::onWaitingRequestRejected::");
                        SelfParticipant selfParticipant2 = (SelfParticipant) rejectedWaitlist.first;
                        selfParticipant2.getClass();
                        selfParticipant2.status = WaitlistStatus.REJECTED;
                        ((LockedTrackSet) rejectedWaitlist.second).dispatch(new HttpClientSetup(25));
                        ((WaitlistController) rejectedWaitlist.third).parent.removeEntry(rejectedWaitlist);
                    }
                }
                return;
            case 3:
                LivestreamController livestream = (LivestreamController) this.owner;
                ConsumerState consumerState = livestream.consumerState;
                // In the livestream branch, a null payload is logged with the event code and
                // nothing else happens, whatever the code.
                if (bytes == null) {
                    LogUtil.warn(RtkLogger.INSTANCE, "RealtimeKitLivestream::socketEvent " + i + "::received payload is null");
                } else if (i == SocketEventCode.STARTED.code) {
                    LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitLivestream::onEvent::Started");
                    // A start event stores the decoded playback URL before the state moves to
                    // STREAMING. A decode exception here is not caught.
                    livestream.playbackUrl = ((LiveStreamingEvent) LiveStreamingEvent.ADAPTER.decode(bytes)).playbackUrl;
                    LivestreamController.setState(livestream, LivestreamState.STREAMING);
                } else if (i == SocketEventCode.STOPPED.code) {
                    LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitLivestream::onEvent::Stopped");
                    livestream.playbackUrl = null;
                    LivestreamController.setState(livestream, LivestreamState.IDLE);
                } else if (i == SocketEventCode.ERRORED.code) {
                    LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitLivestream::onEvent::Errored");
                    // This fallback text is used when the error payload cannot be decoded.
                    String errMessage = "Livestream error";
                    try {
                        errMessage = ((LiveStreamingEvent) LiveStreamingEvent.ADAPTER.decode(bytes)).errMessage;
                    } catch (Exception ignored) {
                    }
                    // Stopped and errored events both clear the URL and return to IDLE, and only
                    // the error path also posts an error event.
                    livestream.playbackUrl = null;
                    LivestreamController.setState(livestream, LivestreamState.IDLE);
                    String name = livestream.config.name;
                    LivestreamState state = livestream.state;
                    name.getClass();
                    state.getClass();
                    errMessage.getClass();
                    consumerState.postEvent(new LivestreamErrorEvent());
                } else if (i == SocketEventCode.ROOM_PEER_COUNT.code) {
                    LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitLivestream::onEvent::Room_Peer_Count");
                    // The decoded count is cast to int before the count event is posted. Decode
                    // exceptions are not caught.
                    livestream.peerCount = (int) ((PeerCountResponse) PeerCountResponse.ADAPTER.decode(bytes)).count;
                    consumerState.postEvent(new LivestreamPeerCountEvent());
                }
                return;
            case 4:
                if (bytes == null) {
                    LogUtil.warn(RtkLogger.INSTANCE, "PollsSocketServiceController::socketEvent " + i + "::received payload is null");
                } else if (i == PollEventCode.CREATE_POLL.code || i == PollEventCode.UPDATE_POLL.code || i == PollEventCode.VOTE_POLL.code) {
                    LogUtil.info(RtkLogger.INSTANCE, "RealtimeKitPolls::onEvent::event " + i);
                    PollData pollData = ((PollResponse) PollResponse.ADAPTER.decode(bytes)).poll;
                    if (pollData != null) {
                        ((PollsController) this.owner).onNewPoll(PollsController.mapPollResponse(pollData), true);
                    }
                }
                return;
            default:
                SelfController selfController = (SelfController) this.owner;
                CoroutineScope coroutineScope = selfController.scope;
                SelfParticipant selfInfo = selfController.roomState;
                // In the self branch, kick and kick-all each launch a KickSelfAction in the
                // controller's scope. The two launches differ only in the action's last argument,
                // 0 or 1.
                if (i == SocketEventCode.KICK.code) {
                    // The log carries the self peer id as structured data under the key id.
                    Map singletonMap = Collections.singletonMap("id", selfInfo.info.peerId);
                    singletonMap.getClass();
                    RtkLogger.log("SelfController::handleSocketServiceEvent::self kicked", LogLevel.Info, singletonMap);
                    BuildersKt.launch$default(coroutineScope, null, null, new KickSelfAction(selfController, null, 0), 3, null);
                } else if (i == SocketEventCode.KICK_ALL.code) {
                    LogUtil.info(RtkLogger.INSTANCE, "SelfController::handleSocketServiceEvent::KICK ALL,meeting ended");
                    BuildersKt.launch$default(coroutineScope, null, null, new KickSelfAction(selfController, null, 1), 3, null);
                } else if (i == PresetEventCode.UPDATE_USER_PRESET.code) {
                    RtkLogger rtkLogger2 = RtkLogger.INSTANCE;
                    LogUtil.info(rtkLogger2, "SelfController::handleSocketServiceEvent::preset updated");
                    if (bytes != null) {
                        // For a preset update, every entry is visited, but only an entry whose
                        // userId equals the self user's id changes anything. Decode exceptions
                        // propagate.
                        PresetUpdateResponse presetUpdateResponse = (PresetUpdateResponse) PresetUpdateResponse.ADAPTER.decode(bytes);
                        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(presetUpdateResponse.entries, 10));
                        Iterator it2 = presetUpdateResponse.entries.iterator();
                        while (it2.hasNext()) {
                            PresetEntry presetEntry = (PresetEntry) it2.next();
                            if (ObjectsUtil.equal(presetEntry.userId, selfInfo.userId)) {
                                RtkLogger rtkLogger3 = RtkLogger.INSTANCE;
                                LogUtil.info(rtkLogger3, "SelfController::handleSocketServiceEvent::preset update for self");
                                ChatPatch chatPatch = presetEntry.chatPatch;
                                if (chatPatch != null) {
                                    LogUtil.info(rtkLogger3, "SelfController::handleSocketServiceEvent::chat patch:: " + chatPatch);
                                    ChatPatchData chatPatchData = chatPatch.chat;
                                    ChatFlags chatFlags;
                                    if (chatPatchData != null && (chatFlags = chatPatchData.flags) != null) {
                                        Boolean bool = chatFlags.publicChat;
                                        // A missing flag counts as false, so a patch with only
                                        // publicChat set to true gives public chat true and the
                                        // other two flags false.
                                        boolean booleanValue = bool != null ? bool.booleanValue() : false;
                                        Boolean bool2 = chatFlags.privateChat;
                                        boolean booleanValue2 = bool2 != null ? bool2.booleanValue() : false;
                                        Boolean bool3 = chatFlags.fileSharing;
                                        // canSend is carried over from the current chat
                                        // permissions, and only the three flags come from the
                                        // patch.
                                        ChatPermissions chatPermissions = new ChatPermissions(booleanValue, booleanValue2, bool3 != null ? bool3.booleanValue() : false, selfInfo.permissions.chat.canSend);
                                        SelfPermissions selfPermissions = selfInfo.permissions;
                                        // The permissions object is replaced by a copy that
                                        // differs only in its chat permissions, and then an update
                                        // action is posted.
                                        selfInfo.permissions = new SelfPermissions(selfPermissions.miscellaneous, selfPermissions.host, selfPermissions.plugins, selfPermissions.polls, selfPermissions.media, chatPermissions, selfPermissions.privateChat, selfPermissions.livestream, selfPermissions.connectedMeetings, selfPermissions.userConfig);
                                        selfController.postAction(new PermissionUpdateAction(8));
                                    } else {
                                        LogUtil.info(RtkLogger.INSTANCE, "SelfController::handleSocketServiceEvent::something is null for public chat patch");
                                    }
                                } else {
                                    LogUtil.info(RtkLogger.INSTANCE, "SelfController::handleSocketServiceEvent::null patch update for self");
                                }
                            }
                            results.add(Unit.INSTANCE);
                        }
                        return;
                    }
                    LogUtil.info(rtkLogger2, "SelfController::handleSocketServiceEvent::null payload for preset update");
                }
                return;
        }
    }

    /**
     * The handler of kind classId for owner: 0 an AI controller's transcripts, 1 a waiting room,
     * 2 a waitlist host, 3 a livestream, 4 polls, any other a self controller.
     * The caller must pass an owner of the type that the chosen classId branch casts to.
     */
    public SocketEventHandler(int classId, Object owner) {
        this.classId = classId;
        this.owner = owner;
    }
}
