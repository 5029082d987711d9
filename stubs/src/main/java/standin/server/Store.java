/*
 * State of the stand-in server (StandInServer): the Cognito user pool's users with their confirmation codes and
 * tokens, and the data of the backend, insurance platform, blog and video host (cars, dongles, trips, categories,
 * notifications, posts, assistance demands and orders, exports, mails, SDK uploads). Seeded from
 * stubs/standin-data.json; seeded trips are dated relative to the time of seeding. Internal fields start with "_".
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class Store {
    public static final long TOKEN_SECONDS = 3600;
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    private final byte[] signingKey = new byte[32];
    JsonObject data;
    private int nextId;

    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Map<String, String>> codes = new LinkedHashMap<>();
    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    final Map<String, String> authCodes = new HashMap<>();
    final Map<String, JsonObject> facebookUsers = new LinkedHashMap<>();
    final Map<String, String> facebookTokens = new HashMap<>();
    String lastFacebookUser;
    final List<JsonObject> cars = new ArrayList<>(), dongles = new ArrayList<>(), trips = new ArrayList<>(),
            categories = new ArrayList<>(), notifications = new ArrayList<>(), userPosts = new ArrayList<>(),
            demands = new ArrayList<>(), orders = new ArrayList<>(), abroadContracts = new ArrayList<>(),
            exports = new ArrayList<>(), mails = new ArrayList<>(), uploads = new ArrayList<>(), videos = new ArrayList<>(),
            consents = new ArrayList<>(), surveys = new ArrayList<>();

    static final class Session {
        final String sub, use; long exp;

        Session(String sub, String use, long exp) { this.sub = sub; this.use = use; this.exp = exp; }
    }

    Store(StandInServer server) {
        this.server = server;
        random.nextBytes(signingKey);
        reset();
    }

    // ---- read access for tests ----

    /** Users by lower-case e-mail: email, password, confirmed, enabled, sub, attributes{Cognito name: value}, ... */
    public Map<String, JsonObject> users() { return users; }

    /** The user signed up with this e-mail, else any user (e.g. a Facebook user) with it, else null. */
    public JsonObject user(String email) {
        if (email == null || email.isBlank()) return null;
        String e = email.trim().toLowerCase();
        return users.containsKey(e) ? users.get(e) : users.values().stream().filter(u -> s(u, "email").equals(e)).findFirst().orElse(null);
    }

    /** Codes by e-mail, then purpose: "signup" (confirm e-mail), "forgot" (reset password). */
    public Map<String, Map<String, String>> codes() { return codes; }

    public String code(String email, String purpose) { return codes.getOrDefault(email.toLowerCase(), Map.of()).get(purpose); }

    public List<JsonObject> cars() { return cars; }
    public List<JsonObject> dongles() { return dongles; }
    public List<JsonObject> trips() { return trips; }
    public List<JsonObject> categories() { return categories; }
    public List<JsonObject> notifications() { return notifications; }
    public List<JsonObject> userPosts() { return userPosts; }
    public List<JsonObject> demands() { return demands; }
    public List<JsonObject> orders() { return orders; }
    public List<JsonObject> abroadContracts() { return abroadContracts; }
    /** Every export: its query, the number of trips and the e-mail it sent. */
    public List<JsonObject> exports() { return exports; }
    /** Every e-mail a host would have sent: kind (signup, forgot, export, mandrill), to, subject, text. */
    public List<JsonObject> mails() { return mails; }
    /** SDK uploads: path, content type, size, base64 body. */
    public List<JsonObject> uploads() { return uploads; }
    public List<JsonObject> videos() { return videos; }
    public List<JsonObject> consents() { return consents; }
    public JsonObject data() { return data; }

    /** Makes every access and id token of the user expired (the refresh token stays valid). */
    public synchronized void expireTokens(String email) {
        JsonObject u = user(email);
        if (u != null) tokens.values().stream().filter(s -> s.sub.equals(s(u, "sub"))).forEach(s -> s.exp = 0);
    }

    /** Tokens for a user as the OAuth endpoint gives them, for tests and the start command. */
    public synchronized JsonObject signIn(String email) {
        return issue(user(email), null);
    }

    /** Drops all state and seeds again from the data file. */
    public synchronized void reset() {
        for (Collection<?> c : List.of(cars, dongles, trips, categories, notifications, userPosts, demands, orders,
                abroadContracts, exports, mails, uploads, videos, consents, surveys)) c.clear();
        for (Map<?, ?> m : List.of(users, codes, tokens, refreshTokens, authCodes, facebookUsers, facebookTokens)) m.clear();
        lastFacebookUser = null;
        nextId = 5000;
        try {
            data = JsonParser.parseString(Files.readString(Paths.get(StandInServer.DATA_FILE)).replace("{base}", server.baseUrl())).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + StandInServer.DATA_FILE, e);
        }
        seed();
    }

    private void seed() {
        for (JsonObject u : list(data, "users")) {
            JsonObject user = newUser(s(u, "email").toLowerCase(), s(u, "email"), s(u, "password"), u.getAsJsonObject("attributes"));
            user.addProperty("confirmed", true);
            if (u.has("sub")) {
                user.addProperty("sub", s(u, "sub"));
                user.getAsJsonObject("attributes").addProperty("sub", s(u, "sub"));
            }
            if (u.has("sdk_device_id")) user.addProperty("sdk_device_id", s(u, "sdk_device_id"));
            if (u.has("notification_settings")) user.add("notification_settings", u.get("notification_settings").deepCopy());
        }
        for (JsonObject f : list(data, "facebook_users")) facebookUsers.put(s(f, "id"), f.deepCopy());
        for (JsonObject d : list(data, "dongles")) {
            JsonObject dg = d.deepCopy();
            ownerToSub(dg);
            if (dg.has("vehicle_id") && !dg.get("vehicle_id").isJsonNull()) dg.addProperty("activated_at", ISO.format(LocalDateTime.now().minusDays(60)));
            dongles.add(dg);
        }
        for (JsonObject c : list(data, "cars")) cars.add(ownerToSub(c.deepCopy()));
        for (JsonObject c : list(data, "categories")) categories.add(ownerToSub(c.deepCopy()));
        for (JsonObject n : list(data, "notifications")) {
            JsonObject nn = ownerToSub(n.deepCopy());
            nn.addProperty("sent_on", ISO.format(LocalDateTime.now().minusDays(i(n, "days_ago")).minusHours(1)));
            nn.remove("days_ago");
            notifications.add(nn);
        }
        for (JsonObject t : list(data, "trips")) {
            LocalDateTime start = LocalDate.now().minusDays(i(t, "days_ago")).atTime(LocalTime.parse(s(t, "at")));
            JsonObject trip = newTrip(userSub(s(t, "owner")), s(t, "source"), s(t, "mode"), start,
                    start.plusMinutes(i(t, "minutes")), d(t, "distance"), route(place(s(t, "from")), place(s(t, "to"))));
            trip.addProperty("id", i(t, "id"));
            if (t.has("imei")) attachDongle(trip, s(t, "imei"));
            trip.addProperty("category", t.has("category") ? s(t, "category") : "NONE");
            trip.addProperty("validated", !t.has("validated") || t.get("validated").getAsBoolean());
            trip.add("geocoding", geocoding(place(s(t, "from")), place(s(t, "to"))));
        }
        for (JsonObject p : list(data, "user_posts")) {
            JsonObject post = ownerToSub(p.deepCopy());
            post.addProperty("date", ISO.format(LocalDateTime.now().minusDays(i(p, "days_ago")).withHour(12)));
            post.remove("days_ago");
            userPosts.add(post);
        }
        for (JsonObject v : list(data, "videos")) videos.add(v.deepCopy());
        for (JsonObject c : list(data, "abroad_contracts")) {
            JsonObject contract = ownerToSub(c.deepCopy());
            LocalDate start = LocalDate.now().plusDays(i(c, "start_in_days"));
            contract.addProperty("start", start + "T00:00:00");
            contract.addProperty("end", start.plusDays(i(c, "days") - 1) + "T23:59:59");
            contract.remove("start_in_days");
            contract.remove("days");
            abroadContracts.add(contract);
        }
    }

    private JsonObject ownerToSub(JsonObject o) {
        if (o.has("owner")) {
            o.addProperty("_owner", userSub(s(o, "owner")));
            o.remove("owner");
        }
        return o;
    }

    private String userSub(String email) {
        JsonObject u = user(email);
        if (u == null) throw new IllegalStateException("data file names an unknown user " + email);
        return s(u, "sub");
    }

    int nextId() { return ++nextId; }

    // ---- users, codes, tokens ----

    /** A user of the pool under its username: the e-mail, or facebook_<id> for a Facebook user. */
    JsonObject newUser(String username, String email, String password, JsonObject attributes) {
        JsonObject u = new JsonObject();
        String sub = UUID.randomUUID().toString();
        u.addProperty("id", nextId());
        u.addProperty("username", username);
        u.addProperty("email", email.trim().toLowerCase());
        u.addProperty("password", password);
        u.addProperty("confirmed", false);
        u.addProperty("enabled", true);
        u.addProperty("sub", sub);
        u.addProperty("created", ISO.format(LocalDateTime.now()));
        JsonObject attrs = attributes == null ? new JsonObject() : attributes.deepCopy();
        attrs.addProperty("sub", sub);
        attrs.addProperty("email", email.trim().toLowerCase());
        if (!attrs.has("email_verified")) attrs.addProperty("email_verified", "false");
        u.add("attributes", attrs);
        u.add("notification_settings", new JsonObject());
        u.add("devices", new JsonArray());
        users.put(username, u);
        return u;
    }

    JsonObject userBySub(String sub) {
        return users.values().stream().filter(u -> s(u, "sub").equals(sub)).findFirst().orElse(null);
    }

    String newCode(String email, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.computeIfAbsent(email.toLowerCase(), k -> new LinkedHashMap<>()).put(purpose, code);
        return code;
    }

    void mail(String kind, String to, String subject, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("kind", kind);
        m.addProperty("to", to);
        m.addProperty("subject", subject);
        m.addProperty("text", text);
        m.addProperty("sent_at", ISO.format(LocalDateTime.now()));
        mails.add(m);
    }

    /** New access + id tokens (and a refresh token unless one is given) in the OAuth answer's shape. */
    JsonObject issue(JsonObject user, String refreshToken) {
        if (user == null) throw new IllegalArgumentException("unknown user");
        long exp = System.currentTimeMillis() / 1000 + TOKEN_SECONDS;
        String access = jwt(user, "access", exp), id = jwt(user, "id", exp);
        tokens.put(access, new Session(s(user, "sub"), "access", exp));
        tokens.put(id, new Session(s(user, "sub"), "id", exp));
        if (refreshToken == null) {
            // Cognito's refresh tokens are encrypted JWTs. This one is two random UUIDs joined by
            // a dot, and it only means something as a key of refreshTokens here.
            refreshToken = UUID.randomUUID() + "." + UUID.randomUUID();
            refreshTokens.put(refreshToken, s(user, "sub"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("id_token", id);
        o.addProperty("refresh_token", refreshToken);
        o.addProperty("expires_in", TOKEN_SECONDS);
        o.addProperty("token_type", "Bearer");
        return o;
    }

    /**
     * Cognito signs its tokens with RS256 and publishes the keys as a JWKS. Here they are HS256
     * under a key drawn at random when the store is built. No Cognito-side verifier accepts them,
     * and a new store signs with a new key.
     */
    private String jwt(JsonObject user, String use, long exp) {
        JsonObject h = new JsonObject(), p = new JsonObject();
        h.addProperty("alg", "HS256");
        h.addProperty("kid", "standin");
        p.addProperty("sub", s(user, "sub"));
        p.addProperty("token_use", use);
        // Real Cognito access tokens carry the name as "username", and only id tokens use
        // "cognito:username". This stub puts the latter in both and fills it with the e-mail, even
        // for users whose pool username is facebook_<id>. It also leaves out the iss, aud and
        // client_id claims that Cognito tokens carry.
        p.addProperty("cognito:username", s(user, "email"));
        if (use.equals("id")) p.addProperty("email", s(user, "email"));
        p.addProperty("iat", exp - TOKEN_SECONDS);
        p.addProperty("exp", exp);
        p.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder b = Base64.getUrlEncoder().withoutPadding();
        String body = b.encodeToString(h.toString().getBytes(StandardCharsets.UTF_8)) + "." + b.encodeToString(p.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return body + "." + b.encodeToString(mac.doFinal(body.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of a live token (of the given use, or any when null), or null. */
    JsonObject userForToken(String token, String use) {
        Session s = token == null ? null : tokens.get(token.trim());
        if (s == null || s.exp <= System.currentTimeMillis() / 1000 || (use != null && !use.equals(s.use))) return null;
        JsonObject u = userBySub(s.sub);
        if (u != null && u.has("_linked")) u = userBySub(s(u, "_linked"));
        return u != null && b(u, "enabled") ? u : null;
    }

    JsonObject userForAuthorization(String header) {
        if (header == null) return null;
        String t = header.trim();
        if (t.regionMatches(true, 0, "Bearer ", 0, 7)) t = t.substring(7);
        return userForToken(t, null);
    }

    void revokeAll(String sub) {
        tokens.values().removeIf(s -> s.sub.equals(sub));
        refreshTokens.values().removeIf(sub::equals);
    }

    // ---- cars, dongles ----

    List<JsonObject> carsOf(JsonObject user) { return owned(cars, user); }

    JsonObject dongleOfCar(JsonObject car) {
        return dongles.stream().filter(d -> d.has("vehicle_id") && !d.get("vehicle_id").isJsonNull()
                && d.get("vehicle_id").getAsInt() == i(car, "id")).findFirst().orElse(null);
    }

    /** The dongle named by IMEI or id, on one of the user's cars. */
    JsonObject userDongle(JsonObject user, String imeiOrId) {
        return dongles.stream().filter(d -> (s(d, "imei").equals(imeiOrId) || String.valueOf(i(d, "id")).equals(imeiOrId))
                && s(user, "sub").equals(s(d, "_owner"))).findFirst().orElse(null);
    }

    JsonObject carOut(JsonObject car) {
        JsonObject o = strip(car);
        JsonObject d = dongleOfCar(car);
        o.add("dongle", d == null ? null : dongleOut(d));
        if (d == null) o.add("dongle_id", null); else o.addProperty("dongle_id", i(d, "id"));
        return o;
    }

    JsonObject dongleOut(JsonObject d) {
        JsonObject o = strip(d);
        o.remove("activation_code");
        return o;
    }

    // ---- trips ----

    JsonObject newTrip(String sub, String source, String mode, LocalDateTime start, LocalDateTime end, double distance, JsonArray route) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId());
        t.addProperty("_owner", sub);
        t.addProperty("_source", source);
        t.addProperty("type", source.equals("dongle") ? "dongle" : "external");
        t.addProperty("mode", mode == null || mode.isEmpty() ? "car" : mode);
        t.addProperty("start_at", ISO.format(start));
        t.addProperty("end_at", ISO.format(end));
        double seconds = Math.max(60, java.time.Duration.between(start, end).getSeconds());
        t.addProperty("duration", seconds);
        t.addProperty("distance", round2(distance));
        t.addProperty("speed_avg", round2(distance / (seconds / 3600)));
        t.addProperty("speed_max", round2(distance / (seconds / 3600) * 1.45));
        t.addProperty("category", "NONE");
        t.addProperty("validated", source.equals("dongle"));
        t.add("coordinates", route);
        trips.add(t);
        return t;
    }

    void attachDongle(JsonObject trip, String imei) {
        JsonObject d = dongles.stream().filter(x -> s(x, "imei").equals(imei)).findFirst().orElse(null);
        if (d == null) return;
        trip.addProperty("_imei", imei);
        trip.addProperty("dongle", i(d, "id"));
        if (d.has("vehicle_id") && !d.get("vehicle_id").isJsonNull()) trip.addProperty("vehicle", String.valueOf(i(d, "vehicle_id")));
    }

    List<JsonObject> tripsOf(JsonObject user) { return owned(trips, user); }

    static LocalDateTime startOf(JsonObject trip) { return LocalDateTime.parse(s(trip, "start_at"), ISO); }

    /** A trip as the app reads it: category label and colour of custom categories, consumption and cost. */
    JsonObject tripOut(JsonObject t) {
        JsonObject o = strip(t);
        String cat = s(t, "category");
        JsonObject custom = categories.stream().filter(c -> String.valueOf(i(c, "id")).equals(cat)).findFirst().orElse(null);
        o.addProperty("category_label", custom != null ? s(custom, "label") : cat);
        o.addProperty("category_color", custom != null ? s(custom, "color") : cat);
        o.addProperty("category_premium", custom != null ? 1 : 0);
        JsonObject car = t.has("vehicle") ? cars.stream().filter(c -> String.valueOf(i(c, "id")).equals(s(t, "vehicle"))).findFirst().orElse(null) : null;
        double per100 = car == null ? 0 : d(car, "fuel_consumption");
        o.addProperty("consumption", round2(d(t, "distance") * per100 / 100));
        o.addProperty("consumption_avg", per100);
        if (per100 > 0) {
            String fuel = s(car, "fuel").toUpperCase();
            double price = d(data.getAsJsonObject("fuel_prices"), fuel.startsWith("D") ? "diesel" : "petrol");
            o.addProperty("cost", String.format(java.util.Locale.ROOT, "%.2f", d(t, "distance") * per100 / 100 * price));
        } else {
            o.add("cost", null);
        }
        String base = server.baseUrl() + "web/maps/" + i(t, "id");
        JsonObject maps = new JsonObject();
        maps.addProperty("MAP_ORIGINAL", base + ".png?size=big");
        maps.addProperty("MAP_SMALL", base + ".png");
        o.add("maps", maps);
        return o;
    }

    static JsonObject totals(Collection<JsonObject> ts) {
        JsonObject o = new JsonObject();
        o.addProperty("rides", ts.size());
        o.addProperty("distance", round2(ts.stream().mapToDouble(t -> d(t, "distance")).sum()));
        o.addProperty("duration", ts.stream().mapToDouble(t -> d(t, "duration")).sum());
        o.addProperty("cost", round2(ts.stream().mapToDouble(t -> {
            JsonElement c = t.get("cost");
            return c == null || c.isJsonNull() ? 0 : Double.parseDouble(c.getAsString());
        }).sum()));
        return o;
    }

    static Calendar calendar(LocalDateTime at) {
        Calendar c = Calendar.getInstance();
        c.setTime(Date.from(at.atZone(ZoneId.systemDefault()).toInstant()));
        return c;
    }

    /** Totals with items: week -> {week of year: days 1 (Mon)..7}, month -> {month: days}, year -> {"0": months}. */
    JsonObject bulk(List<JsonObject> ts, int year, String bulk) {
        List<JsonObject> out = ts.stream().map(this::tripOut).filter(t -> calendar(startOf(t)).get(Calendar.YEAR) == year).collect(Collectors.toList());
        Function<JsonObject, Integer> outer, inner;
        if ("week".equals(bulk)) {
            outer = t -> calendar(startOf(t)).get(Calendar.WEEK_OF_YEAR);
            inner = t -> (calendar(startOf(t)).get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        } else if ("month".equals(bulk)) {
            outer = t -> startOf(t).getMonthValue();
            inner = t -> startOf(t).getDayOfMonth();
        } else {
            outer = t -> 0;
            inner = t -> startOf(t).getMonthValue();
        }
        JsonObject result = new JsonObject();
        new TreeMap<>(out.stream().collect(Collectors.groupingBy(outer))).forEach((k, group) -> {
            JsonObject entry = totals(group), items = new JsonObject();
            new TreeMap<>(group.stream().collect(Collectors.groupingBy(inner))).forEach((ik, ig) -> items.add(String.valueOf(ik), totals(ig)));
            entry.add("items", items);
            result.add(String.valueOf(k), entry);
        });
        return result;
    }

    // ---- places ----

    JsonObject place(String id) {
        return list(data, "places").stream().filter(p -> s(p, "place_id").equals(id)).findFirst()
                .orElseThrow(() -> new IllegalStateException("data file names an unknown place " + id));
    }

    static String address(JsonObject p) {
        return s(p, "street") + " " + s(p, "number") + ", " + s(p, "postal_code") + " " + s(p, "city") + ", " + s(p, "country_name");
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    JsonObject nearestPlace(double lat, double lng) {
        return list(data, "places").stream().min(Comparator.comparingDouble(p -> km(lat, lng, d(p, "lat"), d(p, "lng")))).orElse(null);
    }

    /** A route between two places: twelve points along the line, bent a little as roads are. */
    static JsonArray route(JsonObject from, JsonObject to) {
        JsonArray a = new JsonArray();
        double la = d(from, "lat"), lo = d(from, "lng"), lb = d(to, "lat"), lob = d(to, "lng");
        for (int k = 0; k <= 11; k++) {
            double f = k / 11.0, bend = Math.sin(f * Math.PI) * 0.08;
            JsonArray pt = new JsonArray();
            pt.add(round6(la + (lb - la) * f + (lob - lo) * bend));
            pt.add(round6(lo + (lob - lo) * f - (lb - la) * bend));
            a.add(pt);
        }
        return a;
    }

    static JsonObject geocoding(JsonObject from, JsonObject to) {
        JsonObject g = new JsonObject();
        g.add("start", location(from));
        g.add("end", location(to));
        return g;
    }

    static JsonObject location(JsonObject p) {
        JsonObject l = new JsonObject();
        l.addProperty("Label", address(p));
        l.addProperty("Country", s(p, "country"));
        l.addProperty("State", s(p, "state"));
        l.addProperty("County", s(p, "state"));
        l.addProperty("City", s(p, "city"));
        l.addProperty("Street", s(p, "street"));
        l.addProperty("PostalCode", s(p, "postal_code"));
        l.addProperty("HouseNumber", s(p, "number"));
        JsonArray extra = new JsonArray();
        JsonObject name = new JsonObject();
        name.addProperty("key", "CountryName");
        name.addProperty("value", s(p, "country_name"));
        extra.add(name);
        l.add("AdditionalData", extra);
        return l;
    }

    // ---- JSON helpers ----

    static List<JsonObject> owned(List<JsonObject> all, JsonObject user) {
        return all.stream().filter(o -> s(user, "sub").equals(s(o, "_owner"))).collect(Collectors.toList());
    }

    static JsonObject strip(JsonObject o) {
        JsonObject c = o.deepCopy();
        new ArrayList<>(c.keySet()).stream().filter(k -> k.startsWith("_")).forEach(c::remove);
        return c;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.has(key)) o.getAsJsonArray(key).forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static boolean b(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static double round6(double v) { return Math.round(v * 1e6) / 1e6; }

    /** Dates as the app sends them: yyyy-MM-dd, an ISO date-time, or dd/MM/yyyy. */
    static LocalDate date(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim();
        try {
            if (t.matches("\\d{1,2}/\\d{1,2}/\\d{4}.*")) return LocalDate.parse(t.substring(0, t.indexOf(' ') > 0 ? t.indexOf(' ') : t.length()), DateTimeFormatter.ofPattern("d/M/yyyy"));
            return LocalDate.parse(t.length() >= 10 ? t.substring(0, 10) : t);
        } catch (Exception e) {
            throw new StandInServer.HttpError(400, "Invalid date: " + s);
        }
    }
}
