/*
 * A single Function1 that runs one of many small callbacks, chosen by kind. target is the value
 * captured for that callback, and the argument is its input. Kinds 0 to 28 cover: collection
 * rendering, JSON writing, ktor client auth headers, job and engine lifecycle, serialization
 * descriptor building, and matching socket responses to pending requests. Any other kind compares
 * a participant record's id with a stage request. Most cases return Unit; a few return a string, a
 * Boolean, a looked-up value, or the result of PluginBodies.call.
 */
package unnamed;

import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.SerialKind;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElement;
import kotlin.jvm.functions.Function1;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import io.ktor.client.plugins.HttpClientPlugin;
import io.ktor.client.plugins.auth.providers.BasicAuthConfig;
import io.ktor.client.plugins.auth.providers.BearerTokens;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HeadersBuilder;
import io.ktor.http.auth.HttpAuthHeader;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import io.ktor.http.HttpHeaders;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okio.ByteString;
import kotlin.io.CloseableKt;

public final class DispatchFunction2 implements Function1 {
    /**
     * Fixed at construction; it chooses the case that invoke runs.
     */
    public final int kind;
    /**
     * Its expected type depends on kind, and a mismatched pairing fails with ClassCastException
     * inside invoke.
     */
    public final Object target;

    public DispatchFunction2(WebSocketConnection webSocketConnection, MessageSerializer2 messageSerializer) {
        // This constructor always produces kind 28; the connection argument is not kept.
        this.kind = 28;
        this.target = messageSerializer;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        Unit unit = Unit.INSTANCE;
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (this.kind) {
            case 0:
                // The collection itself prints as "(this Collection)", so a collection that
                // contains itself does not recurse without end.
                return obj == (AbstractCollection) obj2 ? "(this Collection)" : String.valueOf(obj);
            case 1:
                KeyValueWriter keyValueWriter = (KeyValueWriter) obj2;
                ((JsonElement) obj).getClass();
                // The element is written under the first key, or under a null key when the key
                // list is empty.
                keyValueWriter.write((JsonElement) obj, (String) CollectionsKt.firstOrNull(keyValueWriter.key));
                return unit;
            case 2:
                WaitlistController waitlistController = (WaitlistController) obj2;
                ((AnalyticsReceivedListener) obj).getClass();
                waitlistController.scope.getClass();
                waitlistController.eventSink.getClass();
                // Apart from null checks, this case only logs with a participants tag.
                CoroutineScopes.log(ConsumerUtils.tag("RealtimeKitRoomParticipants"));
                return unit;
            case 3:
                // Basic auth sends credentials up front only when the config says so.
                return ((BasicAuthConfig) obj2).getSendWithoutRequest();
            case 4:
                // The bearer token replaces any Authorization header already present.
                HeadersBuilder bearerHeaders = (HeadersBuilder) obj;
                String tokenValue = "Bearer " + ((BearerTokens) obj2).getAccessToken();
                if (bearerHeaders.contains(HttpHeaders.INSTANCE.getAuthorization())) {
                    bearerHeaders.remove(HttpHeaders.INSTANCE.getAuthorization());
                }
                bearerHeaders.append(HttpHeaders.INSTANCE.getAuthorization(), tokenValue);
                return unit;
            case 5:
                ((ClientPluginsController) obj2).applyPluginConfig(obj);
                return unit;
            case 6:
                // URL path encoding: the byte as % and two upper-case hex digits.
                ((StringBuilder) obj2).append(String.format("%%%02X", ((Byte) obj) & 0xff));
                return unit;
            case 7:
                ResultHolder resultHolder = (ResultHolder) obj2;
                StageStatus stageStatus = (StageStatus) obj;
                stageStatus.getClass();
                LogUtil.error("Controller::switchToConnectedMeeting - join failed: " + stageStatus);
                // The failed join status is logged and also becomes the completed result.
                resultHolder.complete(stageStatus);
                return unit;
            case 8:
                // Cases 8, 11 and 13 return whatever PluginBodies.call gives back for the named
                // library class and function.
                return PluginBodies.call("io.ktor.client.plugins.DefaultResponseValidationKt", "addDefaultResponseValidation$lambda$0", (HttpClientConfig) obj2, (HttpCallValidatorConfig) obj);
            case 9:
                ((HeadersBuilder) obj).append(HttpHeaders.INSTANCE.getAuthorization(), ((HttpAuthHeader.Parameterized) obj2).render());
                return unit;
            case 10:
                // A failed client job cancels the engine's scope.
                if ((Throwable) obj != null) {
                    // A null argument means the job completed normally, so the engine is left
                    // running.
                    CoroutineScopeKt.cancel((CoroutineScope) ((HttpClient) obj2).getEngine(), null);
                }
                return unit;
            case 11:
                return PluginBodies.call("io.ktor.client.HttpClientConfig", "install$lambda$2", (HttpClientPlugin) obj2, (HttpClient) obj);
            case 12:
                // The engine closes with the client's job; a failing close is added to its cause.
                CloseableKt.closeFinally((HttpClientEngine) obj2, (Throwable) obj);
                return unit;
            case 13:
                return PluginBodies.call("io.ktor.client.plugins.HttpRequestLifecycleKt", "attachToClientEngineJob$lambda$0", (CompletableJob) obj2, (Throwable) obj);
            case 14:
                ((DisposableHandle) obj2).dispose();
                return unit;
            case 15:
                // A retried request's job completes with the attempt's outcome.
                CompletableJob executionJob = (CompletableJob) ((HttpRequestBuilder) obj2).getExecutionContext();
                // A null throwable means the attempt succeeded.
                if ((Throwable) obj == null) {
                    executionJob.complete();
                } else {
                    executionJob.completeExceptionally((Throwable) obj);
                }
                return unit;
            case 16:
                // Returns the entry at the given integer index.
                return ((IndexedLookup) obj2).get((Integer) obj);
            case 17:
                CallbackSubject callbackSubject = (CallbackSubject) obj2;
                LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks) obj;
                lifecycleCallbacks.getClass();
                // The callbacks are dispatched with an empty list and the captured subject.
                lifecycleCallbacks.dispatch(emptyList, callbackSubject);
                return unit;
            case 18:
                SessionMessage sessionMessage = (SessionMessage) obj2;
                ((AnalyticsReceivedListener) obj).getClass();
                // This case only null-checks its inputs.
                sessionMessage.content.getClass();
                return unit;
            case 19:
                MetaController metaController = (MetaController) obj2;
                ((SessionMessageSender) obj).getClass();
                // A new MetaEvent is emitted whatever sender was passed.
                metaController.events.emit(new MetaEvent());
                return unit;
            case 20:
                EventQueue eventQueue = (EventQueue) obj2;
                Throwable th = (Throwable) obj;
                // The throwable is ignored; the queue is released with null either way.
                eventQueue.release(null);
                return unit;
            case 21:
                SingletonSerializer singletonSerializer = (SingletonSerializer) obj2;
                ElementsBuilder elementsBuilder = (ElementsBuilder) obj;
                elementsBuilder.getClass();
                List annotations = (List) singletonSerializer.annotations;
                annotations.getClass();
                // The builder takes the serializer's annotation list; either one being null throws
                // NullPointerException.
                elementsBuilder.annotations = annotations;
                return unit;
            case 22:
                ((ResponseBody) obj2).close();
                return unit;
            case 23:
                ((Job) obj2).cancel(null);
                return unit;
            case 24:
                GeneratedDescriptor generatedDescriptor = (GeneratedDescriptor) obj2;
                int intValue = ((Integer) obj).intValue();
                // Describes element i as "name: serialName"; an element "id" with serial name
                // "kotlin.String" gives "id: kotlin.String". An index out of range throws.
                return generatedDescriptor.elementNames[intValue] + ": " + generatedDescriptor.getElementDescriptor(intValue).getSerialName();
            case 25:
                PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer) obj2;
                ElementsBuilder buildElements = (ElementsBuilder) obj;
                buildElements.getClass();
                // The descriptor gets two elements, a string "type" and a contextual "value". With
                // base class Shape, the value's name is
                // "kotlinx.serialization.Polymorphic<Shape>", and annotations are reset to empty.
                ElementsBuilder.element(buildElements, "type", StringSerializer.INSTANCE.getDescriptor());
                ElementsBuilder.element(buildElements, "value", CoroutineScopes.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + polymorphicSerializer.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0]));
                buildElements.annotations = emptyList;
                return unit;
            case 26:
                TransportInit transportInit = (TransportInit) obj2;
                OkHttpConfig config = (OkHttpConfig) obj;
                config.getClass();
                // The OkHttp engine reuses the already-built client instead of creating its own.
                config.setPreconfigured((OkHttpClient) transportInit.client);
                return unit;
            case 27:
                BuiltSerialDescriptor builtDescriptor = (BuiltSerialDescriptor) obj2;
                int intValue2 = ((Integer) obj).intValue();
                // Same format as case 24, but reads the stored element descriptors directly.
                return builtDescriptor.elementNames[intValue2] + ": " + builtDescriptor.elementDescriptors[intValue2].getSerialName();
            case 28:
                SockratesMessage messageSerializer2 = (SockratesMessage) obj2;
                MessageListenerEntry messageListenerEntry = (MessageListenerEntry) obj;
                messageListenerEntry.getClass();
                int eventCode = messageSerializer2.eventCode;
                ResultHolder resultHolder2 = messageListenerEntry.result;
                int event = messageListenerEntry.event;
                // Only a listener whose requestId matches the message's requestId is completed;
                // every other listener is left pending.
                if (Intrinsics.areEqual(messageSerializer2.requestId, messageListenerEntry.requestId)) {
                    ByteString protoPayload = messageSerializer2.payload;
                    // eventCode 65535 takes the error path; any other code takes the success path.
                    if (eventCode == 65535) {
                        LogLevel logLevel = LogLevel.Warn;
                        Result2 result2;
                        if (protoPayload != null) {
                            try {
                                ProtoAdapter2 protoAdapter2 = ResponseMessage.ADAPTER;
                                protoAdapter2.getClass();
                                int size = protoPayload.size();
                                ResponseMessage response = (ResponseMessage) protoAdapter2.decode(protoPayload);
                                // The decoded error field is carried in Result2. A decoding
                                // failure or a null payload yields a Result2 with a null error,
                                // logged at Warn with the event number.
                                result2 = new Result2(response.error, 0);
                            } catch (Exception e) {
                                Map singletonMap = Collections.singletonMap("event", String.valueOf(event));
                                singletonMap.getClass();
                                RtkLogger.log("SocketService.request::error response decoding failed", logLevel, singletonMap);
                                result2 = new Result2(null, 0);
                            }
                        } else {
                            Map singletonMap2 = Collections.singletonMap("event", String.valueOf(event));
                            singletonMap2.getClass();
                            RtkLogger.log("SocketService.request::error response payload is null", logLevel, singletonMap2);
                            result2 = new Result2(null, 0);
                        }
                        resultHolder2.completeWith(result2);
                    } else {
                        // On the success path, the raw payload bytes complete the result, or null
                        // when there is no payload.
                        resultHolder2.complete(protoPayload != null ? protoPayload.toByteArray() : null);
                    }
                }
                return unit;
            default:
                StageRequest stageRequest = (StageRequest) obj2;
                ParticipantRecord participantRecord = (ParticipantRecord) obj;
                participantRecord.getClass();
                // True only when the record's id equals the request's participant id.
                return Boolean.valueOf(Intrinsics.areEqual(participantRecord.id, stageRequest.participantId));
        }
    }

    /**
     * The third argument is not used.
     */
    public DispatchFunction2(int kind, Object target, Object unused) {
        this.kind = kind;
        this.target = target;
    }

    public DispatchFunction2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
