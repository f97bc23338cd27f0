/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: nothing is shared from here.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /**
     * Does nothing in this stub; ShareSDK's initSDK sets the SDK up.
     */
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
