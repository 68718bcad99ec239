package com.anjlab.android.iab.v3;

import android.content.Context;

/**
 * Stand-in for the in-app billing library, with no store behind it: nothing is ever purchased.
 */
public class BillingProcessor {

    public BillingProcessor(Context context, String licenseKey) {
    }

    public boolean isPurchased(String productId) {
        return false;
    }
}
