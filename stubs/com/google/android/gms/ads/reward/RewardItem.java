// Stand-in for Google's mobile ads SDK: the reward a watched video grants.
package com.google.android.gms.ads.reward;

public class RewardItem {
    private final String type;
    private final int amount;

    public RewardItem(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
