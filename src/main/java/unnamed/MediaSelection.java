/*
 * Annotated Kotlin element exposing a list of tracks, an active flag and a policy classifier.
 */
package unnamed;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;

import java.util.List;

public interface MediaSelection extends KAnnotatedElement {
    List getTracks();

    boolean isActive();

    KClassifier getPolicy();
}
