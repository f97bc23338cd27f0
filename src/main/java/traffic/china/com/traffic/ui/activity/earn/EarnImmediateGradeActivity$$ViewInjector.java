/*
 * Binds the rating screen's four views into EarnImmediateGradeActivity and nulls them in reset.
 * The four views are the rating bar, the submit button, the result text and the opinion field.
 * Each lookup is required and cast, so a missing id or another widget class fails during inject.
 */
package traffic.china.com.traffic.ui.activity.earn;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import traffic.china.com.traffic.R;

public class EarnImmediateGradeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EarnImmediateGradeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = (RatingBar) view;
    view = finder.findRequiredView(source, R.id.me_get_flow, "field 'meGetFlow'");
    target.meGetFlow = (Button) view;
    view = finder.findRequiredView(source, R.id.show_text, "field 'showText'");
    target.showText = (TextView) view;
    view = finder.findRequiredView(source, R.id.input_opinion_edt, "field 'inputOpinionEdt'");
    target.inputOpinionEdt = (EditText) view;
  }

  public static void reset(EarnImmediateGradeActivity target) {
    target.ratingbar = null;
    target.meGetFlow = null;
    target.showText = null;
    target.inputOpinionEdt = null;
  }
}
