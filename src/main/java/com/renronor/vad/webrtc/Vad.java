/*
 * A chainable builder that gathers sample rate, frame size, mode and speech and silence durations,
 * then makes a VadWebRTC from them. The constructor is private, so instances come from
 * Vad.builder() or Companion.builder(), and each setter returns this. In build(), a missing sample
 * rate, frame size or mode goes to throwUninitialized with that field's name, while durations left
 * unset stay 0.
 */
package com.renronor.vad.webrtc;

import com.renronor.vad.webrtc.config.FrameSize;
import com.renronor.vad.webrtc.config.Mode;
import com.renronor.vad.webrtc.config.SampleRate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ObjectsUtil;

public final class Vad {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private SampleRate sampleRate;
   private FrameSize frameSize;
   private Mode mode;
   private int silenceDurationMs;
   private int speechDurationMs;

   /**
    * The marker is ignored; this public constructor exists so Companion.builder() can reach the
    * private one by passing null.
    */
   public Vad(DefaultConstructorMarker marker) {
      this();
   }

   public static final Vad builder() {
      return Companion.builder();
   }

   public final Vad setSampleRate(SampleRate sampleRate) {
      this.sampleRate = sampleRate;
      return this;
   }

   public final Vad setFrameSize(FrameSize frameSize) {
      this.frameSize = frameSize;
      return this;
   }

   public final Vad setMode(Mode mode) {
      this.mode = mode;
      return this;
   }

   public final Vad setSilenceDurationMs(int silenceDurationMs) {
      this.silenceDurationMs = silenceDurationMs;
      return this;
   }

   public final Vad setSpeechDurationMs(int speechDurationMs) {
      this.speechDurationMs = speechDurationMs;
      return this;
   }

   public final VadWebRTC build() {
      SampleRate sampleRate = this.sampleRate;
      if (sampleRate == null) {
         ObjectsUtil.throwUninitialized("sampleRate");
         throw null;
      }

      FrameSize frameSize = this.frameSize;
      if (frameSize == null) {
         ObjectsUtil.throwUninitialized("frameSize");
         throw null;
      }

      Mode mode = this.mode;
      if (mode == null) {
         ObjectsUtil.throwUninitialized("mode");
         throw null;
      }

      int speechDurationMs = this.speechDurationMs;
      int silenceDurationMs = this.silenceDurationMs;
      // VadWebRTC takes speech duration before silence duration, the reverse of the order the
      // locals are read, so a changed signature must keep these two aligned.
      return new VadWebRTC(sampleRate, frameSize, mode, speechDurationMs, silenceDurationMs);
   }

   private Vad() {
   }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Vad builder() {
            // Each call makes a new builder, so settings are never shared between callers.
            return new Vad(null);
        }
    }
}
