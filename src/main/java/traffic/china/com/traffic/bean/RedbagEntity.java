/*
 * Holds one order the server returns when a red packet is placed: its name, order number, price
 * and detail. Every field is a String, price included, so any number parsing is left to whoever
 * reads it.
 */
package traffic.china.com.traffic.bean;

/**
 * 发红包下单返回的订单
 */
public class RedbagEntity {

    private String name;
    private String order;
    private String price;
    private String detail;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
