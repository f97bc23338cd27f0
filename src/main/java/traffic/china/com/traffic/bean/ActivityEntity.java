/*
 * Gson bean for one discounted package offered in an activity; field names follow the JSON keys,
 * and it is Serializable so it can travel in an Intent's extras.
 */
package traffic.china.com.traffic.bean;

import java.io.Serializable;

/**
 * 活动套餐：range 0 为全国，operatortype 0 移动 / 1 联通 / 其它电信
 */
public class ActivityEntity implements Serializable {

    private String imagepath;
    private String range;
    private String operatortype;
    /**
     * Size, original price and discounted price stay as the text sent, so callers parse them
     * before doing arithmetic.
     */
    private String packagesize;
    private String packageprice;
    private String discountprice;

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getOperatortype() {
        return operatortype;
    }

    public void setOperatortype(String operatortype) {
        this.operatortype = operatortype;
    }

    public String getPackagesize() {
        return packagesize;
    }

    public void setPackagesize(String packagesize) {
        this.packagesize = packagesize;
    }

    public String getPackageprice() {
        return packageprice;
    }

    public void setPackageprice(String packageprice) {
        this.packageprice = packageprice;
    }

    public String getDiscountprice() {
        return discountprice;
    }

    public void setDiscountprice(String discountprice) {
        this.discountprice = discountprice;
    }
}
