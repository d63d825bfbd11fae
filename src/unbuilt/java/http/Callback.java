/*
 * Receives a Call's outcome, either an IOException through onFailure or the Response through
 * onResponse.
 */
package http;

import java.io.IOException;

import ke.l_2;

public interface Callback {

	void onFailure(@l_2 Call call, @l_2 IOException e);

	void onResponse(@l_2 Call call, @l_2 Response response) throws IOException;
}
