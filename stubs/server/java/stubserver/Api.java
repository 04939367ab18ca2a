package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import stubserver.State.*;

/**
 * Part of the stand-in for the app's own backend (see BackendServer): the endpoints. Each one reads
 * its parameters (query and JSON body merged, all as strings), changes the State and returns the
 * `data` of the reply, or throws Fail with the code and message the app should get.
 */
class Api {

    static final int SUCCESS = 10200;
    static final int ERROR = 10500;
    static final int TOKEN_INVALID = 10600;
    static final int UNBIND_PHONE = 10603;
    static final int BALANCE_NOT_ENOUGH = 10701;
    static final int COMMENT_TIMES_NOT_ENOUGH = 10801;

    /** Paths the app calls without the token header. */
    private static final Set<String> PUBLIC = Set.of("user/login/msg", "user/login/register",
            "user/login/passwordLogin", "user/login/codeLogin", "user/login/wx/callback", "user/login/wx/login",
            "user/system/dict", "user/system/school", "user/system/question");

    /** A reply other than success. */
    static class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }

        Fail(int code, String message) {
            this(code, message, null);
        }
    }

    /** A list reply that also carries the top-level count (team/list). */
    static class Counted {
        final Object data;
        final long count;

        Counted(Object data, long count) {
            this.data = data;
            this.count = count;
        }
    }

    private final State s;
    private final Gson gson;
    private final SecureRandom random = new SecureRandom();
    String lastOrderId;

    Api(State s, Gson gson) {
        this.s = s;
        this.gson = gson;
    }

    Object handle(String path, Map<String, String> p, String token) {
        User me = s.userByToken(token);
        if (me == null && !PUBLIC.contains(path)) {
            throw new Fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return switch (path) {
            // ---- auth / user ----
            case "user/login/msg" -> sendSms(p);
            case "user/login/register" -> register(p);
            case "user/login/passwordLogin" -> passwordLogin(p);
            case "user/login/codeLogin" -> codeLogin(p);
            case "user/login/wx/callback" -> wechatCallback(p);
            case "user/login/wx/login" -> wechatBind(p);
            case "user/user/getInfo" -> userJson(me, null);
            case "user/user/update" -> updateUser(me, p, token);
            case "user/user/updatePhone" -> updatePhone(me, p);
            case "user/user/updatePassword" -> updatePassword(me, p);
            case "user/user/delete" -> deleteUser(me);
            case "user/team/info" -> otherUser(p);
            // ---- system ----
            case "user/system/dict" -> s.dicts.getOrDefault(str(p, "code"), List.of());
            case "user/system/school" -> State.filter(s.schools, n -> n.name.contains(str(p, "name")));
            case "user/system/question" -> s.questions;
            case "user/system/advise" -> feedback(me, p);
            case "user/version/get" -> "2".equals(str(p, "type")) ? s.appVersion : null;
            case "user/advert/get" -> State.filter(s.banners, b -> b.location == num(p, "location"));
            case "user/file/getToken" -> Map.of("token", BackendServer.uploadToken());
            // ---- address ----
            case "user/address/list" -> State.filter(s.addresses, a -> a.userId == me.id);
            case "user/address/getCityList" -> s.cities;
            case "user/address/save" -> saveAddress(me, p);
            case "user/address/setDefault" -> setDefaultAddress(me, address(me, num(p, "id")));
            case "user/address/setDel" -> deleteAddress(me, address(me, num(p, "id")));
            case "user/address/default" -> State.find(s.addresses, a -> a.userId == me.id && a.isDefault == 1);
            // ---- shop, coins, payment ----
            case "user/product/store" -> goods(p);
            case "user/product/productDetail" -> good(num(p, "productId"));
            case "user/order/balancePay" -> balancePay(me, p);
            case "user/bill/product" -> myGoods(me, p);
            case "user/bill/refund" -> refund(me, p);
            case "user/bill/confirm" -> confirmReceive(me, p);
            case "user/bill/money" -> coinBills(me, p);
            case "user/bill/exchange" -> exchange(me, p);
            case "user/order/wxPay" -> wechatPay(me, p);
            case "user/order/aliPay" -> aliPay(me, p);
            case "user/cash/outList" -> page(newestFirst(State.filter(s.withdraws, w -> w.userId == me.id)), p);
            case "user/cash/apply" -> withdraw(me, p);
            // ---- courses ----
            case "user/product/lesson" -> courses(me, p);
            case "user/product/lessonDetail" -> courseJson(course(num(p, "lessonId")), me);
            case "user/product/initLessonChapter" -> initCourse(me, course(num(p, "lessonId")));
            case "user/product/lessonChapter" -> chapters(me, course(num(p, "lessonId")));
            case "user/work/endVideo" -> endVideo(me, p);
            case "user/order/lessonPay" -> lessonPay(me, p);
            case "user/product/getReviewDetail" -> opusComment(review(num(p, "workReviewId")));
            case "user/bill/lesson" -> page(newestFirst(State.filter(s.myCourses, c -> c.userId == me.id)), p);
            case "user/product/words" -> State.filter(s.words, w -> w.gradeType == num(p, "gradeType"));
            case "user/product/faceLesson" -> offlineCourses(me, p);
            case "user/product/faceLessonById" -> offlineCourseJson(offlineCourse(num(p, "id")), me);
            case "user/bill/face" -> page(newestFirst(State.filter(s.myOfflineCourses, c -> c.userId == me.id)), p);
            // ---- works, teachers, reviews ----
            case "user/work/save" -> saveWork(me, p);
            case "user/work/apply" -> applyReview(me, p);
            case "user/work/selfList" -> myWorks(me, p);
            case "user/work/list" -> square(me, p);
            case "user/work/getReview" -> opusDetail(work(num(p, "workId")), me);
            case "user/work/readReview" -> readReview(me, p);
            case "user/work/like" -> like(me, p);
            case "user/teacher/list", "user/teacher/getFaceLessonTeacher" -> teachers(me, p);
            case "user/teacher/getTeacherInfo" -> teacherInfo(teacher(num(p, "teacherId")), null, me);
            case "user/teacher/getInfoByWorkId" -> teacherInfo(teacher(num(p, "teacherId")), work(num(p, "workId")), me);
            case "user/teacher/menu" -> State.filter(teacher(num(p, "teacherId")).meals,
                    m -> str(p, "dictId").isEmpty() || m.dictId.equals(str(p, "dictId")));
            case "user/bill/review" -> page(newestFirst(State.filter(s.reviewPacks, r -> r.userId == me.id)), p);
            case "user/teacher/getClassById" -> classRoom(str(p, "classId"));
            case "user/teacher/joinClass" -> joinClass(me, p);
            // ---- messages, team ----
            case "user/message/unReadCount" -> State.filter(s.messages, m -> m.userId == me.id && m.messageStatus != 1).size();
            case "user/message/system" -> page(newestFirst(State.filter(s.messages,
                    m -> m.userId == me.id && m.messageType == num(p, "messageType"))), p);
            case "user/message/read" -> readMessage(me, p);
            case "user/message/review" -> reviewMessages(me, p);
            case "user/team/list" -> team(me, p);
            case "user/team/directList" -> page(members(invitees(num(p, "userId"))), p);
            default -> throw new Fail(ERROR, "接口不存在: " + path);
        };
    }

    // ================= auth / user =================

    private Object sendSms(Map<String, String> p) {
        String phone = str(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        // The code is only stored for checkSms and no SMS is sent, whereas the real login code
        // endpoint texts it to the phone.
        s.smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return null;
    }

    /** Checks and uses up the SMS code last sent to the phone. */
    private void checkSms(String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw fail("验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private Object register(Map<String, String> p) {
        String phone = str(p, "phone");
        if (s.userByPhone(phone) != null) {
            throw fail("该手机号已注册");
        }
        if (str(p, "password").isEmpty()) {
            throw fail("请输入密码");
        }
        User inviter = null;
        if (!str(p, "inviteCode").isEmpty()) {
            inviter = s.userByInviteCode(str(p, "inviteCode"));
            if (inviter == null) {
                throw fail("邀请码不存在");
            }
        }
        checkSms(phone, str(p, "code"));
        User u = newUser(phone);
        u.password = str(p, "password");
        if (inviter != null) {
            u.pid = "," + inviter.id;
        }
        return login(u);
    }

    private Object passwordLogin(Map<String, String> p) {
        User u = registered(str(p, "phone"));
        if (u.password == null || !u.password.equals(str(p, "password"))) {
            throw fail("密码错误");
        }
        return login(u);
    }

    private Object codeLogin(Map<String, String> p) {
        User u = registered(str(p, "phone"));
        checkSms(u.phone, str(p, "code"));
        return login(u);
    }

    /** The auth code stands for one WeChat account: the same code always gives the same unionId. */
    private Object wechatCallback(Map<String, String> p) {
        String code = str(p, "code");
        if (code.isEmpty()) {
            throw fail("微信授权失败");
        }
        // In WeChat each login yields a new one-time code, which the server exchanges for the
        // account's unionid. Here the unionId is built from the code itself, so only the same code
        // again finds the same user.
        String unionId = "union-" + code;
        User u = State.find(s.users, x -> !x.deleted && unionId.equals(x.unionId));
        if (u == null) {
            throw new Fail(UNBIND_PHONE, "请绑定手机号", Map.of("unionId", unionId));
        }
        return login(u);
    }

    private Object wechatBind(Map<String, String> p) {
        String phone = str(p, "phone");
        String unionId = str(p, "unionId");
        if (unionId.isEmpty()) {
            throw fail("微信授权失败");
        }
        checkSms(phone, str(p, "code"));
        User u = s.userByPhone(phone);
        if (u == null) {
            u = newUser(phone);
        }
        for (User other : s.users) {
            if (unionId.equals(other.unionId)) {
                other.unionId = null;
            }
        }
        u.unionId = unionId;
        return login(u);
    }

    private User registered(String phone) {
        User u = s.userByPhone(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        return u;
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = s.newId();
        u.phone = phone;
        u.displayName = "用户" + phone.substring(phone.length() - 4);
        u.birthday = "2015-01-01";
        u.createDate = State.now();
        s.users.add(u);
        for (Notice n : s.notices) {
            Message m = message(u, 2, n.title, n.content);
            s.messages.add(m);
        }
        return u;
    }

    private Object login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, u.id);
        return userJson(u, token);
    }

    /** Userinfo (LoginInfo when a token is given): the stored user plus the counts worked out from its rows. */
    private JsonObject userJson(User u, String token) {
        JsonObject o = gson.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("deleted");
        o.remove("classIds");
        List<Work> works = State.filter(s.works, w -> w.userId == u.id && w.teacherWork == 0);
        o.addProperty("studyDay", ChronoUnit.DAYS.between(LocalDate.parse(u.createDate.substring(0, 10)), LocalDate.now()) + 1);
        o.addProperty("likeCount", works.stream().mapToInt(w -> w.likeCount).sum());
        o.addProperty("goodCount", works.stream().filter(w -> w.reviewScore >= 80).count());
        if (token != null) {
            o.addProperty("token", token);
        }
        return o;
    }

    private Object updateUser(User me, Map<String, String> p, String token) {
        if (p.containsKey("displayName")) {
            if (str(p, "displayName").isEmpty()) {
                throw fail("昵称不能为空");
            }
            me.displayName = str(p, "displayName");
        }
        if (p.containsKey("birthday")) {
            if (!str(p, "birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw fail("生日格式不正确");
            }
            me.birthday = str(p, "birthday");
        }
        if (p.containsKey("gradeType")) {
            if (!s.inDict("grade_type", num(p, "gradeType"))) {
                throw fail("年级不存在");
            }
            me.gradeType = s.dictType(num(p, "gradeType"));
        }
        if (p.containsKey("inviteCode")) {
            User inviter = s.userByInviteCode(str(p, "inviteCode"));
            if (!me.pid.isEmpty()) {
                throw fail("已填写过邀请码");
            }
            if (inviter == null || inviter == me) {
                throw fail("邀请码不存在");
            }
            me.pid = "," + inviter.id;
        }
        if (p.containsKey("sex")) {
            me.sex = num(p, "sex");
        }
        if (p.containsKey("avatar")) {
            me.avatar = str(p, "avatar");
        }
        if (p.containsKey("schoolName")) {
            me.schoolName = str(p, "schoolName");
        }
        return userJson(me, token);
    }

    private Object updatePhone(User me, Map<String, String> p) {
        String phone = str(p, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        if (s.userByPhone(phone) != null) {
            throw fail("该手机号已被使用");
        }
        checkSms(phone, str(p, "code"));
        me.phone = phone;
        return null;
    }

    private Object updatePassword(User me, Map<String, String> p) {
        if (str(p, "password").isEmpty()) {
            throw fail("请输入新密码");
        }
        checkSms(me.phone, str(p, "code"));
        me.password = str(p, "password");
        return null;
    }

    private Object deleteUser(User me) {
        me.deleted = true;
        me.unionId = null;
        s.tokens.values().removeIf(id -> id == me.id);
        return null;
    }

    private Object otherUser(Map<String, String> p) {
        User u = s.user(num(p, "userId"));
        if (u == null) {
            throw fail("用户不存在");
        }
        return userJson(u, null);
    }

    // ================= system =================

    private Object feedback(User me, Map<String, String> p) {
        if (!s.inDict("feedback_type", num(p, "feedbackType"))) {
            throw fail("请选择反馈类型");
        }
        if (str(p, "content").isEmpty()) {
            throw fail("请输入反馈内容");
        }
        Feedback f = new Feedback();
        f.id = s.newId();
        f.userId = me.id;
        f.feedbackType = str(p, "feedbackType");
        f.content = str(p, "content");
        f.images = str(p, "images");
        f.createDate = State.now();
        s.feedbacks.add(f);
        return null;
    }

    // ================= address =================

    private Address address(User me, int id) {
        Address a = State.find(s.addresses, x -> x.id == id && x.userId == me.id);
        if (a == null) {
            throw fail("地址不存在");
        }
        return a;
    }

    private Object saveAddress(User me, Map<String, String> p) {
        for (String key : new String[]{"realName", "phone", "province", "city", "district", "detail"}) {
            if (str(p, key).isEmpty()) {
                throw fail("请填写完整的收货信息");
            }
        }
        Address a;
        if (num(p, "id") != 0) {
            a = address(me, num(p, "id"));
        } else {
            a = new Address();
            a.id = s.newId();
            a.userId = me.id;
            // the first address becomes the default one
            a.isDefault = State.find(s.addresses, x -> x.userId == me.id) == null ? 1 : 0;
            s.addresses.add(a);
        }
        a.realName = str(p, "realName");
        a.phone = str(p, "phone");
        a.province = str(p, "province");
        a.city = str(p, "city");
        a.district = str(p, "district");
        a.detail = str(p, "detail");
        if (num(p, "isDefault") == 1) {
            setDefaultAddress(me, a);
        }
        return null;
    }

    private Object setDefaultAddress(User me, Address a) {
        for (Address x : s.addresses) {
            if (x.userId == me.id) {
                x.isDefault = x == a ? 1 : 0;
            }
        }
        return null;
    }

    /** A deleted default leaves the user without a default address. */
    private Object deleteAddress(User me, Address a) {
        s.addresses.remove(a);
        return null;
    }

    // ================= shop, coins, payment =================

    private Object goods(Map<String, String> p) {
        List<Good> list = State.filter(s.goods, g -> g.name.contains(str(p, "keyword")));
        switch (str(p, "order")) {
            case "1" -> list.sort(Comparator.comparingInt(g -> g.cost));
            case "2" -> list.sort(Comparator.comparingInt((Good g) -> g.cost).reversed());
            default -> list.sort(Comparator.comparingInt(g -> g.id));
        }
        return page(list, p);
    }

    private Good good(int id) {
        Good g = State.find(s.goods, x -> x.id == id);
        if (g == null) {
            throw fail("商品不存在");
        }
        return g;
    }

    /** Takes cost from the gold (coin 1) or silver (coin 2) balance and logs it; 10701 when short. */
    private void charge(User u, int cost, int coin, int orderType) {
        if ((coin == 2 ? u.silverMoney : u.goldMoney) < cost) {
            throw new Fail(BALANCE_NOT_ENOUGH, coin == 2 ? "银币不足" : "金币不足");
        }
        if (coin == 2) {
            u.silverMoney -= cost;
        } else {
            u.goldMoney -= cost;
        }
        s.bill(u, orderType, cost, coin);
    }

    private Object balancePay(User me, Map<String, String> p) {
        int id = num(p, "tableId");
        switch (str(p, "orderType")) {
            case "3" -> buyGood(me, good(id), p, true);
            case "1" -> buyCourse(me, course(id), p);
            case "4" -> buyOfflineCourse(me, offlineCourse(id));
            case "2" -> buyReviewPack(me, id, Math.max(1, num(p, "orderNumber")));
            default -> throw fail("订单类型错误");
        }
        return null;
    }

    private boolean physical(Good g) {
        return g.productType != null && "32".equals(g.productType.itemValue);
    }

    /** Makes the goods order (waiting to ship); pays for it too when pay is set. */
    private void buyGood(User me, Good g, Map<String, String> p, boolean pay) {
        if (g.stock <= 0) {
            throw fail("库存不足");
        }
        Address a = null;
        if (physical(g) || !str(p, "addressId").isEmpty()) {
            if (str(p, "addressId").isEmpty()) {
                throw fail("请选择收货地址");
            }
            a = address(me, num(p, "addressId"));
        }
        if (pay) {
            charge(me, g.cost, g.costType, 3);
        }
        g.stock--;
        g.sales++;
        MyGood o = new MyGood();
        o.id = s.newId();
        o.userId = me.id;
        o.productId = g.id;
        o.orderBillId = s.orderNo();
        o.name = g.name;
        o.image = g.image;
        o.cost = g.cost;
        o.costType = g.costType;
        o.payStatus = 1;
        o.payDate = State.now();
        if (a != null) {
            o.receiveName = a.realName;
            o.receivePhone = a.phone;
            o.receiveAddress = a.province + a.city + a.district + a.detail;
        }
        s.myGoods.add(o);
    }

    /** OLD: the whole course at once, with its material pack when an address is given. */
    private void buyCourse(User me, Course c, Map<String, String> p) {
        MyCourse mine = myCourse(me, c);
        if (mine != null && mine.cost >= c.cost) {
            throw fail("已购买该课程");
        }
        Good pack = c.productId != 0 && !str(p, "addressId").isEmpty() ? good(c.productId) : null;
        if (me.goldMoney < c.cost + (pack == null ? 0 : pack.cost)) {
            throw new Fail(BALANCE_NOT_ENOUGH, "金币不足");
        }
        charge(me, c.cost, 1, 1);
        if (pack != null) {
            charge(me, pack.cost, 1, 3);
            buyGood(me, pack, p, false);
        }
        addMyCourse(me, c, c.cost);
        for (Chapter ch : s.chaptersOf(c.id)) {
            progress(me, ch).isBuy = 1;
        }
    }

    private void buyOfflineCourse(User me, OfflineCourse c) {
        if (State.find(s.myOfflineCourses, m -> m.userId == me.id && m.offlineCourseId == c.id) != null) {
            throw fail("已报名该课程");
        }
        charge(me, c.cost, 1, 4);
        c.joinSize++;
        MyOfflineCourse m = new MyOfflineCourse();
        m.id = s.newId();
        m.userId = me.id;
        m.offlineCourseId = c.id;
        m.name = c.name;
        m.image = c.image;
        m.cost = c.cost;
        m.address = c.address;
        m.startDate = c.startDate;
        m.endDate = c.endDate;
        m.organName = c.organName;
        m.orderBillId = s.orderNo();
        m.payDate = State.now();
        s.myOfflineCourses.add(m);
    }

    private void buyReviewPack(User me, int mealId, int number) {
        for (Teacher t : s.teachers) {
            for (Meal meal : t.meals) {
                if (meal.id == mealId) {
                    charge(me, meal.cost * number, 1, 2);
                    ReviewPack r = new ReviewPack();
                    r.id = s.newId();
                    r.userId = me.id;
                    r.teacherId = t.id;
                    r.avatar = t.avatar;
                    r.displayName = t.displayName;
                    r.cost = meal.cost * number;
                    r.dictId = s.dictType(Integer.parseInt(meal.dictId));
                    r.total = meal.count * number;
                    r.free = r.total;
                    r.menuType = meal.menuType;
                    r.orderBillId = s.orderNo();
                    r.payDate = State.now();
                    s.reviewPacks.add(r);
                    return;
                }
            }
        }
        throw fail("套餐不存在");
    }

    private Object myGoods(User me, Map<String, String> p) {
        String status = str(p, "status");
        return page(newestFirst(State.filter(s.myGoods, g -> g.userId == me.id && (status.isEmpty()
                || (status.equals("-1") ? g.payStatus == -1 || g.payStatus == 4 : g.payStatus == num(p, "status"))))), p);
    }

    private MyGood myGood(User me, int id) {
        MyGood g = State.find(s.myGoods, x -> x.id == id && x.userId == me.id);
        if (g == null) {
            throw fail("订单不存在");
        }
        return g;
    }

    /** A return may be asked for until the refund flow has started (GoodOrderDetail offers it on received goods too). */
    private Object refund(User me, Map<String, String> p) {
        MyGood g = myGood(me, num(p, "id"));
        if (g.payStatus != 1 && g.payStatus != 2 && g.payStatus != 3) {
            throw fail("该订单不能退款");
        }
        g.payStatus = -1;
        g.refundStatus = 1;
        g.refundDate = State.now();
        return null;
    }

    /** Nothing ships goods here, so an order waiting to ship may be confirmed too. */
    private Object confirmReceive(User me, Map<String, String> p) {
        MyGood g = myGood(me, num(p, "id"));
        if (g.payStatus != 1 && g.payStatus != 2) {
            throw fail("该订单不能确认收货");
        }
        g.payStatus = 3;
        g.receiveDate = State.now();
        return null;
    }

    /** Bill types that are income (+); the others are expenses. */
    private static final Set<Integer> INCOME = Set.of(5, 6, 8, 9, 10, 12, 13, 15, 16, 17);

    private Object coinBills(User me, Map<String, String> p) {
        boolean income = "1".equals(str(p, "costType"));
        return page(newestFirst(State.filter(s.bills, b -> b.userId == me.id
                && INCOME.contains(b.orderType) == income && b.costType == num(p, "moneyType"))), p);
    }

    /** money = whole gold coins; 1 gold (100) buys 100 silver (10000). */
    private Object exchange(User me, Map<String, String> p) {
        int n = num(p, "money");
        if (n <= 0) {
            throw fail("请输入兑换数量");
        }
        charge(me, n * 100, 1, 11);
        me.silverMoney += n * 10000;
        s.bill(me, 12, n * 10000, 2);
        return null;
    }

    /** An unpaid recharge order; money is in fen, 1 fen = 1 hundredth of a gold coin. */
    private PayOrder payOrder(User me, Map<String, String> p, String channel) {
        if (num(p, "money") <= 0) {
            throw fail("请输入充值金额");
        }
        PayOrder o = new PayOrder();
        o.orderId = s.orderNo();
        o.userId = me.id;
        o.money = num(p, "money");
        o.channel = channel;
        o.createDate = State.now();
        s.payOrders.add(o);
        lastOrderId = o.orderId;
        return o;
    }

    private Object wechatPay(User me, Map<String, String> p) {
        PayOrder o = payOrder(me, p, "wx");
        Map<String, String> info = new LinkedHashMap<>();
        info.put("appid", s.wechatAppId);
        info.put("partnerid", "1900000109");
        // The prepay id is the local order id, whereas a real backend gets it from WeChat Pay's
        // unified order call.
        info.put("prepayid", o.orderId);
        info.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        info.put("mpackage", "Sign=WXPay");
        info.put("package", "Sign=WXPay");
        info.put("sign", BackendServer.sign(String.join("&", info.values())));
        return info;
    }

    private Object aliPay(User me, Map<String, String> p) {
        PayOrder o = payOrder(me, p, "ali");
        String content = "{\"out_trade_no\":\"" + o.orderId + "\",\"total_amount\":\""
                + BigDecimal.valueOf(o.money, 2) + "\",\"subject\":\"金币充值\"}";
        String info = "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(content, java.nio.charset.StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + java.net.URLEncoder.encode(State.now(), java.nio.charset.StandardCharsets.UTF_8) + "&version=1.0";
        return info + "&sign=" + BackendServer.sign(info);
    }

    /** What the pay notify would do: credit the gold once and log it. */
    boolean markPaid(String orderId) {
        PayOrder o = State.find(s.payOrders, x -> x.orderId.equals(orderId));
        User u = o == null ? null : s.user(o.userId);
        if (u == null || o.paid) {
            return false;
        }
        o.paid = true;
        u.goldMoney += o.money;
        s.bill(u, 5, o.money, 1);
        return true;
    }

    /** type 2: withdraw money (yuan as typed) from the balance; type 3: claim the frozen balance once. */
    private Object withdraw(User me, Map<String, String> p) {
        if (str(p, "aliAccount").isEmpty() || str(p, "aliName").isEmpty()) {
            throw fail("请填写支付宝账号和姓名");
        }
        int money;
        if (num(p, "type") == 3) {
            if (me.isFrozenOut == 1 || me.frozenBalance < 2000000) {
                throw fail("冻结金额满20000元才可领取");
            }
            money = me.frozenBalance;
            me.frozenBalance = 0;
            me.isFrozenOut = 1;
        } else {
            try {
                money = new BigDecimal(str(p, "money")).movePointRight(2).intValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw fail("请输入正确的金额");
            }
            if (money <= 0) {
                throw fail("请输入正确的金额");
            }
            if (money > me.balance) {
                throw new Fail(BALANCE_NOT_ENOUGH, "余额不足");
            }
            me.balance -= money;
        }
        Withdraw w = new Withdraw();
        w.id = s.newId();
        w.userId = me.id;
        w.aliAccount = str(p, "aliAccount");
        w.aliName = str(p, "aliName");
        w.money = money;
        w.createDate = State.now();
        s.withdraws.add(w);
        return null;
    }

    // ================= courses =================

    private Course course(int id) {
        Course c = State.find(s.courses, x -> x.id == id);
        if (c == null) {
            throw fail("课程不存在");
        }
        return c;
    }

    private MyCourse myCourse(User me, Course c) {
        return State.find(s.myCourses, m -> m.userId == me.id && m.lessonId == c.id && m.status == 1);
    }

    private JsonObject courseJson(Course c, User me) {
        JsonObject o = gson.toJsonTree(c).getAsJsonObject();
        MyCourse mine = myCourse(me, c);
        o.addProperty("isBuy", mine != null && mine.cost >= c.cost ? 1 : 0);
        return o;
    }

    private Object courses(User me, Map<String, String> p) {
        List<Course> list = State.filter(s.courses, c -> (str(p, "type").isEmpty() || c.type == num(p, "type"))
                && (str(p, "dictId").isEmpty() || c.lessonType.itemValue.equals(str(p, "dictId")))
                && c.name.contains(str(p, "keyword")));
        List<JsonObject> out = new ArrayList<>();
        for (Course c : page(list, p)) {
            out.add(courseJson(c, me));
        }
        return out;
    }

    /** The user's row for a chapter, made on first use (first chapter open, the rest locked). */
    private Progress progress(User me, Chapter ch) {
        Progress pr = s.progress(me, ch.lessonChapterId);
        if (pr == null) {
            pr = new Progress();
            pr.userId = me.id;
            pr.lessonId = ch.lessonId;
            pr.lessonChapterId = ch.lessonChapterId;
            pr.studyStatus = s.chaptersOf(ch.lessonId).get(0) == ch ? 1 : 0;
            s.progress.add(pr);
        }
        return pr;
    }

    private Object initCourse(User me, Course c) {
        for (Chapter ch : s.chaptersOf(c.id)) {
            progress(me, ch);
        }
        return null;
    }

    private Object chapters(User me, Course c) {
        List<JsonObject> out = new ArrayList<>();
        for (Chapter ch : s.chaptersOf(c.id)) {
            JsonObject o = gson.toJsonTree(ch).getAsJsonObject();
            o.addProperty("pauseNode", ch.pauseNode == null ? "[]" : ch.pauseNode.toString());
            JsonObject pr = gson.toJsonTree(progress(me, ch)).getAsJsonObject();
            pr.remove("userId");
            for (String key : pr.keySet()) {
                o.add(key, pr.get(key));
            }
            out.add(o);
        }
        return out;
    }

    private Chapter chapter(int id) {
        Chapter ch = State.find(s.chapters, x -> x.lessonChapterId == id);
        if (ch == null) {
            throw fail("章节不存在");
        }
        return ch;
    }

    /** The video is watched: the homework of an open chapter is now due. */
    private Object endVideo(User me, Map<String, String> p) {
        Progress pr = progress(me, chapter(num(p, "lessonChapterId")));
        if (pr.studyStatus == 1 || pr.studyStatus == 4) {
            pr.upWorkStatus = 1;
        }
        return null;
    }

    private Object lessonPay(User me, Map<String, String> p) {
        Course c = course(num(p, "lessonId"));
        List<Chapter> list = new ArrayList<>();
        for (String id : str(p, "chapterIds").split(",")) {
            Chapter ch = chapter(toInt(id));
            if (ch.lessonId != c.id) {
                throw fail("章节不属于该课程");
            }
            if (progress(me, ch).isBuy != 1) {
                list.add(ch);
            }
        }
        if (list.isEmpty()) {
            throw fail("已购买该章节");
        }
        int cost = 0;
        for (Chapter ch : list) {
            cost += Math.round(ch.cost);
        }
        Good pack = !str(p, "addressId").isEmpty() && list.get(0).productId != 0 ? good(list.get(0).productId) : null;
        if (me.goldMoney < cost + (pack == null ? 0 : pack.cost)) {
            throw new Fail(BALANCE_NOT_ENOUGH, "金币不足，请先充值");
        }
        if (pack != null && pack.stock <= 0) {
            throw fail("材料包库存不足");
        }
        charge(me, cost, 1, 14);
        if (pack != null) {
            charge(me, pack.cost, 1, 3);
            buyGood(me, pack, p, false);
        }
        for (Chapter ch : list) {
            progress(me, ch).isBuy = 1;
        }
        addMyCourse(me, c, cost);
        return null;
    }

    /** The course shows under "my courses" from the first payment on; cost adds up. */
    private void addMyCourse(User me, Course c, int cost) {
        MyCourse m = myCourse(me, c);
        if (m == null) {
            m = new MyCourse();
            m.id = s.newId();
            m.userId = me.id;
            m.lessonId = c.id;
            m.name = c.name;
            m.image = c.image;
            m.type = c.type;
            m.orderBillId = s.orderNo();
            m.payDate = State.now();
            s.myCourses.add(m);
        }
        m.cost += cost;
    }

    private OfflineCourse offlineCourse(int id) {
        OfflineCourse c = State.find(s.offlineCourses, x -> x.id == id);
        if (c == null) {
            throw fail("课程不存在");
        }
        return c;
    }

    private JsonObject offlineCourseJson(OfflineCourse c, User me) {
        JsonObject o = gson.toJsonTree(c).getAsJsonObject();
        o.addProperty("isBuy", State.find(s.myOfflineCourses, m -> m.userId == me.id && m.offlineCourseId == c.id) != null ? 1 : 0);
        return o;
    }

    private Object offlineCourses(User me, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (OfflineCourse c : page(State.filter(s.offlineCourses, c -> c.name.contains(str(p, "keyword"))), p)) {
            out.add(offlineCourseJson(c, me));
        }
        return out;
    }

    // ================= works, teachers, reviews =================

    private Work work(int id) {
        Work w = State.find(s.works, x -> x.id == id && (x.teacherWork == 1 || s.user(x.userId) != null));
        if (w == null) {
            throw fail("作品不存在");
        }
        return w;
    }

    private Review review(int id) {
        Review r = State.find(s.reviews, x -> x.id == id);
        if (r == null) {
            throw fail("点评不存在");
        }
        return r;
    }

    private Teacher teacher(int id) {
        Teacher t = State.find(s.teachers, x -> x.id == id);
        if (t == null) {
            throw fail("老师不存在");
        }
        return t;
    }

    private Object saveWork(User me, Map<String, String> p) {
        if (str(p, "workImage").isEmpty()) {
            throw fail("请上传作品");
        }
        if (!s.inDict("lesson_type", num(p, "dictId"))) {
            throw fail("请选择作品分类");
        }
        Work w = new Work();
        w.workName = s.dictType(num(p, "dictId")).itemText;
        if (num(p, "lessonChapterId") != 0) {
            Chapter ch = chapter(num(p, "lessonChapterId"));
            Progress pr = progress(me, ch);
            if (pr.studyStatus != 1 && pr.studyStatus != 4) {
                throw fail("该章节现在不能提交作业");
            }
            pr.studyStatus = 2;
            pr.upWorkStatus = 0;
            w.lessonId = ch.lessonId;
            w.lessonChapterId = ch.lessonChapterId;
            w.workName = ch.chapterName;
        }
        w.id = s.newId();
        w.userId = me.id;
        w.workImage = str(p, "workImage");
        w.workInfo = str(p, "workInfo");
        w.dictId = num(p, "dictId");
        w.createDate = State.now();
        s.works.add(w);
        return opusJson(w, me);
    }

    /**
     * Asks a teacher to review works: each work uses one review from a package bought for that
     * teacher, or else the teacher's price in gold. 10801 when the packages ran out and the gold
     * is short, 10701 when there never was a package.
     */
    private Object applyReview(User me, Map<String, String> p) {
        Teacher t = teacher(num(p, "teacherId"));
        if (t.reviewMenu == null) {
            throw fail("该老师未设置点评价格");
        }
        List<Work> list = new ArrayList<>();
        for (String id : str(p, "workIds").split(",")) {
            Work w = work(toInt(id));
            if (w.userId != me.id) {
                throw fail("只能申请点评自己的作品");
            }
            if (w.teacherId != 0) {
                throw fail("该作品已申请点评");
            }
            list.add(w);
        }
        List<ReviewPack> packs = paidPacks(me, t);
        int free = packs.stream().mapToInt(r -> r.free).sum();
        int paid = Math.max(0, list.size() - free);
        int gold = paid * t.reviewMenu.cost;
        if (me.goldMoney < gold) {
            throw new Fail(packs.isEmpty() ? BALANCE_NOT_ENOUGH : COMMENT_TIMES_NOT_ENOUGH, "点评次数不足，请先充值");
        }
        int used = list.size() - paid;
        for (ReviewPack r : packs) {
            int take = Math.min(r.free, used);
            r.free -= take;
            used -= take;
        }
        if (gold > 0) {
            charge(me, gold, 1, 2);
        }
        for (Work w : list) {
            w.teacherId = t.id;
        }
        return null;
    }

    /** Opus: a work in "my works". */
    private JsonObject opusJson(Work w, User me) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("workImage", w.workImage);
        o.addProperty("workInfo", w.workInfo);
        o.addProperty("workName", w.workName);
        o.addProperty("createDate", w.createDate);
        o.addProperty("reviewScore", w.reviewScore);
        o.addProperty("likeCount", w.likeCount);
        o.addProperty("isLike", w.likedBy.contains(me.id) ? 1 : 0);
        o.addProperty("teacherId", w.teacherId);
        return o;
    }

    /** A work with its author (student, or teacher for teacher works). */
    private JsonObject authoredJson(Work w, User me) {
        JsonObject o = opusJson(w, me);
        if (w.teacherWork == 1) {
            Teacher t = teacher(w.teacherId);
            o.addProperty("avatar", t.avatar);
            o.addProperty("displayName", t.displayName);
        } else {
            JsonObject u = userJson(s.user(w.userId), null);
            for (String key : new String[]{"avatar", "displayName", "studyDay", "goodCount"}) {
                o.add(key, u.get(key));
            }
            o.add("gradeType", u.get("gradeType"));
            o.addProperty("userId", w.userId);
        }
        return o;
    }

    private Object myWorks(User me, Map<String, String> p) {
        List<Work> list = newestFirst(State.filter(s.works, w -> w.userId == me.id && w.teacherWork == 0
                && (str(p, "dictId").isEmpty() || w.dictId == num(p, "dictId"))
                && (str(p, "teacherId").isEmpty() || w.teacherId == num(p, "teacherId"))
                && (str(p, "isReview").isEmpty() || (w.reviewScore > 0) == "1".equals(str(p, "isReview")))));
        List<JsonObject> out = new ArrayList<>();
        for (Work w : page(list, p)) {
            out.add(opusJson(w, me));
        }
        return out;
    }

    /** The square: reviewed student works by likes (isTeacher 0), or teacher works with a numeric dictId (1). */
    private Object square(User me, Map<String, String> p) {
        boolean teachers = "1".equals(str(p, "isTeacher"));
        List<Work> list = State.filter(s.works, w -> teachers ? w.teacherWork == 1 : w.teacherWork == 0 && s.user(w.userId) != null
                && s.reviews.stream().anyMatch(r -> r.workId == w.id));
        list.sort(Comparator.comparingInt((Work w) -> w.likeCount).thenComparingInt(w -> w.id).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Work w : page(list, p)) {
            JsonObject o = authoredJson(w, me);
            if (teachers) {
                o.addProperty("dictId", w.dictId);
            }
            out.add(o);
        }
        return out;
    }

    private Object opusDetail(Work w, User me) {
        JsonObject o = authoredJson(w, me);
        o.add("dictId", gson.toJsonTree(s.dictType(w.dictId)));
        o.add("teacherVo", w.teacherId == 0 || w.teacherWork == 1 ? null : teacherJson(teacher(w.teacherId)));
        JsonArray reviews = new JsonArray();
        for (Review r : newestFirst(State.filter(s.reviews, r -> r.workId == w.id))) {
            reviews.add(opusComment(r));
        }
        o.add("workReview", reviews);
        return o;
    }

    /** OpusComment: a review with its teacher and work. */
    private JsonObject opusComment(Review r) {
        JsonObject o = gson.toJsonTree(r).getAsJsonObject();
        Teacher t = teacher(r.teacherId);
        o.addProperty("teacherAvatar", t.avatar);
        o.addProperty("teacherDisplayName", t.displayName);
        o.addProperty("teacherEducationName", t.educationType == null ? "" : t.educationType.itemText);
        o.addProperty("teachYear", t.teachYear);
        o.addProperty("teachSex", t.sex);
        Work w = State.find(s.works, x -> x.id == r.workId);
        o.addProperty("workImage", w.workImage);
        o.addProperty("workInfo", w.workInfo);
        o.addProperty("workName", w.workName);
        o.addProperty("lessonId", w.lessonId);
        o.add("dictId", gson.toJsonTree(s.dictType(w.dictId)));
        return o;
    }

    /**
     * What the teacher app would do: posts a review of a work. For homework it settles the chapter
     * (3 passed from 60 on and opens the next one, 4 failed) and gives the silver reward of the
     * send_silver_num tier, which the app shows when the review is first read.
     */
    int addReview(int workId, int score, String text) {
        return addReview(workId, score, text, "", "", "");
    }

    /** The same with the review's images, videos and voice (comma-separated keys, "" for none). */
    int addReview(int workId, int score, String text, String images, String videos, String sound) {
        Work w = work(workId);
        Teacher t = w.teacherId != 0 ? teacher(w.teacherId)
                : State.find(s.teachers, x -> x.reviewDicts.stream().anyMatch(d -> d.itemValue.equals(String.valueOf(w.dictId))));
        if (t == null) {
            t = s.teachers.get(0);
        }
        Review r = new Review();
        r.id = s.newId();
        r.workId = w.id;
        r.teacherId = t.id;
        r.createDate = State.now();
        r.reviewScore = score;
        r.reviewText = text;
        r.reviewImage = images;
        r.reviewVideo = videos;
        r.reviewSound = sound;
        s.reviews.add(r);
        w.teacherId = t.id;
        w.reviewScore = score;
        User u = s.user(w.userId);
        Progress pr = u == null || w.lessonChapterId == 0 ? null : s.progress(u, w.lessonChapterId);
        if (pr != null) {
            pr.studyStatus = score >= 60 ? 3 : 4;
            pr.reviewScore = score;
            pr.workReviewId = r.id;
            pr.isRead = 0;
            List<Chapter> list = s.chaptersOf(w.lessonId);
            int next = list.indexOf(chapter(w.lessonChapterId)) + 1;
            if (score >= 60 && next < list.size() && progress(u, list.get(next)).studyStatus == 0) {
                progress(u, list.get(next)).studyStatus = 1;
            }
            for (Dict tier : s.dicts.getOrDefault("send_silver_num", List.of())) {
                if (tier.orderNum <= score) {
                    int silver = Integer.parseInt(tier.remark);
                    u.silverMoney += silver;
                    s.bill(u, 13, silver, 2);
                    break;
                }
            }
        }
        return r.id;
    }

    private Object readReview(User me, Map<String, String> p) {
        Review r = review(num(p, "id"));
        Work w = work(r.workId);
        if (w.userId != me.id) {
            throw fail("点评不存在");
        }
        r.isRead = 1;
        for (Progress pr : s.progress) {
            if (pr.workReviewId == r.id) {
                pr.isRead = 1;
            }
        }
        return null;
    }

    private Object like(User me, Map<String, String> p) {
        Work w = work(num(p, "workId"));
        if (w.likedBy.remove(Integer.valueOf(me.id))) {
            w.likeCount--;
        } else {
            w.likedBy.add(me.id);
            w.likeCount++;
            User owner = s.user(w.userId);
            if (owner != null && owner != me) {
                Message m = message(owner, 1, "点赞", me.displayName + "赞了你的作品");
                m.userName = me.displayName;
                m.userAvatar = me.avatar;
                m.work = new JsonObject();
                m.work.addProperty("id", w.id);
                m.work.addProperty("workImage", w.workImage);
                s.messages.add(m);
            }
        }
        return null;
    }

    /** Teacher as listed: no packages, certificates or works. */
    private JsonObject teacherJson(Teacher t) {
        JsonObject o = gson.toJsonTree(t).getAsJsonObject();
        o.remove("meals");
        o.remove("honorCertList");
        o.addProperty("isRead", 0);
        return o;
    }

    private Object teachers(User me, Map<String, String> p) {
        List<Teacher> list = State.filter(s.teachers, t -> (str(p, "dictId").isEmpty()
                || t.reviewDicts.stream().anyMatch(d -> d.itemValue.equals(str(p, "dictId"))))
                && bought(me, t, str(p, "isBuy")));
        List<JsonObject> out = new ArrayList<>();
        for (Teacher t : page(list, p)) {
            out.add(teacherJson(t));
        }
        return out;
    }

    /** The user's paid review packages of this teacher. */
    private List<ReviewPack> paidPacks(User me, Teacher t) {
        return State.filter(s.reviewPacks, r -> r.userId == me.id && r.teacherId == t.id && r.status == 1);
    }

    /** OLD isBuy: "0" no package of the teacher's bought, "1" reviews left in one, "2" packages used up; else any. */
    private boolean bought(User me, Teacher t, String isBuy) {
        List<ReviewPack> packs = paidPacks(me, t);
        int left = packs.stream().mapToInt(r -> r.free).sum();
        return switch (isBuy) {
            case "0" -> packs.isEmpty();
            case "1" -> left > 0;
            case "2" -> !packs.isEmpty() && left == 0;
            default -> true;
        };
    }

    /** TeacherInfo with the teacher's works, or just the given one. */
    private Object teacherInfo(Teacher t, Work only, User me) {
        JsonObject o = gson.toJsonTree(t).getAsJsonObject();
        o.remove("meals");
        o.addProperty("reviewCount", State.filter(s.reviews, r -> r.teacherId == t.id).size());
        JsonArray works = new JsonArray();
        for (Work w : only != null ? List.of(only) : State.filter(s.works, w -> w.teacherWork == 1 && w.teacherId == t.id)) {
            JsonObject opus = opusJson(w, me);
            opus.addProperty("dictId", w.dictId);
            works.add(opus);
        }
        o.add("workList", works);
        return o;
    }

    private Object classRoom(String classId) {
        ClassRoom c = State.find(s.classes, x -> x.classId.equals(classId));
        if (c == null) {
            throw fail("班级不存在");
        }
        return c;
    }

    private Object joinClass(User me, Map<String, String> p) {
        classRoom(str(p, "classId"));
        if (me.classIds.contains(str(p, "classId"))) {
            throw fail("已加入该班级");
        }
        me.classIds.add(str(p, "classId"));
        return null;
    }

    // ================= messages, team =================

    private Message message(User to, int type, String title, String content) {
        Message m = new Message();
        m.id = s.newId();
        m.userId = to.id;
        m.messageType = type;
        m.title = title;
        m.content = content;
        m.createDate = State.now();
        return m;
    }

    private Object readMessage(User me, Map<String, String> p) {
        Message m = State.find(s.messages, x -> x.id == num(p, "messageId") && x.userId == me.id);
        if (m == null) {
            throw fail("消息不存在");
        }
        m.messageStatus = 1;
        return null;
    }

    /** OLD comment messages: the reviews of the user's works. */
    private Object reviewMessages(User me, Map<String, String> p) {
        List<JsonObject> out = new ArrayList<>();
        for (Review r : page(newestFirst(State.filter(s.reviews, r -> State.find(s.works,
                w -> w.id == r.workId && w.userId == me.id) != null)), p)) {
            JsonObject o = opusComment(r);
            o.addProperty("workId", r.workId);
            o.addProperty("workReviewId", r.id);
            o.addProperty("messageStatus", r.isRead);
            out.add(o);
        }
        return out;
    }

    private List<User> invitees(int userId) {
        return State.filter(s.users, u -> !u.deleted && u.pid.equals("," + userId));
    }

    /** TeamMember rows. */
    private List<JsonObject> members(List<User> users) {
        List<JsonObject> out = new ArrayList<>();
        for (User u : users) {
            JsonObject o = new JsonObject();
            o.addProperty("id", u.id);
            o.addProperty("avatar", u.avatar);
            o.addProperty("displayName", u.displayName);
            o.addProperty("phone", u.phone);
            o.addProperty("rechargeTotal", State.filter(s.bills, b -> b.userId == u.id && b.orderType == 5)
                    .stream().mapToInt(b -> b.cost).sum());
            o.addProperty("billBalance", u.balance);
            o.addProperty("directCount", invitees(u.id).size());
            User parent = u.pid.isEmpty() ? null : s.user(Integer.parseInt(u.pid.substring(1)));
            JsonObject parentUser = new JsonObject();
            parentUser.addProperty("displayName", parent == null ? "" : parent.displayName);
            o.add("parentUser", parentUser);
            out.add(o);
        }
        return out;
    }

    /** Invited users: type 1 those who bought a formal course (course type 2), type 2 the others (trial); count = commission income. */
    private Object team(User me, Map<String, String> p) {
        boolean formal = "1".equals(str(p, "type"));
        String keyword = str(p, "keyword");
        List<User> list = State.filter(invitees(me.id), u -> (State.find(s.myCourses, c -> c.userId == u.id && c.type == 2) != null) == formal
                && (u.displayName.contains(keyword) || u.phone.contains(keyword)));
        long income = State.filter(s.bills, b -> b.userId == me.id && Set.of(8, 15, 16, 17).contains(b.orderType))
                .stream().mapToInt(b -> b.cost).sum();
        return new Counted(page(members(list), p), income);
    }

    // ================= helpers =================

    private static Fail fail(String message) {
        return new Fail(ERROR, message);
    }

    static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    /** A number parameter; 0 when absent or not a number. */
    static int num(Map<String, String> p, String key) {
        return toInt(str(p, key));
    }

    static int toInt(String value) {
        try {
            return new BigDecimal(value.trim()).intValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rows pageNo (from 1) of pageSize; all rows when pageSize is absent. */
    static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = num(p, "pageSize") > 0 ? num(p, "pageSize") : Integer.MAX_VALUE;
        long from = (long) (Math.max(1, num(p, "pageNo")) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    /** Rows were added in time order, so the last added comes first. */
    private static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }
}
