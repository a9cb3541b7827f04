package com.privatra.wygdx.mi;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name string the app declares, kept as one constant.
         */
        public static final String TT_PANGOLIN = "com.hs.hz2.mi.openadsdk.permission.TT_PANGOLIN";
    }
}
