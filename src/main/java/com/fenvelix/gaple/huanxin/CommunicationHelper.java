/*
 * Wraps the Hyphenate chat client for one-to-one text chat. login signs in with the id from
 * SaveCurUserConfig and loads groups and conversations. A login error with code 204 registers the
 * account first, and code 200 logs out and tries again. Login results, send results and received
 * messages go to native code through AndroidApi.JaveToCpp with ConstDefine command codes; message
 * lists are serialized by GapleJsonUtils.bean. Most members are static and share the conversation
 * and msgListener fields. onConversationInit, deleteMessage and registerState are instance methods
 * reached through the lazily created getInstance object.
 */
package com.fenvelix.gaple.huanxin;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.fenvelix.gaple.AndroidApi;
import com.fenvelix.gaple.ConstDefine;
import com.fenvelix.gaple.util.ConfigEnv;
import com.fenvelix.gaple.util.GapleJsonUtils;
import com.fenvelix.gaple.util.SaveCurUserConfig;

import java.util.List;

public class CommunicationHelper {
    /**
     * Set by registerState; both of its callbacks are empty.
     */
    EMConnectionListener connectionListener;
    /**
     * Holds the conversation last opened by onConversationInit.
     */
    public static EMConversation conversation;
    public static CommunicationHelper mHelper;
    public static EMMessageListener msgListener;

    public static CommunicationHelper getInstance() {
        if (null == mHelper) {
            mHelper = new CommunicationHelper();
        }
        return mHelper;
    }

