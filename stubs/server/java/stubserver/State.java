package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's own backend (see BackendServer): everything it knows, kept in
 * memory. The fields are the keys of seed.json, which Gson loads as they are; whatever the seed
 * leaves out starts empty and grows while the server runs. Field names of the row classes are the
 * JSON keys the app reads. Money is in hundredths ("cents"), dates are yyyy-MM-dd HH:mm:ss.
 */
class State {

    // ---- catalogue (seeded) ----
    Map<String, List<Dict>> dicts = new HashMap<>();
    List<Named> schools = new ArrayList<>();
    List<Question> questions = new ArrayList<>();
    AppVersion appVersion;
    List<Banner> banners = new ArrayList<>();
    List<Place> cities = new ArrayList<>();
    List<Good> goods = new ArrayList<>();
    List<Course> courses = new ArrayList<>();
    List<Chapter> chapters = new ArrayList<>();
    List<Teacher> teachers = new ArrayList<>();
    List<WordGroup> words = new ArrayList<>();
    List<OfflineCourse> offlineCourses = new ArrayList<>();
    List<ClassRoom> classes = new ArrayList<>();
    /** System notices every new user gets in the message box. */
    List<Notice> notices = new ArrayList<>();
    String wechatAppId = "";

    // ---- rows made while running (a demo user and a few works may be seeded) ----
    List<User> users = new ArrayList<>();
    List<Work> works = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<MyGood> myGoods = new ArrayList<>();
    List<CoinBill> bills = new ArrayList<>();
    List<Withdraw> withdraws = new ArrayList<>();
    List<PayOrder> payOrders = new ArrayList<>();
    List<Progress> progress = new ArrayList<>();
    List<MyCourse> myCourses = new ArrayList<>();
    List<MyOfflineCourse> myOfflineCourses = new ArrayList<>();
    List<ReviewPack> reviewPacks = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Feedback> feedbacks = new ArrayList<>();
    Map<String, Integer> tokens = new HashMap<>();
    Map<String, String> smsCodes = new HashMap<>();
    int nextId = 1000;

    static class Dict { int id; String name; String remark; int orderNum; }
    static class DictType { String itemValue; String itemText; }
    static class Named { String name; }
    static class Question { String questionName; String answerWord; }
    static class AppVersion { int versionCode; String versionDesc; int isForce; String downloadUrl; }
    static class Banner { String imageUrl; int type; String linkUrl; int location; }
    /** Province, city or area: {name, list of the level below}. */
    static class Place { String name; List<Place> list; }
    static class Good { int id; String name; String image; String info; int cost; int costType; int stock; int sales; DictType productType; }
    static class Course { int id; String name; String image; String info; int type; DictType lessonType; int cost; int productId; }
    /** A chapter as seeded; pauseNode is an array here and goes out as a JSON string. */
    static class Chapter { int lessonChapterId; int lessonId; String chapterName; int chapterOrderNum; String resUrl; String info; float cost; int productId; int videoTime; JsonArray pauseNode; }
    static class Teacher {
        int id; String avatar; String displayName; int sex; String birthday; int teachYear; DictType educationType;
        String description; String workDescription; String organName; String organAddress;
        List<DictType> reviewDicts = new ArrayList<>(); Menu reviewMenu; JsonArray honorCertList; List<Meal> meals = new ArrayList<>();
    }
    static class Menu { int cost; }
    /** A review package of a teacher; dictId is the lesson_type id it is for. */
    static class Meal { int id; int cost; int count; int menuType; String dictId; }
    static class WordGroup { int gradeType; String name; JsonArray list; }
    static class OfflineCourse { int id; String name; String image; int cost; String address; String description; String startDate; String endDate; int joinSize; int lessonSize; String organName; }
    static class ClassRoom { String classId; String className; String teacherName; }
    static class Notice { String title; String content; }

