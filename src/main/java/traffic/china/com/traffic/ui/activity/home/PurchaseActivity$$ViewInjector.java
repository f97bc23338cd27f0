/*
 * Binds the eight purchase-screen views from the layout into PurchaseActivity's fields, and reset
 * clears them again. inject must run after the content view exists, because every lookup goes
 * through the finder on source.
 */
package traffic.china.com.traffic.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class PurchaseActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted field description if the id is absent. The
   * result is cast to the field's declared widget type, so a layout that uses a different widget
   * class for one of these ids fails here with a cast error.
   */
  public static void inject(ButterKnife.Finder finder, final PurchaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.purchase_image, "field 'purchaseImage'");
    target.purchaseImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.purchase_name, "field 'purchaseName'");
    target.purchaseName = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchase_price, "field 'purchasePrice'");
    target.purchasePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchase_discount_price, "field 'purchaseDiscountPrice'");
    target.purchaseDiscountPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchase_mobile, "field 'purchaseMobile'");
    target.purchaseMobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.purchase_orange, "field 'purchaseOrange'");
    target.purchaseOrange = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchase_total_fee, "field 'purchaseTotalFee'");
    target.purchaseTotalFee = (TextView) view;
    view = finder.findRequiredView(source, R.id.purchase_topay, "field 'purchaseTopay'");
    target.purchaseTopay = (Button) view;
  }

  /**
   * Nulls exactly the eight fields that inject assigned, so the views are no longer held by the
   * activity.
   */
  public static void reset(PurchaseActivity target) {
    target.purchaseImage = null;
    target.purchaseName = null;
    target.purchasePrice = null;
    target.purchaseDiscountPrice = null;
    target.purchaseMobile = null;
    target.purchaseOrange = null;
    target.purchaseTotalFee = null;
    target.purchaseTopay = null;
  }
}
