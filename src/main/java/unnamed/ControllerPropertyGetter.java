/*
 * Supplies one value read from a MeetingController each time it is invoked, with kind choosing the
 * value, so one class serves as several lazy getters. Kinds 0 to 6 read specific members; any
 * other kind returns the self controller's room state. Fields read directly are checked first and
 * raise an uninitialized-property error while still null, so invoking before the controller has
 * set them fails.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ControllerPropertyGetter<T> implements Function0<T> {
    public final int kind;
    public final MeetingController controller;

    public ControllerPropertyGetter(MeetingController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final T invoke() { return (T) value(); }

    public final Object value() {
        switch (kind) {

            case 0: {
                // return controller.selfController.roomState.current.value
                SelfController selfController = controller._selfController;
                // throw null only tells the compiler that this branch ends; if throwUninitialized
                // returned, it would raise NullPointerException.
                if (selfController == null) { ObjectsUtil.throwUninitialized("_selfController"); throw null; }
                return selfController.roomState.current.value;
            }

            case 1: {
                // Read through the getter rather than the field, so no null check is made here.
                return controller.getSocketService();
            }

            case 2: {
                // return controller.metaController
                MetaController metaController = controller._metaController;
                if (metaController == null) { ObjectsUtil.throwUninitialized("_metaController"); throw null; }
                return metaController;
            }

            case 3: {
                // return controller.apiClient
                ApiClient apiClient = controller._apiClient;
                if (apiClient == null) { ObjectsUtil.throwUninitialized("_apiClient"); throw null; }
                return apiClient;
            }

            case 4: {
                // return controller.selfController
                SelfController selfController = controller._selfController;
                if (selfController == null) { ObjectsUtil.throwUninitialized("_selfController"); throw null; }
                return selfController;
            }

            case 5: {
                // return controller.participantController
                ParticipantController participantController = controller._participantController;
                if (participantController == null) { ObjectsUtil.throwUninitialized("_participantController"); throw null; }
                return participantController;
            }

            case 6: {
                // return controller.sfuUtils
                RealtimeKitSfuClient sfuUtils = controller._sfuUtils;
                if (sfuUtils == null) { ObjectsUtil.throwUninitialized("_sfuUtils"); throw null; }
                return sfuUtils;
            }

            default: {
                // return controller.selfController.roomState
                SelfController selfController = controller._selfController;
                if (selfController == null) { ObjectsUtil.throwUninitialized("_selfController"); throw null; }
                return selfController.roomState;
            }
        }
    }
}
