package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's platform list (Umeng share is not served): the platforms the
 * app offers, with the names the share board shows.
 */
public enum SHARE_MEDIA {
    WEIXIN("微信"),
    WEIXIN_CIRCLE("微信朋友圈"),
    WEIXIN_FAVORITE("微信收藏"),
    SINA("新浪微博"),
    QQ("QQ"),
    QZONE("QQ空间");

    private final String name;

    SHARE_MEDIA(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
