/*
 * Read-only description of a structured value: its name, kind, nullability and inline flag, plus
 * per-element names, indexes, annotations, descriptors and optional flags looked up by index.
 */
package app.schema;

import app.barcode.ComposeHelper;

import java.util.List;

public interface Descriptor {
    String getName();

    boolean isNullable();

    int getElementIndex(String name);

    ComposeHelper getKind();

    int getElementsCount();

    String getElementName(int index);

    List getAnnotations();

    List getElementAnnotations(int index);

    Descriptor getElementDescriptor(int index);

    boolean isInline();

    boolean isElementOptional(int index);
}
