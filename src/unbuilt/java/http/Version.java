/*
 * Holds a constant version string and a single shared instance, while the constructor remains
 * public.
 */
package http;

import ke.l_2;

public final class Version {

	public Version() {
	}

	/**
	 * The current version string.
	 */
	@l_2
	public static final String VERSION = "4.10.0";

	@l_2
	public static final Version INSTANCE = new Version();
}
