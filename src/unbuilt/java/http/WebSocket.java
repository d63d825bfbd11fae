/*
 * Declares a WebSocket that a factory builds from a Request and a listener; its send and close
 * methods report success as a boolean.
 */
package http;

import ke.l_2;
import ke.m;

import streams.o;

public interface WebSocket {

	interface WebSocketFactory {
		@l_2
		WebSocket newWebSocket(@l_2 Request request, @l_2 WebSocketListener listener);
	}


	@l_2
	Request request();

	long queueSize();

	boolean sendText(@l_2 String text);

	boolean sendBytes(@l_2 o data);

	boolean close(int code, @m String reason);

	void cancel();
}
