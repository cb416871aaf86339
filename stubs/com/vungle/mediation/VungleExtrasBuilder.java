// Stand-in for the Vungle mediation adapter: packs placements and the sound flag in a Bundle.
package com.vungle.mediation;

import android.os.Bundle;

public class VungleExtrasBuilder {
    private final String[] placements;
    private boolean sound;

    public VungleExtrasBuilder(String[] placements) {
        this.placements = placements;
    }

    public VungleExtrasBuilder setSoundEnabled(boolean enabled) {
        sound = enabled;
        return this;
    }

    public Bundle build() {
        Bundle b = new Bundle();
        b.putStringArray("placements", placements);
        b.putBoolean("soundEnabled", sound);
        return b;
    }
}
