// Stand-in for Facebook's SDK: an ad.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();
}
