/*
 * Keeps drivers, orders, one-time codes, the ledger and the SMS and push outboxes in memory. The
 * constructor seeds two drivers (the second a draft), the app config, one banner, ad and campaign,
 * the drawer items and the referral plans. Time comes from now(), the wall clock plus clockOffset,
 * so advance() moves code expiry, offer lifetimes and dates together. An order from addOrder gets
 * its fare from recompute and is offered to the named drivers. When none is named, dispatch offers
 * it to the nearest online, active driver not yet offered who is free or takes several orders, and
 * withdrawing an offer runs dispatch again. On completion settle takes a 15 percent commission and
 * pushes the new credit. settle, setCredit and setDeactivated push driver_deactivate when a
 * driver's active state flips. Ads, messages, chat lines, SMS and pushes all draw their numbers
 * from the one seq counter.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend's in-memory state and the rules that change it. Every public method takes the
 * state's lock, as the HTTP handlers do, so tests may call them from any thread.
 */
public final class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final int COMMISSION_PERCENT = 15;
    /** A 1x1 PNG, the media of the seeded banner, ad and service type. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    final String base;
    final byte[] key = "stub-backend-secret".getBytes(StandardCharsets.UTF_8);
    final Random rnd = new Random(42);
    long clockOffset;
    int seq;
    final Map<Integer, Driver> drivers = new LinkedHashMap<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final Map<Integer, Otp> otps = new HashMap<>();
    final List<Sms> sms = new ArrayList<>();
    final List<JsonObject> pushes = new ArrayList<>();
    final List<Msg> messages = new ArrayList<>();
    final List<Ad> ads = new ArrayList<>();
    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> drawer = new ArrayList<>();
    final List<JsonObject> plans = new ArrayList<>();
    final List<Campaign> campaigns = new ArrayList<>();
    final List<Referral> referrals = new ArrayList<>();
    final List<Tx> ledger = new ArrayList<>();
    final Map<String, Payment> payments = new HashMap<>();
    final List<JsonObject> logs = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    JsonObject config, userConfig, release;

    // ---------------------------------------------------------------- records

    static final class Driver {
        int id;
        String username, mobile, first_name, last_name, father_name = "";
        int vehicle_id = 1, rate = 5;
        long credit;
        boolean draft, blocked, deactivated, multi_order, is_change_box_allowed = true, has_box, is_pickup, is_deaf;
        String block_reason = "حساب کاربری شما مسدود شده است", photo = "", fcm_token = "", app_version = "";
        List<String> similar_apps = new ArrayList<>();
        double lat, lng;
        long last_seen;
        boolean online;
        JsonObject location, diagnose, device;
    }

    static final class Otp {
        final int code;
        final long expires;
        int tries;

        Otp(int code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** A text the real server would send by SMS; {@code kind} is "otp" or "invoice". */
    public static final class Sms {
        public int seq;
        public String to, kind, text, date;
    }

    static final class Address {
        double lat, lng;
        String address, full_address, title, mobile;
    }

    static final class Point {
        int id, order_id, status, address_id;
        String done = "0", description = "", lat, lng, stop_time = "0", order;
        Address address;
        boolean signature, is_payment_point, is_return_point;
        String signer; // the recipient who signed (not read by the app)
    }

    static final class Invoice {
        int id, order_id, cost, distance, discount, cash, time, stop_time, total;
        String stops = "0", credit = "0", order, driver_message = "", payment_type = "cash", overload = "";
        String cost_str = "", cost_description = "";
    }

    static final class Customer {
        int id;
        String name, lastname = "", orgname = "", eshterak = "", gender = "", biz_name = "";
        boolean is_messaging_enabled = true;
        List<String> phones = new ArrayList<>(), mobile = new ArrayList<>();
        Address address;
    }

    static final class Named {
        String name, title, description, image;
    }

    static final class Rate {
        int id, order, customer_rate, driver_rate;
        String customer_feedback = "";
    }

    static final class Item {
        String title, description;
        int price;
    }

    static final class Offer {
        String offered_at;
        long offered_ms;
        int delivered, seen, silent;
        boolean withdrawn;
        String reason;
    }

    static final class Chat {
        int id;
        String text, type, voice_path, sender, recipient, date;
    }

    /** What only the server knows about an order; shown by the control API. */
    static final class Extra {
        int driver_id;
        boolean auto;
        Map<Integer, Offer> offers = new LinkedHashMap<>();
        String accepted_at, started_at, completed_at, cancelled_at, driver_photo, overload_photo, comment;
        long completed_ms;
        int commission, earning;
        JsonElement last_location;
        List<Chat> chat = new ArrayList<>();
    }

    static final class Order {
        int id, tries;
        String created_at, updated_at, receipt = "";
        Named status = new Named(), service_type = new Named();
        Customer customer = new Customer();
        JsonObject driver;
        Invoice invoice = new Invoice();
        List<Point> points = new ArrayList<>();
        Rate rate;
        List<Item> order_items = new ArrayList<>();
        boolean submitted_by_customer, has_walking, is_customer_messaging_enabled = true, is_messaging_enabled = true;
        boolean is_need_receipt;
        List<String> show_order_tags = new ArrayList<>();
        transient Extra x = new Extra();
    }

    static final class Msg {
        int id, show_notification = 1;
        String title, body, priority = "normal", url = "", created_at;
        transient int driverId;
        transient Set<Integer> delivered = new HashSet<>(), seen = new HashSet<>();
    }

    static final class Ad {
        int id;
        String title, description, media_path;
        JsonObject data = new JsonObject();
        transient Set<Integer> delivered = new HashSet<>(), seen = new HashSet<>();
    }

    static final class Campaign {
        String campaign_name, description, gift_amount, valid_until, gift_type;
        int order_count, gift_point, order_until_now;
        transient long startMs, endMs;
    }

    static final class Referral {
        int referrer;
        String kind, name, mobile, date;
        JsonObject post;
    }

    static final class Tx {
        String date, description = "";
        int order_id, is_order;
        long total;
        List<Map<String, Object>> details = new ArrayList<>();
        transient int driverId;
        transient long ms;
    }

    static final class Payment {
        String ref, success_url, fail_url, state = "pending";
        int driver_id;
        long amount;
    }

    // ---------------------------------------------------------------- seed

    State(String base) {
        this.base = base;
        Driver d = newDriver("0012345678", "09120000001", "علی", "رضایی", 200000);
        d.vehicle_id = 1;
        Driver draft = newDriver("0098765432", "09120000002", "رضا", "احمدی", 0);
        draft.draft = true;
        config = JsonParser.parseString("{\"accept_timeout\":30,\"activation_timeout\":60,"
                + "\"driver_support_number\":\"02100000000\",\"customer_support_number\":\"02100000001\","
                + "\"driver_support_link\":\"\",\"customer_support_link\":\"\",\"tos_link\":\"\",\"mapbox_key\":\"stub\","
                + "\"google_api_key\":\"\",\"send_debug_logs\":false,\"countly_server\":\"\",\"countly_app_key\":\"stub\","
                + "\"countly_app_id\":\"stub\",\"show_club\":false,\"start_c\":false,\"ad_videos\":[],\"dialog_banner\":[],"
                + "\"driver_inactive_message\":\"اعتبار شما کمتر از حداقل مجاز است\",\"about_text\":\"\","
                + "\"payment_waiting_message\":\"در انتظار پرداخت\",\"driver_share_text\":\"\",\"customer_share_text\":\"\","
                + "\"overload_options\":{\"text\":\"مبلغ اضافه بار را انتخاب کنید\",\"pickup_text\":\"مبلغ اضافه بار را وارد کنید\","
                + "\"options\":[{\"amount\":10000,\"title\":\"۱۰ هزار تومان\"},{\"amount\":20000,\"title\":\"۲۰ هزار تومان\"},"
                + "{\"amount\":30000,\"title\":\"۳۰ هزار تومان\"}]},"
                + "\"referral\":{\"vehicles\":[{\"id\":1,\"title\":\"موتور\"},{\"id\":2,\"title\":\"وانت\"}],"
                + "\"order_volumes\":[{\"id\":1,\"title\":\"کمتر از ۱۰\"},{\"id\":2,\"title\":\"بیشتر از ۱۰\"}],"
                + "\"order_volumes_out\":[{\"id\":1,\"title\":\"کمتر از ۵\"},{\"id\":2,\"title\":\"بیشتر از ۵\"}],"
                + "\"order_types\":[{\"id\":1,\"title\":\"مدارک\"},{\"id\":2,\"title\":\"غذا\"}]}}").getAsJsonObject();
        userConfig = JsonParser.parseString("{\"map-box-style\":\"mapbox://styles/mapbox/streets-v11\","
                + "\"driver_min_credit\":50000,\"driver_inactive_message\":\"اعتبار شما کمتر از حداقل مجاز است\","
                + "\"driver_payment_message\":\"برای فعال شدن حساب، اعتبار خود را افزایش دهید\","
                + "\"default_payment_amounts\":[50000,100000,200000],\"operator_chat_enabled\":true}").getAsJsonObject();
        release = JsonParser.parseString("{\"version\":\"155\",\"name\":\"1.5.5\",\"description\":\"\",\"link\":\"\","
                + "\"critical\":false}").getAsJsonObject();
        files.put("files/st1.png", PNG);
        files.put("files/banner1.png", PNG);
        files.put("files/ad1.png", PNG);
        banners.add(JsonParser.parseString("{\"id\":1,\"name\":\"club\",\"text\":\"باشگاه رانندگان\",\"url\":\"\","
                + "\"image\":\"" + base + "files/banner1.png\",\"text_color\":\"#ffffff\",\"bg_color\":[\"#3f51b5\",\"#2196f3\",\"90\"],"
                + "\"scale_type\":\"fitXY\",\"auth\":false,\"remove_on_close\":true,\"closable\":true}").getAsJsonObject());
        Ad ad = new Ad();
        ad.id = ++seq;
        ad.title = "آموزش";
        ad.description = "آموزش کار با اپلیکیشن";
        ad.media_path = base + "files/ad1.png";
        ad.data.addProperty("is_force_to_watch", false);
        ad.data.addProperty("mime", "image/png");
        ads.add(ad);
        for (String[] i : new String[][]{{"پیام ها", "MessageActivity"}, {"سفارش ها", "OrdersHistoryActivity"},
                {"تراکنش ها", "TransactionsActivity"}, {"افزایش اعتبار", "AddCreditActivityV2"},
                {"کمپین ها", "CampaignActivity"}, {"پشتیبانی", "SupportActivity"}, {"بررسی تنظیمات", "SettingActivity"},
                {"ارتباط با ما", "ContactUsActivity"}, {"رانندگان برتر", "RacingActivity"},
                {"معرفی", "MarketingActivity"}, {"خروج", "logout"}}) {
            drawer.add(drawerItem(i[0], i[1], false));
        }
        drawer.add(drawerItem("پروفایل", base + "web/profile", true));
        for (String[] p : new String[][]{{"driver", "معرفی راننده", "با معرفی هر راننده پس از ۱۰ سفارش هدیه بگیرید"},
                {"passenger", "معرفی مشتری", "با معرفی هر مشتری پس از ۵ سفارش هدیه بگیرید"},
                {"other", "قوانین", "هدیه پس از رسیدن به هدف پرداخت می شود"}}) {
            JsonObject plan = new JsonObject();
            plan.addProperty("type", p[0]);
            plan.addProperty("title", p[1]);
            plan.addProperty("description", p[2]);
            plans.add(plan);
        }
        Campaign c = new Campaign();
        c.campaign_name = "کمپین ماهانه";
        c.description = "۱۰ سفارش تا پایان ماه";
        c.order_count = 10;
        c.gift_amount = "50000";
        c.gift_point = 10;
        c.gift_type = "Cash";
        c.startMs = now();
        c.endMs = c.startMs + 30L * 86400_000;
        c.valid_until = date(c.endMs);
        campaigns.add(c);
    }

    private static JsonObject drawerItem(String name, String action, boolean web) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("icon", "");
        o.addProperty("action", action);
        o.addProperty("is_webview", web);
        return o;
    }

    // ---------------------------------------------------------------- time, ids, outboxes

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    String nowStr() {
        return date(now());
    }

    void sms(String to, String kind, String text) {
        Sms s = new Sms();
        s.seq = ++seq;
        s.to = to;
        s.kind = kind;
        s.text = text;
        s.date = nowStr();
        sms.add(s);
    }

    /** Queues what the real server would send through Firebase; driverId 0 goes to the topic. */
    void push(int driverId, String type, JsonObject data) {
        Driver d = drivers.get(driverId);
        JsonObject p = new JsonObject();
        p.addProperty("seq", ++seq);
        p.addProperty("driver_id", driverId);
        p.addProperty("to", driverId == 0 ? "/topics/drivers" : d == null ? "" : d.fcm_token);
        p.addProperty("type", type);
        p.add("data", data);
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.add("data", data);
        JsonObject fcm = new JsonObject();
        fcm.addProperty("message", message.toString());
        p.add("fcm_data", fcm);
        JsonObject legacy = new JsonObject();
        legacy.addProperty("type", type);
        legacy.addProperty("data", data.toString());
        p.add("legacy_extras", legacy);
        pushes.add(p);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    // ---------------------------------------------------------------- drivers

    Driver newDriver(String username, String mobile, String first, String last, long credit) {
        Driver d = new Driver();
        d.id = drivers.size() + 1;
        d.username = username;
        d.mobile = mobile;
        d.first_name = first;
        d.last_name = last;
        d.credit = credit;
        drivers.put(d.id, d);
        return d;
    }

    Driver findDriver(String userOrMobile) {
        String s = userOrMobile == null ? "" : userOrMobile.trim();
        if (s.matches("9\\d{9}")) s = "0" + s;
        for (Driver d : drivers.values()) if (s.equals(d.mobile) || s.equals(d.username)) return d;
        return null;
    }

    int minCredit() {
        return userConfig.get("driver_min_credit").getAsInt();
    }

    boolean isActive(Driver d) {
        return !d.deactivated && !d.draft && d.credit >= minCredit();
    }

    boolean busy(Driver d) {
        for (Order o : orders.values()) {
            if (o.x.driver_id == d.id && (is(o, "accepted") || is(o, "started"))) return true;
        }
        return false;
    }

    boolean online(Driver d) {
        return d.online && now() - d.last_seen < 120_000;
    }

    /** The DriverClass wire form, computed live. */
    JsonObject driverJson(Driver d) {
        return obj("id", d.id, "name", d.first_name + " " + d.last_name, "mobile", d.mobile, "app_version", d.app_version,
                "lat", d.lat, "lng", d.lng, "is_active", isActive(d), "vehicle_name", vehicleName(d.vehicle_id),
                "photo", d.photo, "multi_order", d.multi_order, "is_change_box_allowed", d.is_change_box_allowed,
                "has_box", d.has_box, "rate", d.rate, "is_pickup", d.is_pickup, "is_deaf", d.is_deaf);
    }

    String vehicleName(int id) {
        for (JsonElement v : config.getAsJsonObject("referral").getAsJsonArray("vehicles")) {
            if (v.getAsJsonObject().get("id").getAsInt() == id) return v.getAsJsonObject().get("title").getAsString();
        }
        return "";
    }

    /** The whole driver, with its computed flags, for the control API. */
    public synchronized JsonObject driverState(int id) {
        Driver d = drivers.get(id);
        if (d == null) return null;
        JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
        o.addProperty("is_active", isActive(d));
        o.addProperty("busy", busy(d));
        o.addProperty("is_online", online(d));
        return o;
    }

    String token(Driver d) {
        JsonObject c = obj("uid", d.id, "username", d.username, "photo", d.photo, "credit", d.credit,
                "refcode", "DRV" + (1000 + d.id), "iat", now() / 1000, "exp", now() / 1000 + 30L * 86400);
        return Jwt.sign(c, key);
    }

    /** The driver a bearer token stands for, or null when it is forged, expired or blocked. */
    Driver auth(String header) {
        String t = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        JsonObject c = Jwt.verify(t, key);
        if (c == null || c.get("exp").getAsLong() <= now() / 1000) return null;
        Driver d = drivers.get(c.get("uid").getAsInt());
        return d == null || d.blocked ? null : d;
    }

    void sendOtp(Driver d) {
        int code = 100000 + rnd.nextInt(900000);
        otps.put(d.id, new Otp(code, now() + 120_000));
        sms(d.mobile, "otp", "کد ورود شما: " + code);
    }

    boolean checkOtp(Driver d, String code) {
        Otp o = otps.get(d.id);
        if (o == null || o.expires < now() || o.tries >= 5) return false;
        if (!String.valueOf(o.code).equals(code == null ? "" : code.trim())) {
            o.tries++;
            return false;
        }
        otps.remove(d.id);
        return true;
    }

    /** Sets a driver's credit (control API) and pushes what the app is told about it. */
    public synchronized void setCredit(int driverId, long credit) {
        Driver d = drivers.get(driverId);
        boolean was = isActive(d);
        d.credit = credit;
        push(d.id, "user_credit", obj("credit", credit));
        activity(d, was);
    }

    /** Deactivates (or reactivates) a driver as an operator would. */
    public synchronized void setDeactivated(int driverId, boolean deactivated) {
        Driver d = drivers.get(driverId);
        boolean was = isActive(d);
        d.deactivated = deactivated;
        activity(d, was);
    }

    void activity(Driver d, boolean wasActive) {
        if (isActive(d) != wasActive) push(d.id, "driver_deactivate", obj("is_active", isActive(d)));
    }

    void addTx(Driver d, int orderId, long total, String description, List<Map<String, Object>> details) {
        Tx t = new Tx();
        t.driverId = d.id;
        t.ms = now();
        t.date = date(t.ms);
        t.order_id = orderId;
        t.is_order = orderId > 0 ? 1 : 0;
        t.total = total;
        t.description = description;
        if (details != null) t.details = details;
        ledger.add(0, t);
    }

    /** Money a driver earned from orders completed in [from, to). */
    long earnings(int driverId, long from, long to) {
        long sum = 0;
        for (Order o : orders.values()) {
            if (o.x.driver_id == driverId && is(o, "completed") && o.x.completed_ms >= from && o.x.completed_ms < to) {
                sum += o.x.earning;
            }
        }
        return sum;
    }

    // ---------------------------------------------------------------- orders

    static boolean is(Order o, String status) {
        return o.status.name.startsWith(status);
    }

    static final Map<String, String> TITLES = Map.of("waiting", "در انتظار", "accepted", "تایید شد",
            "started", "در حال انجام", "completed", "تکمیل شد", "cancelled_by_driver", "لغو توسط راننده",
            "cancelled_by_customer", "لغو توسط مشتری", "cancelled_by_operator", "لغو توسط اپراتور");

    void status(Order o, String name) {
        o.status.name = name;
        o.status.title = TITLES.get(name);
        o.updated_at = nowStr();
    }

    /**
     * Creates an order from {points:[{lat,lng,address,title,mobile,description}], customer:{name,mobile,
     * phones}, payment_type, is_need_receipt, discount, items, tags, messaging, driver_id|driver_ids} and offers
     * it to those drivers, or else to the nearest free online driver. Answers the order as {@link #orderState}.
     */
    public synchronized JsonObject createOrder(JsonObject req) {
        return orderState(addOrder(req).id);
    }

    Order addOrder(JsonObject req) {
        JsonArray pts = req.has("points") ? req.getAsJsonArray("points") : new JsonArray();
        if (pts.size() < 2) throw new IllegalArgumentException("an order needs at least two points");
        Order o = new Order();
        o.id = orders.size() + 1;
        o.created_at = nowStr();
        status(o, "waiting");
        o.service_type.description = "پیک موتوری";
        o.service_type.image = base + "files/st1.png";
        int pid = 0;
        for (Order other : orders.values()) pid += other.points.size();
        for (JsonElement e : pts) {
            JsonObject p = e.getAsJsonObject();
            Point pt = new Point();
            pt.id = ++pid;
            pt.order_id = o.id;
            pt.order = String.valueOf(o.id);
            pt.address_id = pt.id;
            pt.address = new Address();
            pt.address.lat = p.get("lat").getAsDouble();
            pt.address.lng = p.get("lng").getAsDouble();
            pt.address.address = str(p, "address", "نقطه " + (o.points.size() + 1));
            pt.address.full_address = pt.address.address;
            pt.address.title = str(p, "title", pt.address.address);
            pt.address.mobile = str(p, "mobile", "");
            pt.description = str(p, "description", "");
            pt.lat = String.valueOf(pt.address.lat);
            pt.lng = String.valueOf(pt.address.lng);
            o.points.add(pt);
        }
        JsonObject c = req.has("customer") ? req.getAsJsonObject("customer") : new JsonObject();
        o.customer.id = o.id;
        o.customer.name = str(c, "name", "مشتری");
        o.customer.lastname = str(c, "lastname", "");
        JsonElement m = c.has("mobile") ? c.get("mobile") : GSON.toJsonTree(o.points.get(0).address.mobile);
        if (m.isJsonArray()) for (JsonElement x : m.getAsJsonArray()) o.customer.mobile.add(x.getAsString());
        else if (!m.getAsString().isEmpty()) o.customer.mobile.add(m.getAsString());
        o.customer.phones.addAll(o.customer.mobile);
        o.customer.address = o.points.get(0).address;
        o.customer.is_messaging_enabled = !req.has("messaging") || req.get("messaging").getAsBoolean();
        o.is_customer_messaging_enabled = o.customer.is_messaging_enabled;
        o.is_need_receipt = req.has("is_need_receipt") && req.get("is_need_receipt").getAsBoolean();
        o.invoice.id = o.id;
        o.invoice.order_id = o.id;
        o.invoice.order = String.valueOf(o.id);
        o.invoice.payment_type = str(req, "payment_type", "cash");
        o.invoice.discount = req.has("discount") ? req.get("discount").getAsInt() : 0;
        if ("cash".equals(o.invoice.payment_type)) o.points.get(0).is_payment_point = true;
        if (req.has("items")) {
            for (JsonElement e : req.getAsJsonArray("items")) o.order_items.add(GSON.fromJson(e, Item.class));
        }
        if (req.has("tags")) for (JsonElement e : req.getAsJsonArray("tags")) o.show_order_tags.add(e.getAsString());
        recompute(o);
        orders.put(o.id, o);
        List<Integer> to = new ArrayList<>();
        if (req.has("driver_id")) to.add(req.get("driver_id").getAsInt());
        if (req.has("driver_ids")) for (JsonElement e : req.getAsJsonArray("driver_ids")) to.add(e.getAsInt());
        o.x.auto = to.isEmpty();
        for (int id : to) if (drivers.containsKey(id)) offer(o, drivers.get(id));
        if (o.x.auto) dispatch(o);
        return o;
    }

    static String str(JsonObject o, String k, String dflt) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : dflt;
    }

    void offer(Order o, Driver d) {
        Offer f = new Offer();
        f.offered_ms = now();
        f.offered_at = date(f.offered_ms);
        o.x.offers.put(d.id, f);
        o.tries++;
        push(d.id, "new_order", obj("order_id", o.id));
    }

    /** Offers an automatically dispatched waiting order to the nearest free online driver it has not had. */
    void dispatch(Order o) {
        if (!o.x.auto || !is(o, "waiting")) return;
        for (int id : o.x.offers.keySet()) if (liveOffer(o, id)) return;
        Driver best = null;
        double bestDist = Double.MAX_VALUE;
        Address a = o.points.get(0).address;
        for (Driver d : drivers.values()) {
            if (o.x.offers.containsKey(d.id) || !online(d) || !isActive(d) || (busy(d) && !d.multi_order)) continue;
            double dist = meters(a.lat, a.lng, d.lat, d.lng);
            if (dist < bestDist) {
                best = d;
                bestDist = dist;
            }
        }
        if (best != null) offer(o, best);
    }

    boolean liveOffer(Order o, int driverId) {
        Offer f = o.x.offers.get(driverId);
        long ttl = (config.get("accept_timeout").getAsLong() + 10) * 1000;
        return f != null && !f.withdrawn && is(o, "waiting") && now() - f.offered_ms < ttl;
    }

    void withdraw(Order o, int driverId, String reason) {
        Offer f = o.x.offers.get(driverId);
        if (f == null || f.withdrawn) return;
        f.withdrawn = true;
        f.reason = reason;
        dispatch(o);
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    static int round1000(double v) {
        return (int) (Math.round(v / 1000) * 1000);
    }

    /**
     * The fare: 20000 + 5 per meter (rounded to 1000), + 2000 per stop minute, + the overload, + half the
     * fare of the way back from the last point to a return point; total = cost - discount.
     */
    void recompute(Order o) {
        Invoice in = o.invoice;
        double dist = 0;
        int stop = 0;
        Point ret = null;
        for (int i = 0; i < o.points.size(); i++) {
            Point p = o.points.get(i);
            if (i > 0) dist += meters(o.points.get(i - 1).address.lat, o.points.get(i - 1).address.lng, p.address.lat, p.address.lng);
            stop += Integer.parseInt(p.stop_time);
            if (p.is_return_point) ret = p;
        }
        Address last = o.points.get(o.points.size() - 1).address;
        double back = ret == null ? 0 : meters(last.lat, last.lng, ret.address.lat, ret.address.lng);
        int overload = in.overload == null || in.overload.isEmpty() ? 0 : Integer.parseInt(in.overload);
        in.distance = (int) Math.round(dist);
        in.time = (int) Math.round((dist + back) / 333); // 20 km/h
        in.stop_time = stop;
        in.stops = String.valueOf(o.points.size() - 2);
        in.cost = round1000(20000 + 5 * dist) + 2000 * stop + overload + round1000(2.5 * back);
        in.total = Math.max(0, in.cost - in.discount);
        in.cash = "cash".equals(in.payment_type) ? in.total : 0;
        in.credit = String.valueOf("cash".equals(in.payment_type) ? 0 : in.total);
        o.updated_at = nowStr();
    }

    /** Moves the money of a completed order: the commission off the credit, or the fare less it onto it. */
    void settle(Order o) {
        Driver d = drivers.get(o.x.driver_id);
        boolean was = isActive(d);
        int total = o.invoice.total, commission = total * COMMISSION_PERCENT / 100;
        o.x.commission = commission;
        o.x.earning = total - commission;
        long change = "cash".equals(o.invoice.payment_type) ? -commission : total - commission;
        d.credit += change;
        List<Map<String, Object>> details = new ArrayList<>();
        details.add(Map.of("label", "کرایه", "amount", total));
        details.add(Map.of("label", "کمیسیون", "amount", -commission));
        addTx(d, o.id, change, "سفارش " + o.id, details);
        push(d.id, "credit", obj("new_credit", d.credit, "message", "اعتبار شما " + d.credit + " تومان شد"));
        activity(d, was);
    }

    /** The order as the app reads it, with its driver filled in live. */
    synchronized JsonObject orderJson(Order o) {
        Driver d = drivers.get(o.x.driver_id);
        o.driver = d == null ? null : driverJson(d);
        return GSON.toJsonTree(o).getAsJsonObject();
    }

    /** The order with the server's own fields (offers, photos, chat...) under "server". */
    public synchronized JsonObject orderState(int id) {
        Order o = orders.get(id);
        if (o == null) return null;
        JsonObject j = orderJson(o);
        j.add("server", GSON.toJsonTree(o.x));
        return j;
    }

    /** A cancel by the customer or an operator ("customer" | "operator"), pushed to the drivers concerned. */
    public synchronized boolean cancelOrder(int id, String by) {
        Order o = orders.get(id);
        if (o == null || is(o, "completed") || is(o, "cancelled")) return false;
        status(o, "cancelled_by_" + ("operator".equals(by) ? "operator" : "customer"));
        o.x.cancelled_at = nowStr();
        Set<Integer> to = new HashSet<>(o.x.offers.keySet());
        if (o.x.driver_id != 0) to.add(o.x.driver_id);
        for (int d : to) {
            push(d, "order_cancelled", obj("order_id", o.id));
            push(d, "order_update", obj("order_status", o.status.name, "order_id", o.id));
        }
        return true;
    }

    /** A chat line from the customer or the operator to the order's driver. */
    public synchronized JsonObject postChat(int orderId, String sender, String text) {
        Order o = orders.get(orderId);
        if (o == null) return null;
        Chat c = addChat(o, text, "text", null, sender, "driver");
        if (o.x.driver_id != 0) push(o.x.driver_id, "order_message", obj("order_id", o.id, "message", c));
        return GSON.toJsonTree(c).getAsJsonObject();
    }

    Chat addChat(Order o, String text, String type, String voice, String sender, String recipient) {
        Chat c = new Chat();
        c.id = ++seq;
        c.text = text;
        c.type = type == null ? "text" : type;
        c.voice_path = voice;
        c.sender = sender;
        c.recipient = recipient;
        c.date = nowStr();
        o.x.chat.add(c);
        return c;
    }

    /** An inbox message from the operator to one driver (or all, driverId 0), pushed as "message". */
    public synchronized int postMessage(int driverId, String title, String body, String priority, String url,
                                        int showNotification) {
        Msg m = new Msg();
        m.id = ++seq;
        m.driverId = driverId;
        m.title = title;
        m.body = body;
        m.priority = priority == null ? "normal" : priority;
        m.url = url == null ? "" : url;
        m.show_notification = showNotification;
        m.created_at = nowStr();
        messages.add(0, m);
        push(driverId, "message", obj("message", GSON.toJson(m)));
        return m.id;
    }

    /** Points every driver's app at another server address, as the operator would (pushed as "base_url"). */
    public synchronized void moveServer(String url) {
        push(0, "base_url", obj("url", url));
    }

    /** An ad queued for every driver (shown at the app's start) and pushed as "ad_message" with its media url. */
    public synchronized int addAd(String title, String description, String mediaPath, String mime, boolean forced) {
        Ad ad = new Ad();
        ad.id = ++seq;
        ad.title = title;
        ad.description = description;
        ad.media_path = mediaPath;
        ad.data.addProperty("is_force_to_watch", forced);
        ad.data.addProperty("mime", mime);
        ads.add(ad);
        push(0, "ad_message", obj("url", mediaPath));
        return ad.id;
    }

    /** How many ads a driver's app has not yet reported delivered and seen. */
    public synchronized int unseenAds(int driverId) {
        int n = 0;
        for (Ad a : ads) if (!a.delivered.contains(driverId) || !a.seen.contains(driverId)) n++;
        return n;
    }

    /** A banner for the main screen's carousel. */
    public synchronized void addBanner(String text, String url, String image) {
        banners.add(obj("id", banners.size() + 1, "name", text, "text", text, "url", url, "image", image,
                "text_color", "#ffffff", "scale_type", "fit_xy"));
    }

    /** Ends every running campaign now, as an operator would. */
    public synchronized void endCampaigns() {
        for (Campaign c : campaigns) c.endMs = Math.min(c.endMs, now());
    }

    /** What drivers posted when they referred someone ("driver" | "customer"), oldest first. */
    public synchronized List<JsonObject> referralPosts(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (Referral f : referrals) if (f.kind.equals(kind)) list.add(f.post);
        return list;
    }

    // ---------------------------------------------------------------- outboxes for tests

    public synchronized List<Sms> smsOutbox() {
        return new ArrayList<>(sms);
    }

    public synchronized List<JsonObject> pushOutbox() {
        return new ArrayList<>(pushes);
    }

    /** The code of the last login SMS sent to a mobile, or null. */
    public synchronized String lastCode(String mobile) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            Sms s = sms.get(i);
            Matcher m = Pattern.compile("(\\d{6})").matcher(s.text);
            if (s.to.equals(mobile) && "otp".equals(s.kind) && m.find()) return m.group(1);
        }
        return null;
    }

    /** Moves the server's clock (offer and code expiry, dates) forward. */
    public synchronized void advance(long seconds) {
        clockOffset += seconds * 1000;
    }
}
