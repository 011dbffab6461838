// Stand-in of the club's server for local runs and tests: every endpoint of the app's ApiInterface,
// state in memory seeded from /club-data.json on the class path, bound to 127.0.0.1.
package clubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Answers the app's API over HTTP on the loopback address, keeping all data in one JsonObject that
 * is loaded from the seed resource and changed in place. The constructor fills in missing lists
 * and the id counter and registers one handler per "METHOD path" key. handle() decodes each
 * request, runs the matching handler while holding the server's lock, and writes its JSON answer;
 * a GET or HEAD under images/ with no matching route gets a generated PNG, and anything else gets
 * a 404. Handlers answer with an isSuccess/message envelope from ok() or no(). They read fields
 * through str, num and bool, so a missing or wrongly typed value becomes "", 0 or false rather
 * than an error.
 */
public class ClubServer {
    /**
     * Format of stored timestamps; now() writes it and storedDate() reads it back, so records
     * created here can later be filtered by date.
     */
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /**
     * One-letter fields accept one or two digits, so a month or day given with or without a
     * leading zero parses the same.
     */
    static final DateTimeFormatter PICKER = DateTimeFormatter.ofPattern("M/d/yyyy");
    /**
     * pick() copies only the keys the member actually has; availableLimit is computed by figures()
     * rather than read from the stored record.
     */
    static final String[] PROFILE_KEYS = {"name", "fatherName", "cnic", "address", "sName", "sRelation", "sdob",
            "phoneNumber", "imagePath", "imagePath1", "status", "limit", "availableLimit", "balance", "lastBill",
            "finalBill", "foodBill", "totalBill", "isPaidBill", "isPaidFood"};
    /**
     * The dashboard returns a subset of the profile fields, built the same way through figures().
     */
    static final String[] DASHBOARD_KEYS = {"availableLimit", "isPaidFood", "balance", "isPaidBill", "limit",
            "lastBill", "finalBill", "foodBill", "totalBill"};
    /**
     * The fields of a cart line as returned by GetCart; addToCart writes every one of them.
     */
    static final String[] CART_KEYS = {"id", "itemId", "itemName", "isize", "qty", "unitPrice", "amount", "resId",
            "memberId", "tableNo", "remarks", "menuId", "orderDate", "createdAt", "updatedAt", "sessionId"};

    /** A request as the handlers see it: decoded query values and the JSON body (empty when none). */
    record Req(Map<String, String> query, JsonObject body) {
        /**
         * A missing key yields "" and values are trimmed, so handlers can use equals() and
         * isEmpty() without checking for null.
         */
        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    /**
     * Keys have the form "METHOD path", with the path stripped of leading and trailing slashes,
     * which is how handle() builds its lookup key.
     */
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();
    /**
     * The only state the server has; handlers edit member, cart and bill objects in it directly,
     * so the lock in handle() is what keeps those edits consistent.
     */
    private final JsonObject db;
    private final HttpServer http;
    private final ExecutorService pool;

