package com.sybevio.app.sdk.framework;

public class PoolSdkHelper {
    /** Set by the channel's onCreate. */
    public static boolean hasInit;
}
