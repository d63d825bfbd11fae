/*
 * Defines a marker for uses of a type, such as a field type or a cast, which the compiler discards
 * because retention is SOURCE.
 */
package parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import t9.a_2;
import t9.b_2;
import t9.e;
import t9.f;

@Target(ElementType.TYPE_USE)
@Retention(RetentionPolicy.SOURCE)
@e(a_2.SOURCE)
@f(allowedTargets = b_2.TYPE)
public @interface SourceTypeUseAnnotation {
}
