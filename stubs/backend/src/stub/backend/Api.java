package stub.backend;

import static stub.backend.State.GSON;
import static stub.backend.State.is;
import static stub.backend.State.obj;
import static stub.backend.State.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stub.backend.BackendServer.Fail;
import stub.backend.BackendServer.Raw;
import stub.backend.BackendServer.Req;
import stub.backend.State.Ad;
import stub.backend.State.Campaign;
import stub.backend.State.Driver;
import stub.backend.State.Msg;
import stub.backend.State.Offer;
import stub.backend.State.Order;
import stub.backend.State.Payment;
import stub.backend.State.Point;
import stub.backend.State.Referral;
import stub.backend.State.Tx;

/** The endpoints the app calls (sections A-J of the spec), the payment pages and the control API. */
final class Api {
    private static final String MOBILE = "0?9\\d{9}";
    private final State st;

    Api(State st) {
        this.st = st;
    }

    // ---------------------------------------------------------------- envelopes and lookups

    static JsonObject ok() {
        return obj("success", true);
    }

    static JsonObject ok(Object data) {
        JsonObject o = ok();
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    static JsonObject fail(String error, String message) {
        return obj("success", false, "error", error, "error_message", message);
    }

    static Raw raw(int status, String type, String body, String location) {
        return new Raw(status, type, body == null ? null : body.getBytes(StandardCharsets.UTF_8), location);
    }

    private Order order(int id) {
        Order o = st.orders.get(id);
        if (o == null) throw new Fail(404, "order not found");
        return o;
    }

    /** An order assigned to the caller. */
    private Order mine(Req r) {
        Order o = order(r.id(1));
        if (o.x.driver_id != r.me.id) throw new Fail(403, "not your order");
        return o;
    }

    private static Point point(Order o, int id) {
        for (Point p : o.points) if (p.id == id) return p;
        throw new Fail(404, "point not found");
    }

    /** Keeps an uploaded file and gives its absolute URL. */
    private String store(String dir, Map<String, Multipart.Part> parts, String name) {
        Multipart.Part p = parts.get(name);
        if (p == null || p.bytes.length == 0) throw new Fail(400, "missing part " + name);
        String file = p.filename == null || p.filename.isEmpty() ? name : p.filename.replaceAll("[^\\w.-]", "_");
        String path = "files/" + dir + "/" + (++st.seq) + "-" + file;
        st.files.put(path, p.bytes);
        return st.base + path;
    }

    private long startOfDay(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(st.now());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return c.getTimeInMillis();
    }

    private long startOfMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(0));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    void register(BackendServer s) {
        login(s);
        profile(s);
        dispatch(s);
        extras(s);
        chatAndInbox(s);
        money(s);
        referralAndStats(s);
        control(s);
    }

    // ---------------------------------------------------------------- A. login

    private void login(BackendServer s) {
        s.on("POST", "/api/v2/users/login", false, r -> {
            Driver d = st.findDriver(str(r.json(), "username", ""));
            if (d == null) return fail("USER_NOT_FOUND", "کاربری با این شماره یافت نشد");
            if (d.blocked) return fail("BLOCKED", d.block_reason);
            st.sendOtp(d);
            return ok(obj("uid", d.id));
        });
        s.on("POST", "/api/v2/users/{}/verify", false, r -> {
            Driver d = st.drivers.get(r.id(1));
            if (d == null) throw new Fail(404, "user not found");
            if (d.blocked) return fail("BLOCKED", d.block_reason);
            if (!st.checkOtp(d, str(r.json(), "code", ""))) return fail("INVALID_CODE", "کد وارد شده صحیح نیست");
            return ok(obj("token", st.token(d)));
        });
        s.on("POST", "/api/v4/drivers/otp", false, r -> {
            Driver d = st.findDriver(str(r.json(), "username", ""));
            if (d == null) return obj("success", true, "message", "USER_NOT_FOUND");
            st.sendOtp(d);
            return obj("success", true, "message", "کد تایید به " + d.mobile.substring(0, 4) + "***" + d.mobile.substring(7) + " ارسال شد");
        });
        s.on("POST", "/api/v4/create/drivers/otp", false, r -> {
            JsonObject b = r.json();
            String user = str(b, "username", ""), mobile = str(b, "mobile", "");
            String first = str(b, "first_name", ""), last = str(b, "last_name", ""), father = str(b, "father_name", "");
            int vehicle = b.has("vehicle_id") ? b.get("vehicle_id").getAsInt() : 0;
            if (first.trim().length() < 3 || last.trim().length() < 3 || father.trim().length() < 3) {
                return fail("INVALID", "نام، نام خانوادگی و نام پدر باید دست کم ۳ حرف باشند");
            }
            if (!mobile.matches("09\\d{9}")) return fail("INVALID", "شماره موبایل صحیح نیست");
            if (!user.matches("\\d{10}")) return fail("INVALID", "کد ملی باید ۱۰ رقم باشد");
            if (st.vehicleName(vehicle).isEmpty()) return fail("INVALID", "نوع وسیله نقلیه صحیح نیست");
            if (st.findDriver(user) != null || st.findDriver(mobile) != null) {
                return fail("DUPLICATE", "راننده ای با این کد ملی یا شماره موبایل وجود دارد");
            }
            Driver d = st.newDriver(user, mobile, first, last, 0);
            d.father_name = father;
            d.vehicle_id = vehicle;
            d.draft = true;
            st.sendOtp(d);
            return obj("success", true, "message", "کد تایید به " + mobile.substring(0, 4) + "***" + mobile.substring(7) + " ارسال شد");
        });
        s.on("POST", "/api/login_check", false, r -> {
            Map<String, String> f = r.form();
            Driver d = st.findDriver(f.get("_username"));
            if (d != null && d.blocked) return raw(401, null, obj("code", 401, "message", d.block_reason).toString(), null);
            if (d == null || !st.checkOtp(d, f.get("_password"))) {
                return raw(401, null, obj("code", 401, "message", "کد وارد شده صحیح نیست").toString(), null);
            }
            return obj("success", true, "token", st.token(d));
        });
    }

