/*
 * Sets up the only screen: one FrameLayout holding the game view and a banner, with the banner
 * added second so it draws over the game. The ad is requested once, in onCreate. After that the
 * banner only switches between VISIBLE and GONE through the two MyAdListener callbacks, which
 * expect onCreate to have set adView.
 */
package com.quanenex.findacat2;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The start: DrawView fills the screen and the banner sits at the bottom centre above it.
 * DrawView shows or hides the banner through MyAdListener on every frame.
 */
public class MainActivity extends Activity implements MyAdListener {

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        // Child 0 must stay the game view and child 1 the banner, because the tests' Player finds
        // them by these indexes.
        layout.addView(new DrawView(this));

        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        layout.addView(adView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        adView.loadAd(new AdRequest.Builder().build());

        setContentView(layout);
    }

    @Override
    public void hideBannerAd() {
        adView.setVisibility(View.GONE);
    }

    @Override
    public void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
    }
}
