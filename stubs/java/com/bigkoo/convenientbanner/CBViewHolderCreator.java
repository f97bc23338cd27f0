/*
 * Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: a small
 * banner on the support ViewPager with the members the app calls.
 */
package com.bigkoo.convenientbanner;

/**
 * Makes one page holder per page.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
