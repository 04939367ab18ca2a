package com.lordalor.artbook.student.constant;

/**
 * 普通服务器地址
 */
public class Url {
    /**
     * 外网域名
     */
    public static final String IP = "https://app.example/";
    /**
     * 七牛云默认域名
     */
    public static final String IP_QINIU = "http://cdn.app.example/";

    /**
     * 注册
     */
    public static final String REGISTER
            = IP + "user/login/register";
    /**
     * 短信验证码
     */
    public static final String SMS_CODE
            = IP + "user/login/msg";
    /**
     * 验证码登录
     */
    public static final String VERIFY_CODE_LOGIN
            = IP + "user/login/codeLogin";
    /**
     * 密码登录
     */
    public static final String PASSWORD_LOGIN
            = IP + "user/login/passwordLogin";

    /**
     * 微信登录回调
     */
    public static final String WECHAT_LOGIN
            = IP + "user/login/wx/callback";

    /**
     * 绑定手机号
     */
    public static final String BIND_TELEPHONE
            = IP + "user/login/wx/login";

    /**
     * 字典表
     */
    public static final String SYSTEM_DICT
            = IP + "user/system/dict";

    /**
     * 查询所有年级学校
     */
    public static final String SELECT_SCHOOL
            = IP + "user/system/school";

    /**
     * 启动广告页
     */
    public static final String BANNER
            = IP + "user/advert/get";

    /**
     * 意见反馈
     */
    public static final String FEEDBACK
            = IP + "user/system/advise";

    /**
     * 帮助与问题
     */
    public static final String HELP_QUESTION
            = IP + "user/system/question";

    /**
     * 老师授课列表
     */
    public static final String TEACHER_LIST
            = IP + "user/teacher/list";

    /**
     * 加入班级
     */
    public static final String JOIN_CLASS
            = IP + "user/teacher/joinClass";

    /**
     * 修改密码
     */
    public static final String CHANGE_PASSWORD
            = IP + "user/user/updatePassword";

    /**
     * 修改手机号码
     */
    public static final String CHANGE_TELEPHONE
            = IP + "user/user/updatePhone";

    /**
     * 注销账户
     */
    public static final String DESTROY_ACCOUNT
            = IP + "user/user/delete";

    /**
     * 各个模块校验是否有新消息
     */
    public static final String UNREAD_COUNT
            = IP + "user/message/unReadCount";

    /**
     * 二级页面新消息读取
     */
    public static final String READ_MESSAGE
            = IP + "user/message/read";

    /**
     * 获取系统消息
     */
    public static final String SYSTEM_MESSAGE
            = IP + "user/message/system";

    /**
     * 获取七牛云token
     */
    public static final String QINIU_TOKEN
            = IP + "user/file/getToken";

    /**
     * 保存修改图片/基本信息
     */
    public static final String SAVE_USERINFO
            = IP + "user/user/update";

    /**
     * 用户信息
     */
    public static final String USERINFO
            = IP + "user/user/getInfo";

    /**
     * 其他人的用户信息
     */
    public static final String OTHER_USERINFO
            = IP + "user/team/info";

    /**
     * 提交作品
     */
    public static final String SUBMIT_OPUS
            = IP + "user/work/save";

    /**
     * 作品点赞
     */
    public static final String SUPPORT_OPUS
            = IP + "user/work/like";

    /**
     * 我的作品列表
     */
    public static final String MY_OPUS_LIST
            = IP + "user/work/selfList";

    /**
     * 查询作品评论（带用户名）
     */
    public static final String OPUS_DETAIL
            = IP + "user/work/getReview";

    /**
     * 申请评论
     */
    public static final String APPLY_COMMENT
            = IP + "user/work/apply";
    /**
     * 已读评论
     */
    public static final String READ_COMMENT
            = IP + "user/work/readReview";

    /**
     * 最新作品点赞排行
     */
    public static final String BEST_OPUS
            = IP + "user/work/list";

    /**
     * 邀请方队列
     */
    public static final String MY_TEAM
            = IP + "user/team/list";

    /**
     * 上架套餐列表
     */
    public static final String GOOD_LIST
            = IP + "user/product/store";