    private ClubServer(int port) throws IOException {
        try (InputStream in = ClubServer.class.getResourceAsStream("/club-data.json")) {
            // A missing resource ends up as an IllegalStateException from start().
            if (in == null) throw new IOException("club-data.json is not on the class path");
            db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // Only these lists are created when the seed lacks them; members, restaurants, items,
        // heads, tables, sliders and the dclose object must come from the seed, otherwise the
        // handlers that read them throw and handle() answers with a 500.
        for (String list : new String[]{"cart", "tableReservations", "roomReservations", "complaints", "bills", "ledger"})
            if (!db.has(list)) db.add(list, new JsonArray());
        // The counter is shared by every kind of record, so with the default starting value the
        // first new record gets id 7001.
        if (!db.has("seq")) db.addProperty("seq", 7000);

        // Paths must match exactly, case included, because routing is a plain map lookup; the same
        // path sent with another method gets a 404.
        on("GET", "Account/GetVerficationCode", this::login);
        on("POST", "Account/UpdateDevice", this::updateDevice);
        on("DELETE", "Account/logOut", this::logOut);
        on("GET", "Account/GetPremonitions", this::sliders);
        on("GET", "Account/GetDashboard", r -> memberResult(r, DASHBOARD_KEYS));
        on("GET", "Account/GetMemberProfile", r -> memberResult(r, PROFILE_KEYS));
        on("GET", "MemberLedger/GetMemberLedger", this::ledger);
        on("GET", "FoodBills/GetFoodBill", this::foodBills);
        on("GET", "Reservations/GetResturent", this::reservationRestaurants);
        on("POST", "Reservations/TableReservation", this::tableReservation);
        on("POST", "Reservations/RoomReservation", this::roomReservation);
        on("POST", "Reservations/HelpDesk", this::helpDesk);
        on("GET", "FoodOrdering/CheckRunning", this::checkRunning);
        on("GET", "FoodOrdering/GetRestaurantList", this::restaurantList);
        on("POST", "FoodOrdering/GetMainHeadList", this::mainHeads);
        on("POST", "FoodOrdering/GetMenuItemsList", this::menuItems);
        on("POST", "FoodOrdering/GetTableList", this::tables);
        on("POST", "FoodOrdering/AddOrder", this::addOrder);
        on("POST", "Cart/AddToCart", this::addToCart);
        on("GET", "Cart/GetCart", this::getCart);
        on("PUT", "Cart/UpdateCart", this::updateCart);
        on("DELETE", "Cart/RemoveCartItem", this::removeCartItem);
        on("DELETE", "Cart/ClearCart", this::clearCart);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // The workers are daemon threads, so they do not keep the JVM running on their own
        // account.
        pool = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "club-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        // A single context receives every path; routing happens in handle().
        http.createContext("/", this::handle);
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static ClubServer start(int port) {
        try {
            ClubServer s = new ClubServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("club server could not start: " + e.getMessage(), e);
        }
    }

    /**
     * Reports the port actually bound, which is the only way to learn it when start() was given 0.
     */
    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String root() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        // stop(0) does not wait for exchanges in progress, and shutdownNow() interrupts any
        // workers still running.
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live in-memory state (members, carts, bills, reservations, ...). */
    public JsonObject db() {
        return db;
    }

    public static void main(String[] args) {
        // The default port is 8081; an argument that is not a number throws NumberFormatException.
        ClubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        System.out.println(s.root());
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void on(String method, String path, Function<Req, JsonObject> handler) {
        // Registering the same method and path again replaces the earlier handler.
        routes.put(method + " " + path, handler);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            // URLDecoder turns '+' into a space, so a literal plus is encoded first to survive
            // decoding; for example /images/a+b.png stays images/a+b.png.
            String raw = ex.getRequestURI().toString().split("\\?", 2)[0].replace("+", "%2B");
            // Trimming the slashes makes /Cart/GetCart/ and Cart/GetCart the same route key.
            String path = URLDecoder.decode(raw, StandardCharsets.UTF_8).replaceAll("^/+|/+$", "");
            String method = ex.getRequestMethod().toUpperCase();
            byte[] body = ex.getRequestBody().readAllBytes();
            Function<Req, JsonObject> handler = routes.get(method + " " + path);
            if (handler != null) {
                JsonObject answer;
                // The query and body are parsed outside the lock; only the handler runs under it.
                Req req = new Req(parseQuery(ex.getRequestURI().getRawQuery()), parseBody(body));
                // Requests run concurrently on the pool while handlers read and change db and seq,
                // so each handler runs alone under this lock.
                synchronized (this) {
                    // A body that is not a JSON object fails even on GET routes that never look at
                    // the body.
                    answer = req.body() == null ? no("The request body is not a JSON object") : handler.apply(req);
                }
                // Every routed answer uses status 200, failures included, so clients must check
                // isSuccess.
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if ((method.equals("GET") || method.equals("HEAD")) && path.startsWith("images/")) {
                send(ex, 200, "image/png", png(path));
            } else {
                send(ex, 404, "application/json; charset=utf-8",
                        gson.toJson(no("Not found: " + method + " /" + path)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            byte[] msg = gson.toJson(no("Server error: " + e)).getBytes(StandardCharsets.UTF_8);
            send(ex, 500, "application/json; charset=utf-8", msg);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        // For HEAD a length of -1 tells HttpExchange that no body follows, so only the headers are
        // sent.
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) ex.getResponseBody().write(body);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        // When a key repeats, the last value wins; a pair without '=' maps its key to "".
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            // Unlike the path, '+' here decodes to a space.
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The body as a JSON object; an empty body gives an empty object, anything else not an object gives null. */
    private static JsonObject parseBody(byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(text);
            // Arrays and bare strings or numbers give null, and so does malformed JSON in the
            // catch below; handle() turns null into a failure answer.
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A 64x64 PNG of one colour, picked from the path so different images look different. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // The hue comes from the low 8 bits of the path's hash, so there are 256 possible colours
        // and the same path always gets the same one.
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- small helpers

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", true);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject no(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", false);
        o.addProperty("message", message);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // Missing keys, JSON null, objects and arrays all give ""; numbers give their written
        // text, so 12 gives "12".
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            // Rounds half up, so 2.5 gives 3; text that is not a number gives 0, and values
            // outside the int range wrap on the cast.
            return (int) Math.round(e.getAsDouble());
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        // Only a primitive reading "true" in any case counts; "1" or "yes" give false.
        return e != null && e.isJsonPrimitive() && e.getAsString().equalsIgnoreCase("true");
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        // Deep copies keep later edits to the answer out of db; keys the source lacks are left out
        // rather than set to null.
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    private JsonArray list(String name) {
        return db.getAsJsonArray(name);
    }

    private int nextId() {
        // Shared by cart lines, reservations, complaints and bills, so their ids never collide
        // with each other.
        int id = db.get("seq").getAsInt() + 1;
        db.addProperty("seq", id);
        return id;
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            // The first match wins; an empty value never matches, so a blank id finds nothing.
            // Values are compared as text through str().
            if (!value.isEmpty() && str(o, key).equals(value)) return o;
        }
        return null;
    }

    private JsonObject member(String id) {
        return find("members", "memberId", id.trim());
    }

    private JsonObject restaurant(int resId) {
        return find("restaurants", "resId", String.valueOf(resId));
    }

    /** The member's record with the computed figure availableLimit = limit - foodBill, limited to the given keys. */
    private static JsonObject figures(JsonObject m, String... keys) {
        JsonObject full = m.deepCopy();
        // Missing figures count as 0; for example a limit of 50000 and a foodBill of 12000 give
        // availableLimit 38000. Only the copy changes, never the stored member.
        full.addProperty("availableLimit", num(m, "limit") - num(m, "foodBill"));
        return pick(full, keys);
    }

    private static String digits(String s) {
        // Keeps digits only, so "12-34 5" becomes "12345".
        return s.replaceAll("[^0-9]", "");
    }

    /** Parses an M/d/yyyy date as the app's pickers write it; null when it cannot. */
    static LocalDate pickerDate(String s) {
        try {
            return LocalDate.parse(s.trim(), PICKER);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate storedDate(String stamp) {
        try {
            return LocalDateTime.parse(stamp, STAMP).toLocalDate();
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- Account

    private JsonObject login(Req r) {
        JsonObject m = member(r.q("memberId"));
        // Phones are compared by digits alone, so differences in punctuation or spacing don't
        // matter; an empty phone is always rejected.
        String phone = digits(r.q("phoneNumber"));
        if (m == null || phone.isEmpty() || !digits(str(m, "phoneNumber")).equals(phone))
            return no("Membership id or phone number is not correct");
        String otp;
        // Draws a four-digit code from 1000 to 9999 and repeats the draw until it differs from the
        // member's previous code.
        do {
            otp = String.valueOf(1000 + random.nextInt(9000));
        } while (otp.equals(str(m, "otp")));
        // The code is stored on the member and also returned in the answer itself.
        m.addProperty("otp", otp);
        JsonObject o = ok("Verification code sent");
        o.addProperty("otp", otp);
        o.add("result", figures(m, PROFILE_KEYS));
        return o;
    }

    private JsonObject updateDevice(Req r) {
        JsonObject m = member(r.q("memberId"));
        if (m == null) return no("Member not found");
        // These query keys are capitalised as the app sends them; a missing one stores "".
        m.addProperty("deviceId", r.q("DeviceId"));
        m.addProperty("deviceType", r.q("DeviceType"));
        return ok("Device updated");
    }

    private JsonObject logOut(Req r) {
        JsonObject m = member(r.q("memberId"));
        if (m == null) return no("Member not found");
        // Removing both fields undoes what UpdateDevice set; a member who never registered a
        // device still gets a success answer.
        m.remove("deviceId");
        m.remove("deviceType");
        return ok("Logged out");
    }

    private JsonObject sliders(Req r) {
        JsonObject o = ok("Slider images");
        // A copy, so the answer shares no objects with db.
        o.add("result", list("sliders").deepCopy());
        return o;
    }

    private JsonObject memberResult(Req r, String[] keys) {
        JsonObject m = member(r.q("memberId"));
        if (m == null) return no("Member not found");
        JsonObject o = ok("Member found");
        o.add("result", figures(m, keys));
        return o;
    }

    // ---------------------------------------------------------------- ledger and bills by date

    /** The [from, to] range of the request, or null. */
    private static LocalDate[] range(Req r) {
        LocalDate from = pickerDate(r.q("frm")), to = pickerDate(r.q("to"));
        // Either date failing to parse gives null. The order is not checked: a from date after the
        // to date simply matches nothing.
        if (from == null || to == null) return null;
        return new LocalDate[]{from, to};
    }

    private JsonArray entriesInRange(String list, String memberId, LocalDate[] range) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            LocalDate d = storedDate(str(o, "cdate"));
            // Both ends are inclusive and compared by calendar date; entries whose cdate does not
            // parse are skipped. The db objects themselves are returned, so callers must copy
            // before answering.
            if (str(o, "memberId").equals(memberId) && d != null && !d.isBefore(range[0]) && !d.isAfter(range[1]))
                out.add(o);
        }
        return out;
    }

    private JsonObject ledger(Req r) {
        JsonObject o;
        LocalDate[] range = range(r);
        JsonArray rows = new JsonArray();
        if (member(r.q("memberId")) == null) o = no("Member not found");
        else if (range == null) o = no("Dates must be given as M/d/yyyy");
        else {
            for (JsonElement e : entriesInRange("ledger", r.q("memberId"), range))
                rows.add(pick(e.getAsJsonObject(), "cdate", "remarks", "dr", "cr"));
            o = ok(rows.size() + " ledger entries");
        }
        // The array is present even on failure, empty then, so the answer always has the same
        // shape.
        o.add("ladgerMemberBills", rows);
        return o;
    }

    private JsonObject foodBills(Req r) {
        JsonObject o;
        LocalDate[] range = range(r);
        JsonArray bills = new JsonArray();
        int total = 0;
        if (member(r.q("memberId")) == null) o = no("Member not found");
        else if (range == null) o = no("Dates must be given as M/d/yyyy");
        else {
            for (JsonElement e : entriesInRange("bills", r.q("memberId"), range)) {
                JsonObject b = e.getAsJsonObject();
                bills.add(pick(b, "billId", "cdate", "restaurantName", "tableNo", "noofPersons", "service", "totalBill", "items"));
                // Sums the stored totals; for example bills of 1200 and 850 give gTotalBill 2050.
                total += num(b, "totalBill");
            }
            o = ok(bills.size() + " bills");
        }
        // Present on failure too, with no bills and a total of 0.
        JsonObject result = new JsonObject();
        result.add("billDetail", bills);
        result.addProperty("gTotalBill", total);
        o.add("result", result);
        return o;
    }

    // ---------------------------------------------------------------- reservations and help desk

    private JsonObject reservationRestaurants(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("restaurants")) out.add(pick(e.getAsJsonObject(), "resId", "name", "billP", "kotp"));
        JsonObject o = ok("Restaurants");
        o.add("result", out);
        return o;
    }

    /** Records a copy of the body (with the given keys) under a new id and answers with it. */
    private JsonObject record(String list, JsonObject body, String message, String... keys) {
        // Only the listed keys are copied, so an id in the body is ignored. Missing or null keys
        // are filled in: remarks and complaintType with "", the others with 0, so a room
        // reservation without an advance stores 0.
        JsonObject rec = pick(body, keys);
        for (String k : keys) {
            if (rec.has(k) && !rec.get(k).isJsonNull()) continue;
            if (k.equals("remarks") || k.equals("complaintType")) rec.addProperty(k, "");
            else rec.addProperty(k, 0);
        }
        rec.addProperty("id", nextId());
        rec.addProperty("createdAt", now());
        list(list).add(rec);
        JsonObject o = ok(message);
        o.add("result", rec.deepCopy());
        return o;
    }

    private JsonObject tableReservation(Req r) {
        JsonObject b = r.body();
        // The lower-case keys resturant and memberid are what the app sends; noPerson must round
        // to at least 1, so 0.4 is rejected.
        if (str(b, "resturant").isEmpty() || str(b, "cdate").isEmpty() || str(b, "ctime").isEmpty()
                || str(b, "memberid").isEmpty() || num(b, "noPerson") <= 0)
            return no("Restaurant, date, time, member and number of persons are required");
        return record("tableReservations", b, "Table reserved",
                "resturant", "cdate", "ctime", "noPerson", "remarks", "memberid");
    }

    private JsonObject roomReservation(Req r) {
        JsonObject b = r.body();
        // Rooms and days must each round to at least 1; advance is optional and defaults to 0 in
        // record().
        if (str(b, "bdate").isEmpty() || str(b, "btime").isEmpty() || str(b, "memberid").isEmpty()
                || num(b, "noofRooms") <= 0 || num(b, "noofDays") <= 0)
            return no("Date, time, member, rooms and days are required");
        return record("roomReservations", b, "Room reserved",
                "bdate", "btime", "noofRooms", "noofDays", "remarks", "memberid", "advance");
    }

    private JsonObject helpDesk(Req r) {
        JsonObject b = r.body();
        if (str(b, "remarks").isEmpty() || str(b, "complaintType").isEmpty() || str(b, "memberid").isEmpty())
            return no("Complaint type, remarks and member are required");
        return record("complaints", b, "Complaint registered", "remarks", "memberid", "complaintType");
    }

    // ---------------------------------------------------------------- food ordering

    /** The member's latest dine-in order of today, or null. */
    private JsonObject runningOrder(String memberId) {
        // Bills are appended in order, so the last match is the newest; only bills dated today
        // count, and a bill without isTakeAway counts as dine-in.
        JsonObject latest = null;
        for (JsonElement e : list("bills")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "memberId").equals(memberId) && !bool(b, "isTakeAway")
                    && LocalDate.now().equals(storedDate(str(b, "cdate")))) latest = b;
        }
        return latest;
    }

    private JsonObject checkRunning(Req r) {
        // This route reads MemberId with a capital M, unlike the others.
        JsonObject b = runningOrder(r.q("MemberId"));
        JsonObject o = ok(b == null ? "No running order" : "Running order");
        o.addProperty("isRunning", b != null);
        o.addProperty("tableNumber", b == null ? "" : str(b, "tableNo"));
        o.addProperty("resId", b == null ? "" : str(b, "resId"));
        return o;
    }

    private JsonObject restaurantList(Req r) {
        // Takeaway=true in any case keeps only restaurants marked takeaway; any other value lists
        // them all.
        boolean onlyTakeaway = r.q("Takeaway").equalsIgnoreCase("true");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("restaurants")) {
            JsonObject res = e.getAsJsonObject();
            if (!onlyTakeaway || bool(res, "takeaway"))
                out.add(pick(res, "resId", "name", "icon", "billP", "kotp", "takeaway"));
        }
        // The dclose object must be in the seed. Its copy gets today's midnight as cdate and a
        // menuid fixed at 4.
        JsonObject dclose = db.getAsJsonObject("dclose").deepCopy();
        dclose.addProperty("cdate", LocalDate.now().atStartOfDay().format(STAMP));
        dclose.addProperty("menuid", 4);
        JsonObject o = ok("Restaurants");
        o.add("restaurantList", out);
        o.add("dclose", dclose);
        return o;
    }

    private JsonObject mainHeads(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("heads")) {
            JsonObject h = e.getAsJsonObject();
            // Both sides are compared as rounded numbers, with a missing value counting as 0, so a
            // body without resId matches heads whose resId is 0 or absent.
            if (num(h, "resId") == num(r.body(), "resId") && num(h, "menuid") == num(r.body(), "menuid"))
                out.add(pick(h, "mainHead", "icon", "menuid", "resId"));
        }
        JsonObject o = ok(out.size() + " menu heads");
        o.add("mainHeadList", out);
        return o;
    }

    private JsonObject menuItems(Req r) {
        String head = str(r.body(), "menuHeadId");
        JsonArray out = new JsonArray();
        for (JsonElement e : list("items")) {
            JsonObject it = e.getAsJsonObject();
            // Heads are matched by text without regard to case; an empty menuHeadId matches items
            // whose head is empty or missing.
            if (num(it, "resId") == num(r.body(), "resId") && str(it, "head").equalsIgnoreCase(head)) {
                JsonObject row = pick(it, "code", "name", "priceF", "priceH", "priceS");
                row.addProperty("xlarge", 0);
                out.add(row);
            }
        }
        JsonObject o = ok(out.size() + " menu items");
        o.add("menuItemList", out);
        return o;
    }

    private JsonObject tables(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("tables")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "resId") == num(r.body(), "resId")) out.add(t.deepCopy());
        }
        JsonObject o = ok(out.size() + " tables");
        o.addProperty("result", "");
        o.add("tableList", out);
        return o;
    }

