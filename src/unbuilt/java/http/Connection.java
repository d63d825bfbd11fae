/*
 * Exposes a connection's route, protocol, handshake and underlying Socket through getters only.
 */
package http;

import java.net.Socket;

import ke.l_2;
import ke.m;

public interface Connection {

	@l_2
	Route getRoute();

	@l_2
	Protocol getProtocol();

	@m
	Handshake getHandshake();

	@l_2
	Socket getSocket();

}
