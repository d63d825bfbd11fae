/*
 * Declares a load that takes a Continuation, and a factory that builds a Fetcher from three
 * inputs.
 */
package imagesource;

import coroutine.Continuation;

public interface Fetcher {

    public interface FetcherFactory {
        @ke.m
        Fetcher create(@ke.l_2 g0.o data, @ke.l_2 l0.u_2 u_2Var, @ke.l_2 x.z_2 extra);
    }

    @ke.m
    Object load(@ke.l_2 Continuation<? super PackageInfoBase> yVar);
}
