package com.pritetor.retrospect.Util;

/**
 * Every address is joined to URLHOST once, when the class loads, so changing URLHOST later does
 * not move the other addresses. The fields are not final and can be reassigned one by one.
 * IMAGE_URL gets no value in this class. To point the whole app at another server, set the system
 * property retrospect.urlhost (URLHOST's value) before anything touches this class.
 */
public class DefineUtil {
    /**
     * 接口统一用到的地址
     */
    public static String URLHOST = System.getProperty("retrospect.urlhost", "https://api.service.example/index.php/");
    /**
     * 登录
     */
    public static String LOGIN = URLHOST+"user/login";
    /**
     * 注册
     */
    public static String REGISTER = URLHOST+"user/register";
    /**
     * 图片上传
     */
    public static String UPLOAD_IMAGE = URLHOST+"user/updateHead";
    /**
     * 图片地址
     */
    public static String IMAGE_URL;
    /**
     * 忘记密码
     */
    public static String FORGET_PASSWORD = URLHOST+"user/forgetpwd";
    /**
     * 修改密码接口
     */
    public static String MODIFY_PASSWORD = URLHOST+"user/changepwd";
    /**
     * 签到
     */
    public static String SIGN = URLHOST+"user/sign";
    /**
     * 保存个人信息
     */
    public static String UPDATE_PERINFO = URLHOST+"user/upload";
    /**
     * 流转，播种记录
     */
    public static String FLOW = URLHOST+"sign/record";
    /**
     * 扫码，展示信息
     */
    public static String SCAN_SHOW = URLHOST+"scan/show";
    /**
     * 通过用户id获取通知列表
     */
    public static String GETPUSH = URLHOST+"user/getpush";
    /**
     * 通知推送记录详细信息
     */
    public static String GETPUSH_DETAIL = URLHOST+"user/getPushDetail";
    /**
     * 问题
     */
    public static String QUESTION = URLHOST+"user/question";
    /**
     * 微信登录
     */
    public static String WECHAT_LGON = URLHOST+"wechat/login";
    /**
     * 填写手机号绑定微信
     */
    public static String WECHAT_MOBILE = URLHOST+"wechat/mobile";
    /**
     * 企业连接
     */
    public static String CONNECT = URLHOST+"user/connect";
    /**
     * 物料检测记录
     */
    public static String GOODS_INFO = URLHOST+"scan/record";
    /**
     * 批次检测记录
     */
    public static String GOODS_MATERIA = URLHOST+"scan/material";
    /**
     * 获取节点
     */
    public static String GOODS_GETNODE = URLHOST+"scan/getNode";
    /**
     * 节点详细信息
     */
    public static String GOODS_DETAIL = URLHOST+"scan/getNodeDetail";
    /**
     * 获取用户信息
     */
    public static String GETUSERINFO = URLHOST+"user/getUserInfo";
    /**
     * 版本更新检测
     */
    public static String UPDATE = URLHOST+"check/getCode";
    /**
     * 其他用户扫码记录
     */
    public static String OTHER_RECORD = URLHOST+"scan/most";
    /**
     * 其他用户商品扫码id
     */
    public static String ALL_ID = URLHOST+"scan/mostid";
    /**
     * 第三方购买页面
     */
    public static String THRID_BUY = URLHOST+"scan/buygood";
    /**
     * 删除扫码记录
     */
    public static String DELETE_RECORD = URLHOST+"scan/delrec";
    /**
     * 发送短信验证码
     */
    public static String SMS_CODE = URLHOST+"user/getAuth";
    /**
     * 微信发送短信验证码
     */
    public static String WECHAT_SMS_CODE = URLHOST+"wechat/getAuth";
    /**
     * 首页图片接口
     */
    public static String HOME_PIC = URLHOST+"user/getpic";
    /**
     * 批次种子
     */
    public static String BATCH_LIST = URLHOST+"scan/getUpMaterial";

}
