// Stand-in for XBanner's Transformer (com.stx.xhb.xbanner.transformers.Transformer): the page
// animations a banner can use. Default is the pager's own sideways slide, so it needs no transformer.
package com.stx.xhb.xbanner.transformers;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    Default(null);

    private final ViewPager.PageTransformer pageTransformer;

    Transformer(ViewPager.PageTransformer pageTransformer) {
        this.pageTransformer = pageTransformer;
    }

    /** The transformer to install on the pager, null for the pager's own slide. */
    public ViewPager.PageTransformer getPageTransformer() {
        return pageTransformer;
    }
}
