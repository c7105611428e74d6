/*
 * Describes the shape of a serializable type: its serial name, kind, nullability and annotations,
 * and each element's name, index, descriptor, annotations and optionality.
 */
package unnamed;

import java.util.List;

public interface SerialDescriptor {
    int getElementIndex(String str);

    String getSerialName();

    lw getKind();

    int getElementsCount();

    String getElementName(int i);

    boolean isNullable();

    List getAnnotations();

    List getElementAnnotations(int i);

    SerialDescriptor getElementDescriptor(int i);

    boolean isInline();

    boolean isElementOptional(int i);
}
