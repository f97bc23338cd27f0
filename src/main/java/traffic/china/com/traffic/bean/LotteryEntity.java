package traffic.china.com.traffic.bean;

/**
 * Holds a draw result as two int codes and a message. In the field comment's sample, both codes
 * are -1 and the message means no prize. toString prints all three.
 */
public class LotteryEntity {

    /**
     * status : -1
     * liwu : -1
     * info : 未中奖
     */

    private int status;
    private int liwu;
    private String info;

    @Override
    public String toString() {
        return "LotteryEntity{" +
                "status=" + status +
                ", liwu=" + liwu +
                ", info='" + info + '\'' +
                '}';
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLiwu() {
        return liwu;
    }

    public void setLiwu(int liwu) {
        this.liwu = liwu;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
