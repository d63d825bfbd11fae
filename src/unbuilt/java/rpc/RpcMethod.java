/*
 * Marks a method with an RPC's full name, its request and response classes and its method type,
 * stored in class files but not kept for run time.
 */
package rpc;

import c9.f1_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface RpcMethod {


	String fullMethodName();

	Class<?> requestType();

	Class<?> responseType();

	f1_2.d methodType();
}