    // ---------------------------------------------------------------- B. config and profile, J. telemetry

    private void profile(BackendServer s) {
        s.on("GET", "/api/v1/config", false, r -> {
            JsonObject c = st.config.deepCopy();
            if (c.get("countly_server").getAsString().isEmpty()) c.addProperty("countly_server", st.base.replaceAll("/$", ""));
            c.addProperty("success", true);
            return c;
        });
        s.on("GET", "/api/v2/users/{}/config", true, r -> {
            r.self(1);
            JsonObject c = st.userConfig.deepCopy();
            c.addProperty("payment_url", st.base + "payment/request");
            return ok(c);
        });
        s.on("GET", "/api/v2/users/{}", true, r -> {
            r.self(1);
            return ok(obj("driver", st.driverJson(r.me), "credit", r.me.credit));
        });
        s.on("PATCH", "/api/v2/drivers/{}", true, r -> {
            r.self(1);
            JsonObject b = r.json();
            if (b.has("has_box")) {
                if (!r.me.is_change_box_allowed) return fail("NOT_ALLOWED", "تغییر وضعیت باکس برای شما مجاز نیست");
                r.me.has_box = b.get("has_box").getAsBoolean();
            }
            if (b.has("similar_apps")) {
                r.me.similar_apps.clear();
                for (JsonElement e : b.getAsJsonArray("similar_apps")) {
                    if (!e.getAsString().isEmpty()) r.me.similar_apps.add(e.getAsString());
                }
            }
            return ok(st.driverJson(r.me));
        });
        s.on("POST", "/api/v1/users/{}", true, r -> {
            r.self(1);
            JsonObject b = r.json();
            for (String k : new String[]{"fcm_token", "token", "firebase_token"}) if (b.has(k)) r.me.fcm_token = b.get(k).getAsString();
            return ok();
        });
        s.on("POST", "/api/v1/logs", false, r -> {
            JsonObject b = r.json();
            JsonObject log = b.deepCopy();
            log.addProperty("server_time", st.nowStr());
            log.addProperty("auth_uid", r.me == null ? 0 : r.me.id);
            st.logs.add(log);
            return b;
        });
        s.on("POST", "/api/v3/drivers/diagnose", true, r -> {
            JsonObject b = r.json().deepCopy();
            JsonObject d = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : new JsonObject();
            boolean must = true, nice = true;
            for (String k : new String[]{"internet", "gps", "gps_accuracy", "auto_time", "fcm", "appear_on_top",
                    "android10_location_permission", "play_services", "service_notification"}) {
                must &= d.has(k) && d.get(k).getAsBoolean();
            }
            for (String k : new String[]{"wifi", "storage", "browser", "power_saving"}) nice &= d.has(k) && d.get(k).getAsBoolean();
            b.addProperty("computed_status", must ? nice ? "SUCCESS" : "WARNING" : "FAILED");
            b.addProperty("date", st.nowStr());
            r.me.diagnose = b;
            return ok();
        });
        s.on("GET", "/update-app", false, r -> {
            Driver d = r.me != null ? r.me : st.drivers.get(parseInt(r.q("uid")));
            if (d != null) {
                d.app_version = r.query.getOrDefault("version_name", "");
                d.device = GSON.toJsonTree(r.query).getAsJsonObject();
            }
            JsonObject o = st.release.deepCopy();
            o.addProperty("success", true);
            return o;
        });
        s.on("POST", "/i", false, r -> {
            JsonObject log = GSON.toJsonTree(r.form()).getAsJsonObject();
            log.addProperty("type", "countly");
            log.addProperty("server_time", st.nowStr());
            st.logs.add(log);
            return obj("result", "Success");
        });
        s.on("GET", "/web/profile", false, r -> {
            Driver d = st.auth("Bearer " + r.query.getOrDefault("token", ""));
            if (d == null) return raw(401, "text/html; charset=utf-8", "<html><body>توکن نامعتبر است</body></html>", null);
            return raw(200, "text/html; charset=utf-8", "<html><body><h3>" + d.first_name + " " + d.last_name
                    + "</h3><p>" + d.mobile + "</p><p>اعتبار: " + d.credit + "</p></body></html>", null);
        });
        s.on("GET", "/files/**", false, r -> {
            byte[] b = st.files.get(r.path.substring(1));
            if (b == null) throw new Fail(404, "no such file");
            String p = r.path.toLowerCase();
            String type = p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                    : p.endsWith(".svg") ? "image/svg+xml" : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
            return new Raw(200, type, b, null);
        });
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- C. location, dispatch, order lifecycle

    private void dispatch(BackendServer s) {
        s.on("POST", "/api/v2/drivers/{}/coords", true, r -> {
            Driver d = r.me;
            r.self(1);
            JsonObject b = r.json();
            for (String k : new String[]{"lat", "latitude"}) if (b.has(k)) d.lat = b.get(k).getAsDouble();
            for (String k : new String[]{"lng", "lon", "longitude"}) if (b.has(k)) d.lng = b.get(k).getAsDouble();
            d.location = b;
            d.last_seen = st.now();
            d.online = true;
            boolean waiting = false;
            for (Order o : st.orders.values()) {
                st.dispatch(o);
                waiting |= st.liveOffer(o, d.id);
            }
            return ok(obj("is_draft", d.draft, "has_waiting_order", waiting));
        });
        s.on("GET", "/api/v2/orders/{}", true, r -> {
            Order o = order(r.id(1));
            if (o.x.driver_id != r.me.id && !o.x.offers.containsKey(r.me.id)) throw new Fail(404, "order not found");
            return st.orderJson(o);
        });
        s.on("GET", "/api/v2/drivers/{}/orders", true, r -> {
            r.self(1);
            List<String> wanted = List.of(r.query.getOrDefault("status", "").split("\\|"));
            JsonArray list = new JsonArray();
            List<Order> all = new ArrayList<>(st.orders.values());
            all.sort(Comparator.comparingInt((Order o) -> o.id).reversed());
            for (Order o : all) {
                boolean take = false;
                for (String w : wanted) {
                    if (w.isEmpty()) continue;
                    take |= w.equals("waiting") ? st.liveOffer(o, r.me.id) : o.x.driver_id == r.me.id && is(o, w);
                }
                if (take) list.add(st.orderJson(o));
            }
            return list;
        });
        s.on("POST", "/api/v1/orders/{}", true, r -> {
            Order o = order(r.id(1));
            Offer f = o.x.offers.get(r.me.id);
            JsonObject b = r.json();
            if (f != null) {
                f.delivered |= flag(b, "driver_delivered");
                f.seen |= flag(b, "driver_seen");
                f.silent |= flag(b, "driver_silent");
                for (String k : new String[]{"driver_timedout", "driver_ignored", "cancelled", "switched_off", "busy", "wrong_status"}) {
                    if (flag(b, k) == 1) st.withdraw(o, r.me.id, k);
                }
            }
            if (flag(b, "switched_off") == 1) r.me.online = false;
            return ok();
        });
        s.on("POST", "/api/v3/orders/{}/receipt-photo", true, r -> {
            Order o = mine(r);
            o.receipt = store("receipts", r.parts(), "image");
            o.is_need_receipt = false; // the app reads the flag at finish: once the receipt is in, no more is needed
            return ok();
        });
        s.on("POST", "/api/v3/orders/{}/overload-photo", true, r -> {
            Order o = mine(r);
            o.x.overload_photo = store("overload", r.parts(), "image");
            return ok();
        });
        s.on("POST", "/api/v3/orders/{}/{}", true, this::changeStatus);
    }

    private static int flag(JsonObject b, String k) {
        return b.has(k) && b.get(k).getAsInt() == 1 ? 1 : 0;
    }

    private Object changeStatus(Req r) {
        Order o = order(r.id(1));
        Driver me = r.me;
        String action = r.m.group(2);
        JsonObject b = r.body.length == 0 ? new JsonObject() : r.json();
        if (b.size() > 0) o.x.last_location = b;
        switch (action) {
            case "accept" -> {
                if (!is(o, "waiting") || !st.liveOffer(o, me.id)) return changeFail(o, "این سفارش دیگر در دسترس نیست");
                if (me.draft || !st.isActive(me)) return changeFail(o, "حساب شما فعال نیست");
                if (st.busy(me) && !me.multi_order) return changeFail(o, "شما سفارش در حال انجام دارید");
                o.x.driver_id = me.id;
                o.x.accepted_at = st.nowStr();
                st.status(o, "accepted");
                for (Map.Entry<Integer, Offer> e : o.x.offers.entrySet()) {
                    if (e.getKey() == me.id || e.getValue().withdrawn) continue;
                    st.withdraw(o, e.getKey(), "accepted_by_other");
                    st.push(e.getKey(), "order_update", obj("order_status", "accepted", "order_id", o.id));
                }
            }
            case "start", "cancel", "complete" -> {
                if (o.x.driver_id != me.id) return changeFail(o, "این سفارش به شما تعلق ندارد");
                String from = action.equals("complete") ? "started" : "accepted";
                if (!is(o, from)) return changeFail(o, "وضعیت سفارش اجازه این کار را نمی دهد");
                if (action.equals("complete") && o.is_need_receipt && o.receipt.isEmpty()) {
                    return obj("success", false, "error", "RECEIPT_REQUIRED", "error_message", "ابتدا عکس رسید را بفرستید");
                }
                if (action.equals("start")) {
                    st.status(o, "started");
                    o.x.started_at = st.nowStr();
                } else if (action.equals("cancel")) {
                    st.status(o, "cancelled_by_driver");
                    o.x.cancelled_at = st.nowStr();
                } else {
                    st.status(o, "completed");
                    o.x.completed_at = st.nowStr();
                    o.x.completed_ms = st.now();
                    for (Point p : o.points) {
                        if (p.status == 0) {
                            p.status = 1;
                            p.done = "1";
                        }
                    }
                    st.settle(o);
                }
            }
            default -> throw new Fail(404, "unknown action " + action);
        }
        return ok(st.orderJson(o));
    }

    private JsonObject changeFail(Order o, String message) {
        JsonObject f = fail("CHANGE_STATUS_FAILED", message);
        f.add("data", st.orderJson(o));
        return f;
    }

    // ---------------------------------------------------------------- D. order extras

    private void extras(BackendServer s) {
        s.on("PATCH", "/api/v3/orders/{}/points/{}", true, r -> stopTime(r, mine(r)));
        s.on("PATCH", "/api/v2/orders/{}/points/{}", true, r -> {
            Order o = mine(r);
            if (r.json().has("stop_time")) return stopTime(r, o);
            Point p = point(o, r.id(2));
            int status = r.json().has("status") ? r.json().get("status").getAsInt() : -1;
            if (!is(o, "started")) return fail("WRONG_STATUS", "سفارش هنوز شروع نشده است");
            if (status != 1 && status != 2) return fail("INVALID", "وضعیت نقطه صحیح نیست");
            p.status = status;
            p.done = status == 1 ? "1" : "0";
            o.updated_at = st.nowStr();
            return ok(p);
        });
        s.on("PATCH", "/api/v3/orders/{}", true, r -> {
            Order o = mine(r);
            JsonObject b = r.json();
            if (b.has("invoice")) return overload(o, b.getAsJsonObject("invoice"));
            if (!b.has("return_point")) throw new Fail(400, "nothing to change");
            if (!is(o, "accepted") && !is(o, "started")) return fail("WRONG_STATUS", "وضعیت سفارش اجازه این کار را نمی دهد");
            Point ret = point(o, b.get("return_point").getAsInt());
            if (ret == o.points.get(o.points.size() - 1)) return fail("INVALID", "نقطه آخر نمی تواند نقطه برگشت باشد");
            for (Point p : o.points) p.is_return_point = p == ret;
            st.recompute(o);
            return ok(st.orderJson(o));
        });
        s.on("PATCH", "/api/v1/orders/{}", true, r -> {
            Order o = mine(r);
            JsonObject in = r.json().has("invoice") ? r.json().getAsJsonObject("invoice") : new JsonObject();
            if (in.has("overload")) return overload(o, in);
            for (Map.Entry<String, JsonElement> e : in.entrySet()) {
                if (e.getValue().isJsonPrimitive()) o.x.comment = e.getValue().getAsString();
            }
            if (o.rate == null) o.rate = newRate(o);
            o.rate.customer_feedback = o.x.comment == null ? "" : o.x.comment;
            return ok();
        });
        s.on("POST", "/api/v1/orders/{}/star", true, r -> {
            Order o = mine(r);
            JsonObject b = r.json();
            int stars = 0;
            for (String k : new String[]{"rate", "stars", "star", "customer_rate"}) if (b.has(k)) stars = b.get(k).getAsInt();
            if (!is(o, "completed")) return fail("WRONG_STATUS", "سفارش هنوز تمام نشده است");
            if (stars < 1 || stars > 5) return fail("INVALID", "امتیاز باید بین ۱ و ۵ باشد");
            if (o.rate == null) o.rate = newRate(o);
            o.rate.customer_rate = stars;
            return ok();
        });
        s.on("POST", "/api/v2/orders/{}/points/{}/signature", true, r -> {
            Order o = mine(r);
            Point p = point(o, r.id(2));
            Map<String, Multipart.Part> parts = r.parts();
            store("signatures", parts, "image");
            p.signature = true;
            p.signer = parts.containsKey("name") ? parts.get("name").text() : "";
            return ok();
        });
        s.on("POST", "/api/v2/orders/{}/driver-photo", true, r -> {
            Order o = mine(r);
            o.x.driver_photo = store("driver-photos", r.parts(), "image");
            return ok(obj("url", o.x.driver_photo));
        });
        s.on("GET", "/api/v2/orders/{}/invoice-sms", true, r -> {
            Order o = mine(r);
            String mobile = r.query.getOrDefault("mobile", "").trim();
            if (!mobile.matches(MOBILE)) throw new Fail(422, "invalid mobile");
            State.Invoice in = o.invoice;
            st.sms(mobile.startsWith("0") ? mobile : "0" + mobile, "invoice", "فاکتور سفارش " + o.id + ": کرایه " + in.cost
                    + "، اضافه بار " + (in.overload.isEmpty() ? "0" : in.overload) + "، توقف " + in.stop_time
                    + " دقیقه، تخفیف " + in.discount + "، مبلغ کل " + in.total + " تومان");
            return ok();
        });
    }

    private State.Rate newRate(Order o) {
        State.Rate rate = new State.Rate();
        rate.id = o.id;
        rate.order = o.id;
        return rate;
    }

    private Object stopTime(Req r, Order o) {
        Point p = point(o, r.id(2));
        long minutes = r.json().get("stop_time").getAsLong();
        if (!is(o, "accepted") && !is(o, "started")) return fail("WRONG_STATUS", "وضعیت سفارش اجازه این کار را نمی دهد");
        if (minutes < 0) return fail("INVALID", "زمان توقف صحیح نیست");
        p.stop_time = String.valueOf(minutes);
        st.recompute(o);
        return ok(p);
    }

    private Object overload(Order o, JsonObject invoice) {
        int amount = invoice.get("overload").getAsInt();
        if (!is(o, "accepted") && !is(o, "started")) return fail("WRONG_STATUS", "وضعیت سفارش اجازه این کار را نمی دهد");
        if (!o.invoice.overload.isEmpty()) return fail("OVERLOAD_EXISTS", "اضافه بار این سفارش قبلا ثبت شده است");
        if (amount < 1000) return fail("INVALID", "مبلغ اضافه بار صحیح نیست");
        o.invoice.overload = String.valueOf(amount);
        st.recompute(o);
        return ok();
    }

    // ---------------------------------------------------------------- E. chat, F. inbox, ads, drawer

    private void chatAndInbox(BackendServer s) {
        s.on("GET", "/api/v2/orders/{}/messages", true, r -> ok(mine(r).x.chat));
        s.on("POST", "/api/v2/orders/{}/messages", true, r -> {
            Order o = mine(r);
            JsonObject b = r.json();
            String to = str(b, "recipient", "customer");
            boolean allowed = to.equals("operator")
                    ? o.is_messaging_enabled && st.userConfig.get("operator_chat_enabled").getAsBoolean()
                    : o.is_customer_messaging_enabled;
            if (!allowed) return fail("CHAT_DISABLED", "امکان ارسال پیام برای این سفارش وجود ندارد");
            if (!is(o, "accepted") && !is(o, "started")) return fail("WRONG_STATUS", "گفتگوی این سفارش بسته شده است");
            String text = str(b, "text", "");
            if (text.isEmpty()) return fail("INVALID", "متن پیام خالی است");
            return ok(st.addChat(o, text, str(b, "type", "text"), str(b, "voice_path", null), "driver", to));
        });
        s.on("POST", "/api/v2/orders/{}/messages/voices", true, r -> ok(obj("url", store("voice", r.parts(), "voice"))));
        s.on("GET", "/api/v3/users/{}/messages", true, r -> {
            int me = r.self(1);
            boolean onlyNew = "1".equals(r.q("is_new"));
            JsonArray list = new JsonArray();
            for (Msg m : st.messages) {
                if (m.driverId != 0 && m.driverId != me) continue;
                int isNew = m.seen.contains(me) ? 0 : 1;
                if (!onlyNew || isNew == 1) list.add(obj("message", m, "is_new", isNew));
            }
            return ok(list);
        });
        s.on("PATCH", "/api/v2/users/{}/messages/{}", true, r -> {
            int me = r.self(1), id = r.id(2);
            boolean delivered = flag(r.json(), "delivered") == 1, seen = flag(r.json(), "seen") == 1;
            for (Msg m : st.messages) {
                if (m.id != id || (m.driverId != 0 && m.driverId != me)) continue;
                if (delivered) m.delivered.add(me);
                if (seen) m.seen.add(me);
                JsonObject o = GSON.toJsonTree(m).getAsJsonObject();
                o.addProperty("success", true);
                return o;
            }
            for (Ad a : st.ads) {
                if (a.id != id) continue;
                if (delivered) a.delivered.add(me);
                if (seen) a.seen.add(me);
                JsonObject o = GSON.toJsonTree(a).getAsJsonObject();
                o.addProperty("success", true);
                return o;
            }
            throw new Fail(404, "message not found");
        });
        s.on("GET", "/api/v3/ads/driver", true, r -> ok(st.banners));
        s.on("GET", "/api/v1/drivers/ads", true, r -> {
            List<Ad> list = new ArrayList<>();
            for (Ad a : st.ads) if (!a.seen.contains(r.me.id)) list.add(a);
            return ok(list);
        });
        s.on("GET", "/api/v1/driver/navigations", true, r -> ok(st.drawer));
    }

    // ---------------------------------------------------------------- G. money and the payment pages

    private void money(BackendServer s) {
        s.on("GET", "/api/v2/users/{}/financial/transactions", true, r -> {
            int me = r.self(1);
            List<Tx> list = new ArrayList<>();
            for (Tx t : st.ledger) if (t.driverId == me) list.add(t);
            return obj("success", true, "transactions", list, "todayIncome", st.earnings(me, startOfDay(0), Long.MAX_VALUE),
                    "monthIncome", st.earnings(me, startOfMonth(), Long.MAX_VALUE));
        });
        s.on("GET", "/api/v3/driver/{}/income", true, r -> {
            long income = st.earnings(r.self(1), startOfDay(0), Long.MAX_VALUE);
            return obj("success", true, "data", income, "income", income);
        });
        s.on("POST", "/payment/request", false, r -> {
            Payment p = newPayment(r.form());
            return raw(200, "text/plain; charset=utf-8", st.base + "payment/gateway/" + p.ref, null);
        });
        s.on("GET", "/payment/request", false, r -> raw(302, "text/plain", null,
                st.base + "payment/gateway/" + newPayment(r.query).ref));
        s.on("GET", "/payment/gateway/{}", false, r -> {
            Payment p = payment(r.m.group(1));
            String page = "<html><body><p>پرداخت " + p.amount + " تومان</p>"
                    + (p.state.equals("pending") ? "<a href=\"" + p.ref + "/pay\">پرداخت</a> | <a href=\"" + p.ref + "/cancel\">انصراف</a>"
                    : "<p>" + p.state + "</p>") + "</body></html>";
            return raw(200, "text/html; charset=utf-8", page.replace("href=\"" + p.ref, "href=\"" + st.base + "payment/gateway/" + p.ref), null);
        });
        for (String method : new String[]{"GET", "POST"}) {
            s.on(method, "/payment/gateway/{}/pay", false, r -> {
                Payment p = pay(r.m.group(1));
                return raw(302, "text/plain", null, p.state.equals("paid") ? p.success_url : p.fail_url);
            });
            s.on(method, "/payment/gateway/{}/cancel", false, r -> {
                Payment p = payment(r.m.group(1));
                if (p.state.equals("pending")) p.state = "cancelled";
                return raw(302, "text/plain", null, p.state.equals("paid") ? p.success_url : p.fail_url);
            });
        }
    }

    private Payment newPayment(Map<String, String> f) {
        Driver d = st.drivers.get(parseInt(f.get("user_id")));
        long amount = parseInt(f.get("amount"));
        if (d == null || amount <= 0) throw new Fail(400, "user_id and a positive amount are needed");
        Payment p = new Payment();
        p.ref = "P" + (++st.seq);
        p.driver_id = d.id;
        p.amount = amount;
        p.success_url = f.getOrDefault("success_url", "").isEmpty() ? "tortarex://payment1?ref=" + p.ref : f.get("success_url");
        p.fail_url = f.getOrDefault("fail_url", "").isEmpty() ? "tortarex://payment0?ref=" + p.ref : f.get("fail_url");
        st.payments.put(p.ref, p);
        return p;
    }

    private Payment payment(String ref) {
        Payment p = st.payments.get(ref);
        if (p == null) throw new Fail(404, "no such payment");
        return p;
    }

    /** Pays a pending payment once: the credit rises, a ledger row and the pushes follow. */
    Payment pay(String ref) {
        Payment p = payment(ref);
        if (!p.state.equals("pending")) return p;
        p.state = "paid";
        Driver d = st.drivers.get(p.driver_id);
        boolean was = st.isActive(d);
        d.credit += p.amount;
        st.addTx(d, 0, p.amount, "افزایش اعتبار", null);
        st.push(d.id, "credit", obj("new_credit", d.credit, "message", "اعتبار شما " + p.amount + " تومان افزایش یافت"));
        st.activity(d, was);
        return p;
    }

    // ---------------------------------------------------------------- H. referral, I. campaigns and top drivers

    private void referralAndStats(BackendServer s) {
        s.on("GET", "/api/v2/referral/plans", true, r -> ok(st.plans));
        s.on("GET", "/api/v1/referral/customer-stats", true, r -> {
            int all = 0, active = 0;
            for (Referral f : st.referrals) {
                if (f.referrer != r.me.id || !f.kind.equals("customer")) continue;
                all++;
                if (referralOrders(f) > 0) active++;
            }
            return ok(obj("active", active, "all", all));
        });
        s.on("GET", "/api/v1/referral/driver-stats", true, r -> {
            int all = 0, hired = 0;
            for (Referral f : st.referrals) {
                if (f.referrer != r.me.id || !f.kind.equals("driver")) continue;
                all++;
                Driver d = st.findDriver(f.mobile);
                if (d != null && !d.draft) hired++;
            }
            return ok(obj("hired", hired, "not_hired", all - hired, "all", all));
        });
        s.on("GET", "/api/v2/users/{}/customer/referrals", true, r -> ok(referrals(r.self(1), "customer")));
        s.on("GET", "/api/v2/users/{}/referrals", true, r -> ok(referrals(r.self(1), "driver")));
        s.on("POST", "/api/v2/referral/customer", true, r -> refer(r, "customer"));
        s.on("POST", "/api/v2/referral/driver", true, r -> refer(r, "driver"));
        s.on("GET", "/api/v3/campaigns/active", true, r -> {
            JsonArray list = new JsonArray();
            Campaign current = null;
            for (Campaign c : st.campaigns) {
                if (c.endMs <= st.now()) continue;
                int done = 0;
                for (Order o : st.orders.values()) {
                    if (o.x.driver_id == r.me.id && is(o, "completed") && o.x.completed_ms >= c.startMs) done++;
                }
                c.order_until_now = done;
                list.add(GSON.toJsonTree(c));
                if (current == null || c.endMs < current.endMs) current = c;
            }
            JsonObject o = ok(list);
            o.addProperty("campaign_count", list.size());
            o.add("current_campaign", current == null ? null : GSON.toJsonTree(current));
            return o;
        });
        s.on("GET", "/api/v3/top/driver/{}", true, r -> {
            String range = r.m.group(1);
            long from, to = Long.MAX_VALUE;
            switch (range) {
                case "today" -> from = startOfDay(0);
                case "yesterday" -> {
                    from = startOfDay(1);
                    to = startOfDay(0);
                }
                case "week" -> from = startOfDay(6);
                case "month" -> from = startOfMonth();
                default -> throw new Fail(400, "unknown range " + range);
            }
            List<long[]> rows = new ArrayList<>();
            for (Driver d : st.drivers.values()) if (!d.draft) rows.add(new long[]{d.id, st.earnings(d.id, from, to)});
            rows.sort((a, b) -> Long.compare(b[1], a[1]));
            JsonArray list = new JsonArray();
            for (int i = 0; i < rows.size(); i++) {
                Driver d = st.drivers.get((int) rows.get(i)[0]);
                boolean me = d.id == r.me.id;
                if (i >= 10 && !me) continue;
                list.add(obj("name", d.first_name + " " + d.last_name, "avatar", d.photo, "is_me", me, "isMe", me,
                        "income", rows.get(i)[1], "driver_rank", i + 1, "driverRank", i + 1));
            }
            return ok(list);
        });
    }

    private int referralOrders(Referral f) {
        int n = 0;
        Driver d = f.kind.equals("driver") ? st.findDriver(f.mobile) : null;
        for (Order o : st.orders.values()) {
            if (d != null ? o.x.driver_id == d.id && is(o, "completed") : f.kind.equals("customer") && o.customer.mobile.contains(f.mobile)) n++;
        }
        return n;
    }

    private JsonArray referrals(int referrer, String kind) {
        JsonArray list = new JsonArray();
        for (Referral f : st.referrals) {
            if (f.referrer != referrer || !f.kind.equals(kind)) continue;
            int target = kind.equals("driver") ? 10 : 5, n = referralOrders(f);
            Driver d = kind.equals("driver") ? st.findDriver(f.mobile) : null;
            String status = n >= target ? "هدف محقق شد" : kind.equals("driver")
                    ? (d == null ? "ثبت نام نکرده" : d.draft ? "در انتظار تایید" : "استخدام شده")
                    : (n == 0 ? "بدون سفارش" : "فعال");
            list.add(obj("referred_mobile", f.mobile, "referred_user", f.name, "referral_date", f.date, "status_text", status,
                    "target_orders_no", target, "number_of_orders", n, "is_target_reached", n >= target));
        }
        return list;
    }

    private Object refer(Req r, String kind) {
        JsonObject b = r.json();
        String mobile = str(b, "mobile", "").trim();
        if (!mobile.matches(MOBILE)) return fail("INVALID_MOBILE", "شماره موبایل صحیح نیست");
        if (!mobile.startsWith("0")) mobile = "0" + mobile;
        if (str(b, "name", "").trim().isEmpty()) return fail("INVALID", "نام را وارد کنید");
        for (Referral f : st.referrals) {
            if (f.kind.equals(kind) && f.mobile.equals(mobile)) return fail("DUPLICATE_MOBILE", "این شماره قبلا معرفی شده است");
        }
        Referral f = new Referral();
        f.referrer = r.me.id;
        f.kind = kind;
        f.name = str(b, "name", "");
        f.mobile = mobile;
        f.date = st.nowStr();
        f.post = b;
        st.referrals.add(f);
        return ok(referrals(r.me.id, kind));
    }

    // ---------------------------------------------------------------- control API (no auth; tests and manual runs)

    private void control(BackendServer s) {
        s.on("POST", "/_stub/clock", false, r -> {
            st.advance(r.json().get("advance_s").getAsLong());
            return obj("success", true, "now", st.nowStr());
        });
        s.on("POST", "/_stub/drivers", false, r -> {
            JsonObject b = r.json();
            Driver d = st.newDriver(str(b, "username", String.format(Locale.ROOT, "%010d", st.drivers.size() + 1)),
                    str(b, "mobile", String.format(Locale.ROOT, "0912%07d", st.drivers.size() + 1)), str(b, "first_name", "راننده"),
                    str(b, "last_name", String.valueOf(st.drivers.size() + 1)), b.has("credit") ? b.get("credit").getAsLong() : 0);
            d.draft = b.has("draft") && b.get("draft").getAsBoolean();
            return st.driverState(d.id);
        });
        s.on("GET", "/_stub/drivers/{}", false, r -> {
            JsonObject d = st.driverState(r.id(1));
            if (d == null) throw new Fail(404, "driver not found");
            return d;
        });
        s.on("PATCH", "/_stub/drivers/{}", false, r -> {
            Driver d = st.drivers.get(r.id(1));
            if (d == null) throw new Fail(404, "driver not found");
            JsonObject b = r.json();
            if (b.has("credit")) st.setCredit(d.id, b.get("credit").getAsLong());
            if (b.has("deactivated")) st.setDeactivated(d.id, b.get("deactivated").getAsBoolean());
            boolean was = st.isActive(d);
            if (b.has("draft")) d.draft = b.get("draft").getAsBoolean();
            for (String k : new String[]{"multi_order", "is_change_box_allowed", "has_box", "is_pickup", "is_deaf"}) {
                if (b.has(k)) Driver.class.getDeclaredField(k).setBoolean(d, b.get(k).getAsBoolean());
            }
            if (b.has("photo")) d.photo = b.get("photo").getAsString();
            st.activity(d, was);
            if (b.has("blocked")) {
                d.blocked = b.get("blocked").getAsBoolean();
                if (b.has("block_reason")) d.block_reason = b.get("block_reason").getAsString();
                if (d.blocked) st.push(d.id, "user_blocked", new JsonObject());
            }
            return st.driverState(d.id);
        });
        s.on("POST", "/_stub/orders", false, r -> {
            try {
                return st.createOrder(r.json());
            } catch (IllegalArgumentException | NullPointerException e) {
                throw new Fail(400, "bad order: " + e.getMessage());
            }
        });
        s.on("GET", "/_stub/orders/{}", false, r -> st.orderState(order(r.id(1)).id));
        s.on("POST", "/_stub/orders/{}/cancel", false, r -> {
            boolean done = st.cancelOrder(order(r.id(1)).id, str(r.json(), "by", "customer"));
            JsonObject o = st.orderState(r.id(1));
            o.addProperty("success", done);
            return o;
        });
        s.on("POST", "/_stub/orders/{}/chat", false, r -> ok(st.postChat(order(r.id(1)).id,
                str(r.json(), "sender", "customer"), str(r.json(), "text", ""))));
        s.on("POST", "/_stub/messages", false, r -> {
            JsonObject b = r.json();
            int id = st.postMessage(b.has("driver_id") ? b.get("driver_id").getAsInt() : 0, str(b, "title", ""),
                    str(b, "body", ""), str(b, "priority", "normal"), str(b, "url", ""),
                    b.has("show_notification") ? b.get("show_notification").getAsInt() : 1);
            return obj("success", true, "id", id);
        });
        s.on("GET", "/_stub/sms", false, r -> {
            List<State.Sms> list = new ArrayList<>();
            for (State.Sms m : st.sms) if (r.q("to") == null || r.q("to").equals(m.to)) list.add(m);
            return list;
        });
        s.on("GET", "/_stub/pushes", false, r -> {
            JsonArray list = new JsonArray();
            int since = parseInt(r.q("since"));
            for (JsonObject p : st.pushes) {
                if (p.get("seq").getAsInt() <= since) continue;
                if (r.q("driver_id") != null && p.get("driver_id").getAsInt() != parseInt(r.q("driver_id"))) continue;
                list.add(p);
            }
            return list;
        });
        s.on("GET", "/_stub/logs", false, r -> st.logs);
        s.on("POST", "/_stub/payments/{}/pay", false, r -> GSON.toJsonTree(pay(r.m.group(1))));
        s.on("PATCH", "/_stub/{}", false, r -> {
            JsonObject target = switch (r.m.group(1)) {
                case "config" -> st.config;
                case "user-config" -> st.userConfig;
                case "release" -> st.release;
                default -> throw new Fail(404, "not found");
            };
            for (Map.Entry<String, JsonElement> e : r.json().entrySet()) target.add(e.getKey(), e.getValue());
            return target;
        });
    }
}
