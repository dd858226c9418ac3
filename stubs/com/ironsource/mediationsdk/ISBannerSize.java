// Stand-in for the ironSource SDK's banner sizes (see IronSource in stubs/).
package com.ironsource.mediationsdk;

public enum ISBannerSize { BANNER }
