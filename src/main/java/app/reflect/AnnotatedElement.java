package app.reflect;

import java.util.List;

/**
 * An element that carries annotations (kotlin-reflect's KAnnotatedElement), as the reflective
 * callable Callable2 (a kotlin-reflect KCallable copy) extends it.
 */
public interface AnnotatedElement {
    List getAnnotations();
}
