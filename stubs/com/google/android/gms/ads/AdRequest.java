/*
 * The Builder drops every setting, whereas the real request keeps them.
 */
package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the ad SDK's ad request. */
public class AdRequest {

    /** Builds a request. */
    public static class Builder {

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
