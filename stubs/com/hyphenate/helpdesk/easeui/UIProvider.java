// Stand-in for the Hyphenate helpdesk SDK: holds the provider of chat-screen nicks and avatars.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;
import com.hyphenate.chat.Message;

public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();
    private UserProfileProvider provider;

    public static UIProvider getInstance() { return INSTANCE; }
    public void init(Context c) { provider = null; }
    public void setUserProfileProvider(UserProfileProvider p) { provider = p; }
    public UserProfileProvider getUserProfileProvider() { return provider; }

    public interface UserProfileProvider {
        void setNickAndAvatar(Context context, Message message, ImageView userAvatarView, TextView usernickView);
    }
}
