package com.google.android.gms.ads;

import android.os.Bundle;

/** Stand-in for the ad SDK's ad request. */
public class c_2 {

    /** Builds a request. */
    public static class a_2 {

        public a_2 a(boolean flag) {
            return this;
        }

        public a_2 a(Class<?> adapter, Bundle extras) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
