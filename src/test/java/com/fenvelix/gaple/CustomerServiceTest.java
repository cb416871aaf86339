package com.fenvelix.gaple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.AgentInfo;

import org.junit.Test;

public class CustomerServiceTest extends GapleTestBase {

    @Test
    public void loginThenOpenTheChatScreen() {
        AndroidApi.customerLogin(7);
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        // Already logged in, so connectionCustomer only opens the chat screen, titled Gaple.
        AndroidApi.connectionCustomer();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntentBuilder.ACTION_CHAT, chat.getAction());
        assertEquals("Gaple", chat.getStringExtra(IntentBuilder.EXTRA_TITLE));

        ChatClient.getInstance().logout(true, null);
        AndroidApi.connectionCustomer(); // logs in first, then opens
        assertTrue(ChatClient.getInstance().isLoggedInBefore());
        assertEquals(IntentBuilder.ACTION_CHAT, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void outLoginEndsTheCustomerServiceLogin() {
        AndroidApi.customerLogin(8);
        AndroidApi.outLogin();
        assertFalse(ChatClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void agentNickAndAvatar() {
        // initCustom sets the profile provider read next.
        CmgameApplication.getInstance().initCustom();
        UIProvider.UserProfileProvider provider = UIProvider.getInstance().getUserProfileProvider();
        ImageView avatar = new ImageView(activity);
        TextView nick = new TextView(activity);

        provider.setNickAndAvatar(activity, new Message(Message.Direct.RECEIVE, new AgentInfo("Ann", "//img/a.png")), avatar, nick);
        idle(); // Glide starts its requests once its fragment has started
        assertEquals("Ann", nick.getText().toString());
        assertNotNull(avatar.getTag()); // Glide's request
        // The icons drawable stays in place while Glide loads.
        assertEquals(R.drawable.icons, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertTrue(logs("Gaple", "头像：").contains("http://img/a.png"));

        ImageView plain = new ImageView(activity);
        provider.setNickAndAvatar(activity, new Message(Message.Direct.RECEIVE, new AgentInfo("Bob", null)), plain, nick);
        // Without an avatar URL no Glide request is made; only the icons placeholder is set.
        assertNull(plain.getTag());
        assertEquals(R.drawable.icons, shadowOf(plain.getDrawable()).getCreatedFromResId());

        // A sent message with no agent shows hd_default_avatar instead.
        provider.setNickAndAvatar(activity, new Message(Message.Direct.SEND, null), plain, nick);
        assertEquals(R.drawable.hd_default_avatar, shadowOf(plain.getDrawable()).getCreatedFromResId());
    }
}
