/*
 * Builds the intro guide. initialized() turns each image resource id from the model into a
 * full-size, center-cropped ImageView and hands the list to the view. onGuideComplete sends the
 * user to the home page.
 */
package traffic.china.com.traffic.presenter.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import traffic.china.com.traffic.model.GuideModel;
import traffic.china.com.traffic.model.impl.GuideModelImpl;
import traffic.china.com.traffic.presenter.GuidePresenter;
import traffic.china.com.traffic.view.GuideView;

public class GuidePresenterImpl implements GuidePresenter {
    Context context = null;
    GuideView guideView = null;
    GuideModel guideModel = null;

    public GuidePresenterImpl(Context context, GuideView guideView) {
        this.context = context;
        this.guideView = guideView;
        guideModel = new GuideModelImpl();
    }

    @Override
    public void initialized() {
        // Each int is used as a drawable resource id for setImageResource, and the pages follow
        // the array order.
        int page[] = guideModel.getGuidePages();
        List<View> pageViews = new ArrayList<>();
        for (int i : page) {
            // The stored context must be non-null here, because each ImageView is built from it.
            ImageView imageView = new ImageView(context);
            // MATCH_PARENT in both directions combined with CENTER_CROP fills the page, cropping
            // the edges instead of leaving bars when the image ratio differs.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(i);
            pageViews.add(imageView);
        }
        guideView.initPageViews(pageViews);
    }

    @Override
    public void onGuideComplete() {
        guideView.navigateToHomePage();
    }
}
