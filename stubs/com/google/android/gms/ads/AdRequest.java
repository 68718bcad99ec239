package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's AdRequest, which no ad network receives here.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
