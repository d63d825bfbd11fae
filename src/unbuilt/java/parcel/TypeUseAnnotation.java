/*
 * Defines a marker for any use of a type that CLASS retention keeps in class files but does not
 * expose through reflection at run time.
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
@Retention(RetentionPolicy.CLASS)
@e(a_2.BINARY)
@f(allowedTargets = b_2.TYPE)
public @interface TypeUseAnnotation {
}
