// Stand-in for Facebook's SDK: the signed-in user's profile (null when signed out).
package com.facebook;

public final class Profile {
    private static Profile current;
    private final String id;
    private final String name;
    private final String pictureUrl;

    public Profile(String id, String name, String pictureUrl) {
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