    private JsonObject item(int code) {
        return find("items", "code", String.valueOf(code));
    }

    private static int sizePrice(JsonObject item, String size) {
        // Size names ignore case, so "Half" picks priceH; an unknown size gives a price of 0.
        return switch (size.toLowerCase()) {
            case "full" -> num(item, "priceF");
            case "half" -> num(item, "priceH");
            case "small" -> num(item, "priceS");
            default -> 0;
        };
    }

    private static boolean sameLine(JsonObject line, String memberId, String tableNo, String resId) {
        // Compared as text: the number 3 stored by addToCart reads as "3" and so matches a query
        // value of "3".
        return str(line, "memberId").equals(memberId) && str(line, "tableNo").equals(tableNo)
                && str(line, "resId").equals(resId);
    }

    /**
     * The elements returned are the db objects themselves; getCart copies them through pick().
     */
    private JsonArray cartOf(String memberId, String tableNo, String resId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("cart"))
            if (sameLine(e.getAsJsonObject(), memberId, tableNo, resId)) out.add(e);
        return out;
    }

    private JsonObject withCount(JsonObject o, JsonObject line) {
        // Counts the lines for the same member, table and restaurant as the line just changed.
        o.addProperty("count", cartOf(str(line, "memberId"), str(line, "tableNo"), str(line, "resId")).size());
        return o;
    }