    /**
     * 微信支付
     */
    public static final String WECHAT_PAY
            = IP + "user/order/wxPay";
    /**
     * 支付宝支付
     */
    public static final String ALI_PAY
            = IP + "user/order/aliPay";
    /**
     * 余额支付
     */
    public static final String BALANCE_PAY
            = IP + "user/order/balancePay";

    /**
     * 根据id查询套餐详情
     */
    public static final String GOOD_DETAIL
            = IP + "user/product/productDetail";

    /**
     * 我的套餐列表
     */
    public static final String MY_GOOD
            = IP + "user/bill/product";

    /**
     * 我直接邀请用户
     */
    public static final String MY_MEMBER
            = IP + "user/team/directList";

    /**
     * 好课推荐列表
     */
    public static final String COURSE
            = IP + "user/product/lesson";

    /**
     * 购买课程的章节
     */
    public static final String BUY_CHAPTER
            = IP + "user/order/lessonPay";

    /**
     * 我的课程列表
     */
    public static final String MY_COURSE
            = IP + "user/bill/lesson";

    /**
     * 好课详情
     */
    public static final String COURSE_DETAIL
            = IP + "user/product/lessonDetail";

    /**
     * 进入课程
     */
    public static final String COURSE_CHAPTER
            = IP + "user/product/lessonChapter";

    /**
     * 更新视频学习时长记录
     */
    public static final String END_VIDEO
            = IP + "user/work/endVideo";

    /**
     * 课程详情
     */
    public static final String CLASS_DETAIL
            = IP + "user/teacher/getClassById";

    /**
     * 查询章节评论
     */
    public static final String CHAPTER_COMMENT
            = IP + "user/product/getReviewDetail";

    /**
     * 初始化课程
     */
    public static final String INIT_COURSE
            = IP + "user/product/initLessonChapter";

    /**
     * 常用生僻字
     */
    public static final String STRANGE_WORDS
            = IP + "user/product/words";

    /**
     * 申请提现（现金）
     */
    public static final String APPLY_WITHDRAW
            = IP + "user/cash/apply";

    /**
     * 查询提现记录
     */
    public static final String WITHDRAW_RECORD
            = IP + "user/cash/outList";

    /**
     * 申请退款
     */
    public static final String APPLY_REFUND
            = IP + "user/bill/refund";

    /**
     * 根据区县查询所属街道
     */
    public static final String PCA_LIST
            = IP + "user/address/getCityList";

    /**
     * 获取收货地址列表
     */
    public static final String ADDRESS_LIST
            = IP + "user/address/list";

    /**
     * 获取默认收货地址
     */
    public static final String DEFAULT_ADDRESS
            = IP + "user/address/default";

    /**
     * 新增/编辑收货地址
     */
    public static final String EDIT_ADDRESS
            = IP + "user/address/save";

    /**
     * 删除收货地址
     */
    public static final String DELETE_ADDRESS
            = IP + "user/address/setDel";

    /**
     * 设置默认地址
     */
    public static final String SET_DEFAULT_ADDRESS
            = IP + "user/address/setDefault";

    /**
     * 点击用户协议
     */
    public static final String H_USER_AGREEMENT =
            IP + "service.html";
    /**
     * 点击隐私协议
     */
    public static final String H_PRIVATE_AGREEMENT =
            IP + "protect.html";
    /**
     * 点击我们的企业
     */
    public static final String H_COMPANY =
            IP + "artIndex.html";
    /**
     * 充值协议
     */
    public static final String H_RECHARGE_AGREEMENT =
            IP + "recharge.html";
    /**
     * 点击邀请海报跳转注册
     */
    public static final String H_REGISTER =
            IP + "register.html";
    /**
     * 用户邀请海报分享
     */
    public static final String H_SHARE =
            IP + "share.html";

    /**
     * 检查更新
     */
    public static final String CHECK_UPDATE =
            IP + "user/version/get";

    /**
     * 我的金币记录
     */
    public static final String COIN_BILL =
            IP + "user/bill/money";

    /**
     * 银币兑换金币
     */
    public static final String EXCHANGE_SILVER =
            IP + "user/bill/exchange";

    /**
     * 确认收货
     */
    public static final String CONFIRM_RECEIVE =
            IP + "user/bill/confirm";

    /**
     * 劳动合同
     */
    public static final String PDF_LABOR_CONTRACT =
            IP + "labor_contract.pdf";
}
