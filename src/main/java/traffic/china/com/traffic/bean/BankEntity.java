/*
 * Gson bean for the traffic bank figures; each field mirrors a JSON key and holds the server's
 * text unparsed.
 */
package traffic.china.com.traffic.bean;

/**
 * 流量银行：利率、昨日收益、累计收益、余额
 */
public class BankEntity {

    /**
     * Kept as strings, so a key missing from the reply leaves null rather than zero.
     */
    private String flowbankrate;
    private String addflow;
    private String allAddFlow;
    private String packagesize;

    public String getFlowbankrate() {
        return flowbankrate;
    }

    public void setFlowbankrate(String flowbankrate) {
        this.flowbankrate = flowbankrate;
    }

    public String getAddflow() {
        return addflow;
    }

    public void setAddflow(String addflow) {
        this.addflow = addflow;
    }

    public String getAllAddFlow() {
        return allAddFlow;
    }

    public void setAllAddFlow(String allAddFlow) {
        this.allAddFlow = allAddFlow;
    }

    public String getPackagesize() {
        return packagesize;
    }

    public void setPackagesize(String packagesize) {
        this.packagesize = packagesize;
    }
}
