/*
 * Declares reflective access to a callable member: calling it by position or by map, and reading
 * its signature, visibility and modality flags.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public interface CallableMember extends ReflectMember {

    Object call(Object... args);

    Object callBy(Map map);

    String getName();

    List getParameters();

    ReflectType getReturnType();

    List getTypeParameters();

    ReflectVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
