/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: nothing is shared from here.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
