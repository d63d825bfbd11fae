/*
 * Maps each COPPA setting to a nullable Boolean, with null standing for the unset state.
 */
package consent;

import ke.m;

public enum CoppaStatus {
    COPPA_ENABLED(true),
    COPPA_DISABLED(false),
    COPPA_NOTSET(null);

    @m
    private final Boolean value;

    CoppaStatus(Boolean value) {
        this.value = value;
    }

    @m
    public final Boolean getValue() {
        return this.value;
    }
}
