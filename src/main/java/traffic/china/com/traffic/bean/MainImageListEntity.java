/*
 * Gson bean for one carousel image, filled from the JSON key path.
 */
package traffic.china.com.traffic.bean;

/**
 * 首页轮播图：path 为图片地址
 */
public class MainImageListEntity {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
