/*
 * Describes a call made from a Request: execute returns a Response or throws IOException, while
 * enqueue passes the outcome to a Callback.
 */
package http;

import java.io.IOException;

import ke.l_2;

import streams.h1_2;

public interface Call extends Cloneable {

	interface CallFactory {
		@l_2
		Call newCall(@l_2 Request request);
	}

	@l_2
	Request request();

	@l_2
	Response execute() throws IOException;

	void enqueue(@l_2 Callback responseCallback);

	void cancel();

	boolean isExecuted();

	boolean isCanceled();

	@l_2
	Call copy();

	@l_2
	h1_2 timeout();
}
