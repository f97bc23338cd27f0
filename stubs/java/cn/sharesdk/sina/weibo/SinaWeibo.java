/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: nothing is shared from here.
 */
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
