/*
 * Declares one call that returns the guide page identifiers as an int array.
 */
package traffic.china.com.traffic.model;

public interface GuideModel {
    int[] getGuidePages();
}
