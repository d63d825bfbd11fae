/*
 * Pairs each opt-in state with the lowercase string getValue returns, such as "opted_in" for
 * OPT_IN.
 */
package consent;

import ke.l_2;

public enum OptInState {
    UNKNOWN("unknown"),
    OPT_IN("opted_in"),
    OPT_OUT("opted_out");

    @l_2
    private final String value;

    OptInState(String value) {
        this.value = value;
    }

    @l_2
    public final String getValue() {
        return this.value;
    }
}