    static class User {
        int id; String phone; String password; String unionId; String displayName; String avatar = ""; int sex = 1;
        String birthday; DictType gradeType; String schoolName = ""; int goldMoney; int silverMoney; int balance;
        int frozenBalance; int isFrozenOut; int isSalesman; String pid = ""; String receiveDate; String createDate;
        boolean deleted; List<String> classIds = new ArrayList<>();
    }
    static class Address { int id; int userId; String realName; String phone; String province; String city; String district; String detail; int isDefault; }
    static class MyGood {
        int id; int userId; int productId; String orderBillId; String name; String image; int cost; int costType;
        int payStatus; int refundStatus; String payDate; String sendDate; String receiveDate; String refundDate;
        String receiveName; String receivePhone; String receiveAddress; String expressCompany; String expressNumber;
    }
    /** costType here is the coin: 1 gold, 2 silver. Income or expense follows from orderType. */
    static class CoinBill { int id; int userId; int orderType; int cost; int costType; String createDate; }
    static class Withdraw { int id; int userId; String aliName; String aliAccount; int money; String createDate; int state; String refuseReason; }
    /** A WeChat / Alipay recharge order; only BackendServer.markPaid pays it. */
    static class PayOrder { String orderId; int userId; int money; String channel; String createDate; boolean paid; }
    /** One user's state in one chapter. */
    static class Progress { int userId; int lessonId; int lessonChapterId; int studyStatus; int upWorkStatus; int reviewScore; int workReviewId; int isRead; int isBuy; }
    static class MyCourse { int id; int userId; int lessonId; String name; String image; int cost; String orderBillId; String payDate; int status = 1; String refundDate; String refundReason; int type; }
    static class MyOfflineCourse { int id; int userId; int offlineCourseId; String name; String image; int cost; String address; String startDate; String endDate; String orderBillId; String organName; String payDate; int status = 1; }
    /** A bought review package (CommentOrder): free is what is left of total. */
    static class ReviewPack { int id; int userId; int teacherId; String avatar; String displayName; int cost; DictType dictId; int free; int total; int menuType; String orderBillId; String payDate; String refundDate; String refundReason; int status = 1; }
    /** A work; teacher works have userId 0 and teacherWork 1. dictId is a lesson_type id. */
    static class Work {
        int id; int userId; int teacherId; int teacherWork; String workImage; String workInfo; String workName; int dictId;
        int lessonId; int lessonChapterId; int reviewScore; int likeCount; String createDate; List<Integer> likedBy = new ArrayList<>();
    }
    static class Review { int id; int workId; int teacherId; String createDate; int reviewScore; String reviewText; String reviewImage = ""; String reviewVideo = ""; String reviewSound = ""; int isRead; }
    /** messageType 1 likes, 2 system notices; work is {id, workImage} for likes. */
    static class Message { int id; int userId; int messageType; String title; String content; String createDate; int messageStatus; String userName; String userAvatar; JsonObject work; }
    static class Feedback { int id; int userId; String feedbackType; String content; String images; String createDate; }

    /** Loads seed.json from the class path (test resource root stubs/server), else from stubs/server/. */
    static State load(Gson gson) throws java.io.IOException {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) {
            in = Files.newInputStream(Path.of("stubs/server/seed.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, State.class);
        }
    }

    int newId() {
        return nextId++;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    /** An order number, as shown on order screens. */
    String orderNo() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + newId();
    }

    static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    static <T> List<T> filter(List<T> list, Predicate<T> test) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (test.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** {itemValue: id, itemText: name} of any dictionary entry, or null. */
    DictType dictType(int id) {
        for (List<Dict> list : dicts.values()) {
            for (Dict d : list) {
                if (d.id == id) {
                    DictType t = new DictType();
                    t.itemValue = String.valueOf(d.id);
                    t.itemText = d.name;
                    return t;
                }
            }
        }
        return null;
    }

    boolean inDict(String code, int id) {
        return find(dicts.getOrDefault(code, List.of()), d -> d.id == id) != null;
    }

    User user(int id) {
        return find(users, u -> u.id == id && !u.deleted);
    }

    User userByPhone(String phone) {
        return find(users, u -> !u.deleted && u.phone.equals(phone));
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** The invite code of a user is "s" + the phone without its first "1" (InviteActivity). */
    User userByInviteCode(String code) {
        return find(users, u -> !u.deleted && ("s" + u.phone.replaceFirst("1", "")).equals(code));
    }

    /** Logs a coin movement of a user (coin: 1 gold, 2 silver). */
    void bill(User u, int orderType, int cost, int coin) {
        CoinBill b = new CoinBill();
        b.id = newId();
        b.userId = u.id;
        b.orderType = orderType;
        b.cost = cost;
        b.costType = coin;
        b.createDate = now();
        bills.add(b);
    }

    Progress progress(User u, int lessonChapterId) {
        return find(progress, p -> p.userId == u.id && p.lessonChapterId == lessonChapterId);
    }

    List<Chapter> chaptersOf(int lessonId) {
        List<Chapter> list = filter(chapters, c -> c.lessonId == lessonId);
        list.sort((a, b) -> a.chapterOrderNum - b.chapterOrderNum);
        return list;
    }
}
