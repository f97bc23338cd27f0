/*
 * Describes one regional special-price package by fid, size and two prices, y_prices and p_prices.
 * All four are Strings behind plain getters and setters whose names keep the fields' underscores.
 */
package traffic.china.com.traffic.bean;

/**
 * 区域特价套餐
 */
public class SpecialPriceEntity {

    private String fid;
    private String size;
    private String y_prices;
    private String p_prices;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getY_prices() {
        return y_prices;
    }

    public void setY_prices(String y_prices) {
        this.y_prices = y_prices;
    }

    public String getP_prices() {
        return p_prices;
    }

    public void setP_prices(String p_prices) {
        this.p_prices = p_prices;
    }
}
