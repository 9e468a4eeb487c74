/*
 * Describes a callable declaration that can be invoked with positional or map-keyed arguments and
 * that reports its signature and modifier flags.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface Callable2 extends AnnotatedElement {
    Object call(Object... arg1);

    Object callBy(Map arg1);

    String getName();

    List getParameters();

    TaskModels getReturnType();

    List getTypeParameters();

    GuideSubscribeViewModel getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
