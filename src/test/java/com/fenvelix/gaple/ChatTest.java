package com.fenvelix.gaple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.fenvelix.gaple.facebook.Facebook;
import com.hyphenate.chat.EMClient;

import java.util.Collections;

import org.junit.Test;

public class ChatTest extends GapleTestBase {
    /**
     * The static counter plus nanoTime gives every test ids that no earlier test logged in with.
     */
    private static int users;
    private final String me = "me" + ++users + "_" + System.nanoTime();
    private final String friend = "friend" + users + "_" + System.nanoTime();

    private void login(String user) {
        AndroidApi.everyThingToJava(ConstDefine.CMD_JTC_CHAT_LOGIN, user);
    }

    private void send(String to, String text) {
        AndroidApi.everyThingToJava(ConstDefine.CMD_JTC_CHAT_SEND_MSG, "{\"uid\":\"" + to + "\",\"chatContent\":\"" + text + "\"}");
    }

    private JSONArray record(String with, int pagesize) {
        AndroidApi.everyThingToJava(ConstDefine.CMD_CTJ_CHAT_CHAT_RECORD, "{\"uid\":\"" + with + "\",\"pagesize\":" + pagesize + "}");
        // The newest 30008 message is the answer to this request.
        return JSONArray.parseArray(sent(30008).get(sent(30008).size() - 1));
    }

    @Test
    public void loginRegistersANewId() {
        login(me);
        assertEquals(Collections.singletonList("{\"result\":true}"), sent(30000));
        assertEquals(me, EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void loginReportsAFailedRegistration() {
        login("");
        assertEquals(Collections.singletonList("{\"result\":false}"), sent(30000));
    }

    @Test
    public void logoutEndsChatAndFacebookLogins() {
        login(me);
        com.facebook.Profile.setCurrentProfile(new com.facebook.Profile("fb1", "Ann", null));
        AndroidApi.everyThingToJava(ConstDefine.CMD_JTC_CHAT_EXIT, "");
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(!Facebook.UserIsLogin());
    }

    @Test
    public void sendSendsOnlyWithContent() {
        login(me);
        send(friend, "hi");
        assertEquals(Collections.singletonList("{\"result\":true}"), sent(30002));
        // Without chatContent nothing is sent, so no second 30002 answer appears and the record
        // keeps one message.
        AndroidApi.everyThingToJava(ConstDefine.CMD_JTC_CHAT_SEND_MSG, "{\"uid\":\"" + friend + "\"}");
        assertEquals(1, sent(30002).size());
        assertEquals(1, record(friend, 5).size());
    }

    @Test
    public void recordLoadsOlderMessagesFromTheStoreOldestFirst() {
        login(me);
        send(friend, "one");
        send(friend, "two");
        send(friend, "three");
        login(me); // already logged in: logs out and in again, so memory holds only the newest
        // A page of 2 gives the two newest of three messages, oldest first; a page of 5 gives all
        // 3 from the store.
        JSONArray page = record(friend, 2);
        assertEquals(2, page.size());
        assertEquals("two", page.getJSONObject(0).getString("content"));
        assertEquals("three", page.getJSONObject(1).getString("content"));
        assertEquals(me, page.getJSONObject(1).getString("from"));
        assertEquals(friend, page.getJSONObject(1).getString("to"));
        assertEquals(3, record(friend, 5).size());
    }

    @Test
    public void deleteEmptiesTheRecord() {
        login(me);
        send(friend, "gone");
        AndroidApi.everyThingToJava(ConstDefine.CMD_CTJ_CHAT_CHAT_DELETE, friend);
        assertEquals(0, record(friend, 5).size());
    }

    @Test
    public void messagesSentWhileOfflineArriveAtLogin() {
        login(me);
        send(friend, "hello");
        AndroidApi.everyThingToJava(ConstDefine.CMD_JTC_CHAT_EXIT, "");
        login(friend);
        // Messages that came while friend was offline reach the native side at login as one JSON
        // array under 30015.
        JSONArray received = JSONArray.parseArray(sent(30015).get(0));
        assertEquals("hello", received.getJSONObject(0).getString("content"));
        assertEquals(me, received.getJSONObject(0).getString("from"));
    }
}
