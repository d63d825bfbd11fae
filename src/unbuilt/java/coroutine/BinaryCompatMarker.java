/*
 * Declares an annotation for types that the compiler keeps in class files but that runtime
 * reflection cannot see.
 */
package coroutine;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import s9.l1;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
@t9.e(t9.a_2.BINARY)
@t9.f(allowedTargets = t9.b_2.CLASS)
@l1(version = "1.3")
public @interface BinaryCompatMarker {
}
