/*
 * Holds one permission-name string constant in a nested holder class, for code references.
 */
package com.zalnorel.fb.video.downloader;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.zalnorel.video.downloader.permission.C2D_MESSAGE";
    }
}
