/*
 * Listens to Zilmab's IronSource banner: a successful load makes the container visible, a failed
 * load removes the banner from it on the UI thread, and the other callbacks do nothing.
 */
package applications.apke.apkapplications;

import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

final class ZilmabBannerListener implements BannerListener {

    /**
     * Used only for runOnUiThread, and held as long as the listener is.
     */
    final Zilmab activity;
    /**
     * The container Zilmab added the banner to; this listener changes its visibility and contents.
     */
    final FrameLayout bannerContainer;


    ZilmabBannerListener(final Zilmab activity, final FrameLayout bannerContainer) {
        this.activity = activity;
        this.bannerContainer = bannerContainer;
    }

    @Override
    public void onBannerAdLoaded() {
        bannerContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError error) {
        // the callback may arrive off the main thread
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                bannerContainer.removeAllViews();
            }
        });
    }

    @Override
    public void onBannerAdClicked() {
    }

    @Override
    public void onBannerAdScreenPresented() {
    }

    @Override
    public void onBannerAdScreenDismissed() {
    }

    @Override
    public void onBannerAdLeftApplication() {
    }
}