    private JsonObject addToCart(Req r) {
        JsonObject b = r.body();
        JsonObject it = item(num(b, "itemId"));
        int qty = num(b, "qty");
        // The checks run in this order, so an unknown item is reported before a bad quantity or a
        // missing member.
        if (it == null) return no("Unknown item");
        if (qty <= 0) return no("Quantity must be at least 1");
        if (str(b, "memberId").isEmpty()) return no("Member is required");
        // A positive UnitPrice from the client wins; otherwise the size price applies. For example
        // priceH 400 with isize "half" and qty 3 gives unitPrice 400 and amount 1200.
        int unitPrice = num(b, "UnitPrice") > 0 ? num(b, "UnitPrice") : sizePrice(it, str(b, "isize"));
        String stamp = now();
        JsonObject line = new JsonObject();
        line.addProperty("id", nextId());
        line.addProperty("itemId", num(it, "code"));
        line.addProperty("itemName", str(it, "name"));
        line.addProperty("isize", str(b, "isize"));
        line.addProperty("qty", qty);
        line.addProperty("unitPrice", unitPrice);
        line.addProperty("amount", unitPrice * qty);
        line.addProperty("resId", num(b, "resId"));
        line.addProperty("memberId", str(b, "memberId"));
        // The body sends tableNumber but the line stores it as tableNo, which is the name cartOf
        // and GetCart match on.
        line.addProperty("tableNo", str(b, "tableNumber"));
        line.addProperty("remarks", str(b, "remarks"));
        line.addProperty("menuId", num(it, "menuid"));
        line.addProperty("orderDate", stamp);
        line.addProperty("createdAt", stamp);
        line.addProperty("updatedAt", stamp);
        line.addProperty("sessionId", "");
        list("cart").add(line);
        return withCount(ok("Added to cart"), line);
    }

