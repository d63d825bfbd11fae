/*
 * Declares a documented, runtime-retained marker annotation for type uses and type parameters,
 * linked to QualifierChecker with the STRING and LOWER_BOUND settings.
 */
package annotations;

import ge.b0_2;
import ge.e;
import ge.f0_2;
import ge.i0_2;
import ge.s;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@b0_2(s.STRING)
@e(i0_2.LOWER_BOUND)
@f0_2(QualifierChecker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface StringLowerBoundMarker {
}
