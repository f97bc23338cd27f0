/*
 * Holds fifteen settings values, every one a String with a plain getter and setter and no checking
 * or conversion, so any parsing into numbers is left to callers.
 */
package traffic.china.com.traffic.bean;

public class SettingEntity {

    /**
     * Every field stays null until its setter runs, so any getter can return null for a value that
     * was never supplied.
     */
    private String id;
    private String percentage;
    private String flowpercentage;
    private String imagepath;
    private String mobile;
    private String webchat;
    private String personalagent;
    private String beagentnumber;
    private String beagentpackage;
    private String checkversion;
    private String userprotocal;
    private String helper;
    private String companyagent;
    /**
     * These are kept as text like the rest, so "0.5" and "0.50" compare unequal as Strings; parse
     * them before comparing.
     */
    private String moneyflowchange;
    private String flowbankrate;

    /**
     * Setters store the argument as given, including null or an empty string; nothing is trimmed
     * or validated, and a later call simply overwrites the earlier value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setFlowpercentage(String flowpercentage) {
        this.flowpercentage = flowpercentage;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setWebchat(String webchat) {
        this.webchat = webchat;
    }

    public void setPersonalagent(String personalagent) {
        this.personalagent = personalagent;
    }

    public void setBeagentnumber(String beagentnumber) {
        this.beagentnumber = beagentnumber;
    }

    public void setBeagentpackage(String beagentpackage) {
        this.beagentpackage = beagentpackage;
    }

    public void setCheckversion(String checkversion) {
        this.checkversion = checkversion;
    }

    public void setUserprotocal(String userprotocal) {
        this.userprotocal = userprotocal;
    }

    public void setHelper(String helper) {
        this.helper = helper;
    }

    public void setCompanyagent(String companyagent) {
        this.companyagent = companyagent;
    }

    public void setMoneyflowchange(String moneyflowchange) {
        this.moneyflowchange = moneyflowchange;
    }

    public void setFlowbankrate(String flowbankrate) {
        this.flowbankrate = flowbankrate;
    }

    /**
     * Getters hand back the stored reference directly; since String is immutable, callers cannot
     * alter the entity through the returned value.
     */
    public String getId() {
        return id;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getFlowpercentage() {
        return flowpercentage;
    }

    public String getImagepath() {
        return imagepath;
    }

    public String getMobile() {
        return mobile;
    }

    public String getWebchat() {
        return webchat;
    }

    public String getPersonalagent() {
        return personalagent;
    }

    public String getBeagentnumber() {
        return beagentnumber;
    }

    public String getBeagentpackage() {
        return beagentpackage;
    }

    public String getCheckversion() {
        return checkversion;
    }

    public String getUserprotocal() {
        return userprotocal;
    }

    public String getHelper() {
        return helper;
    }

    public String getCompanyagent() {
        return companyagent;
    }

    public String getMoneyflowchange() {
        return moneyflowchange;
    }

    public String getFlowbankrate() {
        return flowbankrate;
    }
}
