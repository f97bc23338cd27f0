/*
 * Declares one call that fetches common data, tagged by a request code.
 */
package traffic.china.com.traffic.model;

public interface BaseModel {
   void  getCommonData(String requestCode);
}
