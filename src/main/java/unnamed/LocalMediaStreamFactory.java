/*
 * Builds a local WebRTC media stream from a request that a caller-supplied block configures. The
 * block fills a StreamRequest whose optional audio and video parts decide which tracks are made.
 * Each requested kind is created only after its permission check returns 0, and any other result
 * throws PermissionDeniedException. Audio is built first, so a camera denial disposes of the audio
 * track and source already made before throwing. The tracks, wrapped in holders, are added to a
 * new native stream, which is returned inside a LocalStreamHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.Manifest;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import realtimekit.org.webrtc.AudioSource;
import realtimekit.org.webrtc.AudioTrack;
import realtimekit.org.webrtc.MediaConstraints;
import realtimekit.org.webrtc.MediaStream;
import realtimekit.org.webrtc.VideoSource;
import realtimekit.org.webrtc.VideoTrack;

public final class LocalMediaStreamFactory implements MediaStreamProvider {

    public static final LocalMediaStreamFactory INSTANCE = new LocalMediaStreamFactory();

    public final MediaDefaults defaults = MediaDefaults.INSTANCE;

    /**
     * Creates a new local media stream with audio, video or both tracks.
     *
     * @param block lambda expression used to configure and build the stream request.
     * @throws PermissionDeniedException media tracks needs to be acquired which required permissions to be allowed.
     * @see MediaDefaults
     * @see StreamRequestBuilder
     */
    public final Object createLocalStream(Function1 block) throws PermissionDeniedException {

        StreamRequestBuilder requestBuilder = new StreamRequestBuilder();
        // The request starts with both parts null, so a block that sets nothing yields a stream
        // with no tracks.
        requestBuilder.request = new StreamRequest(null, null);
        block.invoke(requestBuilder);
        StreamRequest streamRequest = requestBuilder.request;

        AudioTrackHolder audioTrackHolder = null;
        VideoTrackHolder videoTrackHolder = null;
        AudioSource audioSource = null;
        AudioTrack audioTrack = null;

        {
            TrackRequest audioRequest = streamRequest.audio;

            if (audioRequest != null) {

                // Only a result of 0 lets audio be created; any other result throws before any
                // audio object exists.
                if (PermissionHandler.checkPermission(WebRtcFactoryHolder.getContext(), Manifest.permission.RECORD_AUDIO) == 0) {

                    MediaConstraints constraints = new MediaConstraints();

                    // No extra constraints are set for the audio source
                    Map<String, String> audioMandatoryMap = new LinkedHashMap<>();
                    Map<String, String> audioOptionalMap = new LinkedHashMap<>();

                    // Both maps are empty, so the copy loops add nothing and the constraints stay
                    // empty; any entries put into the maps would be copied as string key-value
                    // pairs.
                    List<MediaConstraints.KeyValuePair> mandatoryPairs = new ArrayList<>(audioMandatoryMap.size());
                    for (Map.Entry<String, String> entry : audioMandatoryMap.entrySet()) {
                        mandatoryPairs.add(new MediaConstraints.KeyValuePair(
                                String.valueOf(entry.getKey()),
                                String.valueOf(entry.getValue())
                        ));
                    }
                    constraints.mandatory.addAll(mandatoryPairs);

                    List<MediaConstraints.KeyValuePair> optionalPairs = new ArrayList<>(audioOptionalMap.size());
                    for (Map.Entry<String, String> entry : audioOptionalMap.entrySet()) {
                        optionalPairs.add(new MediaConstraints.KeyValuePair(
                                String.valueOf(entry.getKey()),
                                String.valueOf(entry.getValue())
                        ));
                    }
                    constraints.optional.addAll(optionalPairs);

                    audioSource = WebRtcFactoryHolder.getFactory()
                            .createAudioSource(constraints);
                    // Each track and the stream get a fresh random UUID string as their id;
                    // formatting it with "%s" in the English locale leaves the text unchanged.
                    audioTrack = WebRtcFactoryHolder.getFactory()
                            .createAudioTrack(
                                    String.format(
                                            Locale.ENGLISH,
                                            "%s",
                                            UUID.randomUUID().toString()),
                                    audioSource
                            );

                } else {
                    throw new PermissionDeniedException();
                }

                // Keeps the track together with its source and the request that produced it.
                audioTrackHolder = new AudioTrackHolder(
                        audioTrack,
                        audioSource,
                        audioRequest
                );
            }

        }

        {
            TrackRequest videoRequest = streamRequest.video;

            if (videoRequest != null) {

                VideoTrack videoTrack = null;
                VideoSource videoSource = null;

                if (PermissionHandler.checkPermission(WebRtcFactoryHolder.getContext(), Manifest.permission.CAMERA) == 0) {
                    // Per the WebRTC API, false marks this source as not being a screencast.
                    videoSource = WebRtcFactoryHolder.getFactory()
                            .createVideoSource(false);

                    // No processor is attached, so the source's frames are not passed through one.
                    videoSource.setVideoProcessor(null);

                    // The adapter pairs the request with the source, and the adapter, rather than
                    // the raw source, goes into the holder.
                    VideoSourceAdapter videoSourceAdapter = new VideoSourceAdapter(videoRequest, videoSource);


                    videoTrack = WebRtcFactoryHolder.getFactory()
                            .createVideoTrack(
                                    String.format(
                                            Locale.ENGLISH,
                                            "%s",
                                            UUID.randomUUID().toString()),
                                    videoSource
                            );

                    videoTrackHolder = new VideoTrackHolder(
                            videoTrack,
                            videoSourceAdapter
                    );
                } else {
                    // Audio objects exist already when the camera is refused, so the track is
                    // disposed of before the source it draws on, and only then is the exception
                    // thrown.
                    if (audioTrack != null) {
                        audioTrack.dispose();
                    }
                    if (audioSource != null) {
                        audioSource.dispose();
                    }
                    throw new PermissionDeniedException();
                }
            }
        }

        // The native stream is created only after every permission check has passed, so a denial
        // never leaves an empty stream behind.
        MediaStream nativeMediaStream = WebRtcFactoryHolder.getFactory()
                .createLocalMediaStream(
                        String.format(
                                Locale.ENGLISH,
                                "%s",
                                UUID.randomUUID().toString())
                );
        LocalStreamHolder localStreamHolder = new LocalStreamHolder(nativeMediaStream);
        // Audio is added before video; a holder is null only when its kind was not requested.
        if (audioTrackHolder != null) {
            localStreamHolder.addTrack(audioTrackHolder);
        }
        if (videoTrackHolder != null) {
            localStreamHolder.addTrack(videoTrackHolder);
        }

        return localStreamHolder;
    }
}
