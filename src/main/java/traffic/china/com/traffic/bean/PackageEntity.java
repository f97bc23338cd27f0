/*
 * Holds one package offer: an id, a size text such as 50M, a type id, three price values, a type,
 * a path and a recommendation flag. Only p_prices is numeric; every other field is a String with a
 * plain getter and setter. toString lists all nine fields.
 */
package traffic.china.com.traffic.bean;

public class PackageEntity {

    /**
     * id : 1
     * size : 50M
     * tid : 1
     * p_prices : 9.0
     * y_prices : 7.0
     * p_price : 9.0
     * is_advise : 1
     */

    private String id;
    private String size;
    private String tid;
    /**
     * p_prices is a double, but its near-namesake p_price and y_prices are Strings. The sample
     * gives both p_prices and p_price as 9.0, so the same figure is read through different types
     * depending on which accessor is used.
     */
    private double p_prices;
    private String type;
    private String y_prices;
    private String p_price;
    private String path;
    /**
     * The recommendation flag is text, like "1" in the sample, so tests on it compare strings
     * rather than booleans or ints.
     */
    private String is_advise;

    /**
     * The output opens with a bare brace and no class name, and quotes every field except the
     * double p_prices.
     */
    @Override
    public String toString() {
        return "{" +
                "id='" + id + '\'' +
                ", size='" + size + '\'' +
                ", tid='" + tid + '\'' +
                ", p_prices=" + p_prices +
                ", type='" + type + '\'' +
                ", y_prices='" + y_prices + '\'' +
                ", p_price='" + p_price + '\'' +
                ", path='" + path + '\'' +
                ", is_advise='" + is_advise + '\'' +
                '}';
    }

    public String getIs_advise() {
        return is_advise;
    }

    public void setIs_advise(String is_advise) {
        this.is_advise = is_advise;
    }

    public String getP_price() {
        return p_price;
    }

    public void setP_price(String p_price) {
        this.p_price = p_price;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getY_prices() {
        return y_prices;
    }

    public void setY_prices(String y_prices) {
        this.y_prices = y_prices;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSize() {

        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public double getP_prices() {
        return p_prices;
    }

    public void setP_prices(double p_prices) {
        this.p_prices = p_prices;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
