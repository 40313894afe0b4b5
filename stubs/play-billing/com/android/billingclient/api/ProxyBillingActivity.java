// Stand-in for Play Billing's ProxyBillingActivity (com.android.billingclient.api), which is not served. The real
// one shows the store's purchase screen from BUY_INTENT. There is no store here: it only finishes the billing flow
// the stand-in store started (see LocalBillingService) and closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalBillingService.finishBillingFlow();
        finish();
    }
}
