/*
 * Defines a predicate over a string and a bd.n value, with three shared instances that each
 * forward to a different TypeMatchers method, plus a NONE constant.
 */
package imagesource;

public interface TypeMatcher {

    /**
     * Holds a single INSTANCE that NONE refers to, so NONE is a TypeMatcherHolder and not a
     * TypeMatcher.
     */
    public static final class TypeMatcherHolder {
        public static final TypeMatcherHolder INSTANCE = new TypeMatcherHolder();
    }

    boolean matches(@ke.m String str, @ke.l_2 bd.n nVar);

    @ke.l_2
    @ra.g_2
    TypeMatcher PRIMARY = new TypeMatcher() {
        @Override
        public final boolean matches(String str, bd.n nVar) {
            return TypeMatchers.matchesPrimary(str, nVar);
        }
    };
    @ke.l_2
    @ra.g_2
    TypeMatcher SECONDARY = new TypeMatcher() {
        @Override
        public final boolean matches(String str, bd.n nVar) {
            return TypeMatchers.matchesSecondary(str, nVar);
        }
    };
    @ke.l_2
    @ra.g_2
    TypeMatcher TERTIARY = new TypeMatcher() {
        @Override
        public final boolean matches(String str, bd.n nVar) {
            return TypeMatchers.matchesTertiary(str, nVar);
        }
    };
    @ke.l_2
    TypeMatcherHolder NONE = TypeMatcher.TypeMatcherHolder.INSTANCE;
}
