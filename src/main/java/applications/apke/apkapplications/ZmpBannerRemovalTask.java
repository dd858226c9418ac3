/*
 * Removes every child view from the given banner container; Zmp posts it with runOnUiThread when a
 * banner load fails.
 */
package applications.apke.apkapplications;

import android.widget.FrameLayout;

final class ZmpBannerRemovalTask implements Runnable {

    final FrameLayout bannerContainer;

    ZmpBannerRemovalTask(FrameLayout bannerContainer) {
        this.bannerContainer = bannerContainer;
    }
    @Override
    public void run() {
        bannerContainer.removeAllViews();
    }
}
