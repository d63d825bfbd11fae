/*
 * Builds ImageSource instances, either over a bd.n source or over a file, and offers $default
 * variants that replace omitted optional arguments with null, as chosen by a bit mask.
 */
package imagesource;

import streams.u0_2;

public final class SourceFactoryKt {
    @ke.l_2
    public static final ImageSource createSource(@ke.l_2 bd.n nVar, @ke.l_2 bd.v_2 v_2Var, @ke.m ImageSource.SourceKind sourceKind) {
        return new SourceImageSource(nVar, v_2Var, sourceKind);
    }

    @ke.l_2
    public static final ImageSource createFileSource(@ke.l_2 u0_2 u0_2Var, @ke.l_2 bd.v_2 v_2Var, @ke.m String str, @ke.m AutoCloseable autoCloseable, @ke.m ImageSource.SourceKind sourceKind) {
        return new FileImageSource(u0_2Var, v_2Var, str, autoCloseable, sourceKind);
    }

    /**
     * Bit 4 of the mask selects the third parameter: mask 4 replaces sourceKind with null before
     * delegating, while mask 0 keeps the value passed in.
     */
    public static ImageSource createSource$default(bd.n nVar, bd.v_2 v_2Var, ImageSource.SourceKind sourceKind, int i, Object obj) {
        if ((i & 4) != 0) {
            sourceKind = null;
        }
        return createSource(nVar, v_2Var, sourceKind);
    }

    /**
     * Bits 4, 8 and 16 null str, autoCloseable and sourceKind in turn; for example, mask 24 is 8
     * plus 16, so it nulls the closeable and the kind but keeps str.
     */
    public static ImageSource createFileSource$default(u0_2 u0_2Var, bd.v_2 v_2Var, String str, AutoCloseable autoCloseable, ImageSource.SourceKind sourceKind, int i, Object obj) {
        if ((i & 4) != 0) {
            str = null;
        }
        if ((i & 8) != 0) {
            autoCloseable = null;
        }
        if ((i & 16) != 0) {
            sourceKind = null;
        }
        return createFileSource(u0_2Var, v_2Var, str, autoCloseable, sourceKind);
    }
}
