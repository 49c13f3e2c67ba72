/*
 * The lookup is synchronized, so concurrent first calls still load the file only once.
 */
package com.sybevio.app.sdk.framework;

import java.io.IOException;
import java.util.Properties;

/** The SDK's settings, read once from poolsdk_config.properties on the class path. */
public class PoolSdkConfig {
    private static Properties config;

    public static synchronized String getConfigByKey(String key) {
        if (config == null) {
            config = new Properties();
            try {
                config.load(PoolSdkConfig.class.getResourceAsStream("/poolsdk_config.properties"));
            } catch (IOException e) {
                // After an IOException, config stays non-null and empty, so every later lookup
                // returns null and the load is not tried again.
                PoolSdkLog.logError("" + e);
            }
        }
        return config.getProperty(key);
    }
}
