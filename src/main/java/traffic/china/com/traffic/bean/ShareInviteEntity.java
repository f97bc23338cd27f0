/*
 * InviteFriendActivity shares this url only when the inherited status is 1.
 */
package traffic.china.com.traffic.bean;

/**
 * 分享邀请：url 为分享出去的链接
 */
public class ShareInviteEntity extends BaseEntity {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
