/*
 * Holds three values whose samples appear in the field comment: two amounts kept as strings and a
 * rate held as a number.
 */
package traffic.china.com.traffic.bean;

public class FullExtractEntity {
    /**
     * takemoney : 600
     * flowbank : 500
     * takerate : 0.1
     */

    private String takemoney;
    private String flowbank;
    /**
     * Unlike the two string fields, takerate is a double, so a sample such as 0.1 arrives already
     * numeric and defaults to 0.0 when unset.
     */
    private double takerate;

    public String getTakemoney() {
        return takemoney;
    }

    public void setTakemoney(String takemoney) {
        this.takemoney = takemoney;
    }

    public String getFlowbank() {
        return flowbank;
    }

    public void setFlowbank(String flowbank) {
        this.flowbank = flowbank;
    }

    public double getTakerate() {
        return takerate;
    }

    public void setTakerate(double takerate) {
        this.takerate = takerate;
    }
}