    private JsonObject getCart(Req r) {
        JsonObject m = member(r.q("memberId"));
        JsonArray lines = new JsonArray();
        // Lines are collected even when the member is unknown, so a failure answer still carries
        // them.
        for (JsonElement e : cartOf(r.q("memberId"), r.q("tableNo"), r.q("resId")))
            lines.add(pick(e.getAsJsonObject(), CART_KEYS));
        JsonObject view = new JsonObject();
        view.addProperty("cdate", now());
        view.addProperty("phone", m == null ? "" : str(m, "phoneNumber"));
        view.addProperty("name", m == null ? "" : str(m, "name"));
        view.addProperty("customerId", m == null ? "" : str(m, "memberId"));
        view.addProperty("resId", r.q("resId").matches("-?\\d+") ? Integer.parseInt(r.q("resId")) : 0);
        // Exact lower-case "true" only, unlike restaurantList, which ignores case.
        view.addProperty("isTakeAway", r.q("takeaway").equals("true"));
        view.addProperty("tableNo", r.q("tableNo"));
        JsonObject o = m == null ? no("Member not found") : ok(lines.size() + " cart lines");
        o.addProperty("count", lines.size());
        o.add("cartList", lines);
        o.add("cartview", view);
        return o;
    }

    private JsonObject updateCart(Req r) {
        JsonObject b = r.body();
        // The id goes through num(), so a body id of 7001.0 still finds the line stored as 7001; a
        // missing id finds nothing.
        JsonObject line = b.has("id") ? find("cart", "id", String.valueOf(num(b, "id"))) : null;
        int qty = num(b, "qty");
        if (line == null) return no("Cart line not found");
        if (qty <= 0) return no("Quantity must be at least 1");
        line.addProperty("qty", qty);
        // The amount is recomputed from the stored unit price; for example 400 with qty 2 gives
        // 800.
        line.addProperty("amount", num(line, "unitPrice") * qty);
        // Remarks are replaced only when sent and not null; an empty string clears them.
        if (b.has("remarks") && !b.get("remarks").isJsonNull()) line.addProperty("remarks", str(b, "remarks"));
        line.addProperty("updatedAt", now());
        return withCount(ok("Cart updated"), line);
    }

