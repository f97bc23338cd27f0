/*
 * Returns five drawable resource ids for the guide pages, placed into a new array on each call in
 * the order ic_guide_1 to ic_guide_5.
 */
package traffic.china.com.traffic.model.impl;

import traffic.china.com.traffic.R;
import traffic.china.com.traffic.model.GuideModel;

public class GuideModelImpl implements GuideModel {

    @Override
    public int[] getGuidePages() {
        // The array size of 5 matches the five assignments below, so adding a page means changing
        // both.
        int[] pages = new int[5];
        pages[0] = R.drawable.ic_guide_1;
        pages[1] = R.drawable.ic_guide_2;
        pages[2] = R.drawable.ic_guide_3;
        pages[3] = R.drawable.ic_guide_4;
        pages[4] = R.drawable.ic_guide_5;
        return pages;
    }
}
