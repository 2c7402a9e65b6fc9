// Stand-in for the ads library's AdListener, which is not served here: only what the game calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when the player closes a shown ad. */
    public void onAdClosed() {
    }
}
