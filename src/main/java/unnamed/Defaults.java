/*
 * Keeps one Json instance, exposed as converter, built at class load from the default Json
 * configuration and TransformKind.PRIMARY.
 */
package unnamed;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class Defaults {
    public static final Json converter;

    static {
        Json.Default taskQueue = Json.Default;
        TransformKind function = TransformKind.PRIMARY;
        taskQueue.getClass();
        converter = JsonKt.Json(taskQueue, function);
        JsonKt.Json(Json.Default, TransformKind.SECONDARY);
    }
}
