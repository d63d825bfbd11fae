/*
 * Declares a one-method handle that callers invoke to unregister; the method takes and returns
 * nothing.
 */
package registration;

public interface Registration {

	void unregister();
}
