package com.quanenex.findacat2;

/**
 * Listener for hiding and showing the banner ad.
 *
 */
public interface MyAdListener {
    /**
     * Hides the banner ad; showBannerAd brings it back.
     */
    public void hideBannerAd();

    public void showBannerAd();
}
