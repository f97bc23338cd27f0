/*
 * Gson bean for the order a recharge request creates; snake_case keys such as order_no and
 * pay_price keep their underscores in the accessors.
 */
package traffic.china.com.traffic.bean;

/**
 * 下单返回的订单：在线充值读 price，区域特价读 pay_price 和 name
 */
public class RechargeBackEntivity {

    private String order_no;
    /**
     * price and pay_price are separate keys, and Gson leaves any key the reply lacks as null.
     */
    private String price;
    private String detail;
    private String pay_price;
    private String name;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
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

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
