package testing;

import com.android.billingclient.api.BillingClient;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Hands the app FakeBillingClient, in tests that name this shadow (with the billing package instrumented). */
@Implements(BillingClient.Builder.class)
public class ShadowBillingClientBuilder {
    @Implementation
    protected BillingClient build() {
        return new FakeBillingClient();
    }
}
