/*
 * Integer command codes shared by the game and AndroidApi. everyThingToJava compares the incoming
 * code against these values, and JaveToCpp sends the same code back with its reply. The values
 * must stay unique, because the dispatch chain acts on the first match only.
 */
package com.fenvelix.gaple;

public class ConstDefine {


    /**
     * 通用常量
     */
    //拍照
    public static final int PICK_IMG = 10000;

    //上传头像
    public static final int UPLOADING_HEAD = 10001;

    //环信登录
    public static final int CMD_JTC_CHAT_LOGIN = 30000;

    //环信登出
    public static final int CMD_JTC_CHAT_EXIT = 30001;

    //发送好友消息
    public static final int CMD_JTC_CHAT_SEND_MSG = 30002;

    //查询后台聊天记录
    public static final int CMD_CTJ_CHAT_CHAT_RECORD= 30008;

    //删除好友聊天记录
    public static final int CMD_CTJ_CHAT_CHAT_DELETE= 30009;

    //广告加载,包括开屏
    public static final int LOAD_ADVERTISEMENT = 40000;
    //广告播放
    public static final int PLAY_ADVERTISEMENT = 40001;
    //分享
    public static final int SHARE_LINK = 40002;
    //复制
    public static final int COPY_CONTENT = 40003;
    //渠道
    public static final int CHANNEL = 40004;
    //渠道登录
    public static final int CHANNEL_LOGIN = 40005;
    //保存图片到相册
    public static final int SAVE_PICTURE = 40006;
    //键盘升起和关闭
    public static final int INPUT_ATTACH_WITH_IME = 40007;
    /**
     * Both keyboard codes lead to the same navigation-bar hiding in everyThingToJava.
     */
    public static final int INPUT_DETACH_WITH_IME = 40008;
    //退出登录
    public static final int EXIT_APP = 50000;
    //关闭广告
    public static final int CLOSE_ADVERTISEMENT = 40009;

    //用户登录(总登录)
    public static final int USER_LOGIN = 40010;
    //用户登录的环信id(客服主动接受消息)
    public static final int CMD_JTC_CHAT_RECV_MSG= 30015;

    //客服添加自定义角色
    public static final int CMD_JTC_CHAT_ADD_ROLE= 30014;

    //查询语言信息
    public static final int USER_LANGUAGE = 40011;
    //查询国旗信息
    public static final int NATIONAL_FLAG = 40020;

    //打点第 5 次启用游戏
    public static final int USER_STARTGAME_FIVE_TIMES = 40012;
    //广告id
    public static final int ADVERT_ID = 40017;
    //bugly上报异常
    public static final int BUGLY_PR = 40018;
    //bugly登录成功
    public static final int LOGIN_SUCCESS = 40019;


}
