/*
 * Joins three Kotlin reflection interfaces (declaration container, annotated element, classifier)
 * into one type that adds no members.
 */
package unnamed;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KDeclarationContainer;

public interface Handle extends KDeclarationContainer, KAnnotatedElement, KClassifier {
}