    private JsonObject removeCartItem(Req r) {
        JsonObject line = find("cart", "id", r.q("id"));
        if (line == null) return no("Cart line not found");
        list("cart").remove(line);
        return ok("Removed from cart");
    }

    private JsonObject clearCart(Req r) {
        String memberId = r.q("memberId");
        // Removes the member's lines at every table and restaurant, and answers success even when
        // nothing was removed.
        for (Iterator<JsonElement> it = list("cart").iterator(); it.hasNext(); )
            if (str(it.next().getAsJsonObject(), "memberId").equals(memberId)) it.remove();
        return ok("Cart cleared");
    }

    private JsonObject addOrder(Req r) {
        JsonObject b = r.body();
        JsonObject m = member(str(b, "customerId"));
        // A detailInput that is missing or not an array is treated as empty and rejected below.
        JsonArray detail = b.has("detailInput") && b.get("detailInput").isJsonArray()
                ? b.getAsJsonArray("detailInput") : new JsonArray();
        if (m == null) return no("Member not found");
        if (detail.size() == 0) return no("The order has no items");
        JsonArray items = new JsonArray();
        int sum = 0;
        for (JsonElement e : detail) {
            // A non-object entry becomes an empty line whose quantity of 0 rejects the whole
            // order; nothing is stored before the loop finishes, so a rejection leaves db
            // unchanged.
            JsonObject line = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            JsonObject it = item(num(line, "itemId"));
            int qty = num(line, "qty");
            // The client's unitPrice is used when positive or when the item is unknown, in which
            // case the price may be 0; otherwise the size price applies.
            int price = num(line, "unitPrice") > 0 || it == null ? num(line, "unitPrice") : sizePrice(it, str(line, "isize"));
            if (qty <= 0) return no("Every item needs a quantity of at least 1");
            JsonObject row = new JsonObject();
            row.addProperty("itemName", !str(line, "itemName").isEmpty() || it == null ? str(line, "itemName") : str(it, "name"));
            row.addProperty("qty", qty);
            row.addProperty("price", price);
            row.addProperty("amount", price * qty);
            row.addProperty("isize", str(line, "isize"));
            items.add(row);
            sum += price * qty;
        }
        JsonObject res = restaurant(num(b, "resId"));
        // A matched restaurant must have servicePercent or the call throws and handle() answers
        // with a 500. For example a sum of 2000 at 5 percent gives service 100 and a total of
        // 2100; an unknown restaurant gives 0 service and an empty name.
        double percent = res == null ? 0 : res.get("servicePercent").getAsDouble();
        // Rounds half up, so 1250 at 5 percent, which is 62.5, gives 63.
        int service = (int) Math.round(sum * percent / 100);
        JsonObject bill = new JsonObject();
        // Stored as a string, unlike the numeric ids of other records.
        bill.addProperty("billId", String.valueOf(nextId()));
        bill.addProperty("memberId", str(m, "memberId"));
        bill.addProperty("resId", num(b, "resId"));
        bill.addProperty("isTakeAway", bool(b, "isTakeAway"));
        bill.addProperty("cdate", now());
        bill.addProperty("restaurantName", res == null ? "" : str(res, "name"));
        bill.addProperty("tableNo", str(b, "tableNo"));
        bill.addProperty("noofPersons", 1);
        bill.addProperty("service", service);
        bill.addProperty("totalBill", sum + service);
        bill.add("items", items);
        // A dine-in bill dated today becomes the member's running order for CheckRunning; the cart
        // is left as it was.
        list("bills").add(bill);
        // Raising foodBill lowers the availableLimit that figures() computes; from 50000 and
        // 12000, a 2100 bill leaves 35900.
        m.addProperty("foodBill", num(m, "foodBill") + sum + service);
        return ok("Order placed, bill " + str(bill, "billId") + " of " + (sum + service));
    }
}