    /**
     * 退出聊天服务器登录
     */
    public static void outlogin() {
        // Returns at once; the outcome is only logged, and nothing is sent to native code.
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                ConfigEnv.Log("等出onSuccess");
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String error) {
                ConfigEnv.Log("等出错误：" + code + "原因：" + error);
            }
        });
    }

    /**
     * 登录环信聊天服务器
     */
    public static void login() {
        // register creates the account with the same password literal, so the two must stay equal
        // for the retry after registration to work.
        EMClient.getInstance().login(SaveCurUserConfig.getIds(), "password", new EMCallBack() {
            @Override
            public void onSuccess() {
                //登录成功，加载群组和会话
                setInitLoad();
                ConfigEnv.Log("登录聊天服务器成功！");
                AndroidApi.JaveToCpp(ConstDefine.CMD_JTC_CHAT_LOGIN, GapleJsonUtils.Json(true));
            }

            @Override
            public void onError(int code, String error) {
                ConfigEnv.Log("登录聊  天服务器失败！" + code + error);
                // Each retry comes back through this same callback, so a repeated 204 or 200
                // repeats its branch; only other codes report false.
                if (code == 204) {
                    register(SaveCurUserConfig.getIds());
                } else if (code == 200) {
                    EMClient.getInstance().logout(false);
                    CommunicationHelper.login();
                } else {
                    AndroidApi.JaveToCpp(ConstDefine.CMD_JTC_CHAT_LOGIN, GapleJsonUtils.Json(false));
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }

        });
    }

    /**
     * Called after every successful login.
     */
    public static void setInitLoad() {
        // 加载所有群组和会话
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
    }

    /**
     * 注册聊天用户
     *
     * @param username 名字
     */
    public static void register(final String username) {
        // createAccount blocks and throws on failure; on success login() runs again, so the 204
        // branch ends in a second login attempt.
        try {
            //注册失败会抛出HyphenateException
            EMClient.getInstance().createAccount(username, "password");
            //登录
            login();
        } catch (HyphenateException e) {
            ConfigEnv.Log("注册失败！" + e.toString());
            e.printStackTrace();
            AndroidApi.JaveToCpp(ConstDefine.CMD_JTC_CHAT_LOGIN, GapleJsonUtils.Json(false));
        }
    }

    /**
     * 给对方发送消息
     *
     * @param UserId
     * @param message
     */
    public static void SendMessage(String UserId, String message) {
        //创建一条文本消息
        EMMessage mes = EMMessage.createTxtSendMessage(message, UserId);
        //设置消息发送的状态回调
        mes.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                ConfigEnv.Log("消息发送成功！");
                AndroidApi.JaveToCpp(ConstDefine.CMD_JTC_CHAT_SEND_MSG, GapleJsonUtils.Json(true));
            }

            @Override
            public void onError(int code, String error) {
                // For code 201 the client logs out and logs in again, but this message is not
                // resent and false is still reported.
                ConfigEnv.Log("消息发送失败！" + code + ", " + error);
                //发送失败
                if (code == 201) {
                    //重新登录
                    outlogin();
                    login();
                }
                AndroidApi.JaveToCpp(ConstDefine.CMD_JTC_CHAT_SEND_MSG, GapleJsonUtils.Json(false));
            }

            @Override
            public void onProgress(int progress, String status) {
                ConfigEnv.Log("消息发送！" + progress + ", " + status);
            }
        });
        //发送消息，回调定义的状态
        EMClient.getInstance().chatManager().sendMessage(mes);
    }

    /**
     * 创建一个chat类型Conversation
     *
     * @param isRoaming
     */
    public void onConversationInit(Boolean isRoaming, String username, int pageCount) {
        // getConversation with true creates the conversation if it does not exist; all its
        // messages are then marked read.
        ConfigEnv.Log("获取更多消息");
        conversation = EMClient.getInstance().chatManager().getConversation(username, EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        List<EMMessage> msgs;
        // When isRoaming is false nothing is sent to native code.
        if (isRoaming) {
            ConfigEnv.Log("isRoaming");
            msgs = conversation.getAllMessages();
            int msgCount = msgs != null ? msgs.size() : 0;
            ConfigEnv.Log("获取更多消息" + msgs + "-------" + msgCount + "-------" + conversation.getAllMsgCount());
            // Loads older messages only while the database holds more than memory and fewer than
            // pageCount are loaded; example: pageCount 20, 5 in memory, 40 in total loads 15
            // messages older than the first in-memory one.
            if (msgCount < conversation.getAllMsgCount() && msgCount < pageCount) {
                String msgId = null;
                if (msgs != null && msgs.size() > 0) {
                    msgId = msgs.get(0).getMsgId();
                }
                List<EMMessage> dt = conversation.loadMoreMsgFromDB(msgId, pageCount - msgCount);
                ConfigEnv.Log("例是消息 录" + GapleJsonUtils.bean(dt, msgs));
                // Sends the newly loaded older messages together with the in-memory ones in a
                // single record.
                AndroidApi.JaveToCpp(ConstDefine.CMD_CTJ_CHAT_CHAT_RECORD, GapleJsonUtils.bean(dt, msgs));
            } else {
                ConfigEnv.Log("例是消息记录dddd" + GapleJsonUtils.bean(msgs));
                AndroidApi.JaveToCpp(ConstDefine.CMD_CTJ_CHAT_CHAT_RECORD, GapleJsonUtils.bean(msgs));
            }
        }
    }

    /**
     * 删除和某个user会话，同时将该会话的消息全部清空
     */
    public void deleteMessage(String username) {
        EMClient.getInstance().chatManager().deleteConversation(username, true);
    }

    /**
     * Each call adds another listener; connectionListener keeps only the latest.
     */
    public void registerState() {
        // 注册一个监听连接状态的listener
        connectionListener = new EMConnectionListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(final int error) {
            }
        };
        EMClient.getInstance().addConnectionListener(connectionListener);
    }

    public static void addMessageListener() {
        // Each call replaces msgListener, so removeMessageListener removes only the listener added
        // last.
        msgListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                //收到消息
                ConfigEnv.Log("收到消息" + messages);
                // Only received messages are forwarded to native code; the other events below are
                // just logged.
                AndroidApi.JaveToCpp(ConstDefine.CMD_JTC_CHAT_RECV_MSG, GapleJsonUtils.bean(messages));
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                //收到透传消息
                ConfigEnv.Log("收到透传消息" + messages.toString());
            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {
                //收到已读回执
                ConfigEnv.Log("收到已读回执" + messages.toString());
            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {
                //收到已送达回执
                ConfigEnv.Log("收到已送达回执" + message.toString());
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                //消息被撤回
                ConfigEnv.Log("消息被撤回" + messages.toString());
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {
                //消息状态变动
                ConfigEnv.Log("消息状态变动" + message.toString());
            }
        };
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
    }

    /**
     * 删除消息监听
     */
    public static void removeMessageListener() {
        // msgListener is null until addMessageListener has run.
        if (msgListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        }
    }
}
