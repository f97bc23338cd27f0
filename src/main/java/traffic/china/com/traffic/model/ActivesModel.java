/*
 * Declares one call that starts loading activity data, tagged by a request code.
 */
package traffic.china.com.traffic.model;

public interface ActivesModel {
    void  loadActivitys(String requestCode);
}
