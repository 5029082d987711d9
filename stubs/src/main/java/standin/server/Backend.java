/*
 * Stands in for the app's backend ("MCCP", prefix backend/): every path of network/MoblyAPI.kt that the default
 * client and client 3 call, incl. the Europ-Assistance demand and abroad-insurance paths. Answers are computed from
 * Store; errors answer {"detail": message} as network/CustomCallback.kt reads them. Calls on user data need
 * "Authorization: Bearer <access or id token>" (401 otherwise).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.HttpError;
import standin.server.StandInServer.Part;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.server.Store.*;

final class Backend {
    private static final Set<String> FIXED_CATEGORIES = Set.of("BUSINESS", "PRIVATE", "PERSONAL", "NONE");
    private static final String B = "backend/";

    private Backend() {}

    static void register(StandInServer s) {
        // default client: sign-up, legal, catalogue, port locator
        s.route("GET", B + "legal/terms-conditions/", q -> legal(q, "terms"));
        s.route("GET", B + "legal/privacy-policy/", q -> legal(q, "privacy"));
        s.route("POST", B + "legal/consents/", Backend::consent);
        s.route("POST", B + "confirm-registration/generate-code/", Backend::generateCode);
        s.route("POST", B + "confirm-registration/", Backend::confirmRegistration);
        s.route("POST", B + "facebook-login/", Backend::facebookLogin);
        s.route("POST", B + "facebook-register/", Backend::facebookRegister);
        s.route("GET", B + "cognito/user-data/", Backend::userData);
        s.route("GET", B + "identities/{user_id}/disable/", Backend::disable);
        s.route("GET", B + "brands/", q -> Res.ok(q.store.data.get("brands")));
        s.route("GET", B + "models/", Backend::models);
        s.route("GET", B + "fuels/", q -> labels(q, "fuels"));
        s.route("GET", B + "transmissions/", q -> labels(q, "transmissions"));
        s.route("GET", B + "search/", Backend::versions);
        s.route("GET", B + "products/", q -> Res.ok(q.store.data.get("products")));
        s.route("GET", B + "dlc-locator/years/", q -> port(q, "years"));
        s.route("GET", B + "dlc-locator/brands/", q -> port(q, "brands"));
        s.route("GET", B + "dlc-locator/models/", q -> port(q, "models"));
        s.route("GET", B + "dlc-locator/location/", q -> port(q, "location"));
        // client 3: the signed-in user's data
        s.route("GET", B + "vehicles/", q -> list(owned(q.store.cars, q.user()).stream().map(q.store::carOut).collect(Collectors.toList())));
        s.route("POST", B + "vehicles/", Backend::addCar);
        s.route("GET", B + "vehicles/{car_id}/", q -> Res.ok(q.store.carOut(car(q))));
        s.route("PUT", B + "vehicles/{car_id}/", Backend::updateCar);
        s.route("GET", B + "trips/battery-wastage/", Backend::batteryWastage);
        s.route("GET", B + "dongles/", q -> Res.ok(owned(q.store.dongles, q.user()).stream().map(q.store::dongleOut).collect(Collectors.toList())));
        s.route("POST", B + "dongles/connectcode/", q -> connect(q, null));
        s.route("GET", B + "dongles/{imei}/", q -> Res.ok(q.store.dongleOut(dongle(q))));
        s.route("POST", B + "dongles/{imei}/connect/", q -> connect(q, q.g(0)));
        s.route("POST", B + "dongles/{imei}/disconnect/", Backend::disconnect);
        s.route("GET", B + "dongles/{imei}/lock/", q -> lock(q, true));
        s.route("GET", B + "dongles/{imei}/unlock/", q -> lock(q, false));
        s.route("GET", B + "dongles/{imei}/location/", Backend::location);
        s.route("GET", B + "dongles/{dongle_id}/statistics/", Backend::dongleStatistics);
        s.route("GET", B + "dongles/{dongle_id}/statistics_bulk/", q -> Res.ok(q.store.bulk(dongleTrips(q), year(q), q.q("bulk"))));
        s.route("GET", B + "dongles/{dongle_id}/mileage/", Backend::mileage);
        s.route("GET", B + "rides/statistics_bulk/", Backend::otherStatistics);
        s.route("GET", B + "rides/count-trips/", q -> Res.ok(one("trips", selectTrips(q).size())));
        s.route("GET", B + "rides/export-trips/", Backend::export);
        s.route("GET", B + "rides/", Backend::rides);
        s.route("GET", B + "rides/{id}/", q -> Res.ok(q.store.tripOut(trip(q, q.g(0)))));
        s.route("PUT", B + "rides-external/{id}/", Backend::updateExternalTrip);
        s.route("POST", B + "user/link-dortelor/", Backend::linkSdk);
        s.route("GET", B + "profiles/profile/", q -> Res.ok(profile(q, q.user())));
        s.route("PATCH", B + "profiles/profile/", Backend::uploadPicture);
        s.route("DELETE", B + "profiles/picture/", Backend::deletePicture);
        s.route("GET", B + "media/profile/{file}", Backend::picture);
        s.route("GET", B + "trip-categories/", q -> list(owned(q.store.categories, q.user()).stream().map(Store::strip).collect(Collectors.toList())));
        s.route("POST", B + "trip-categories/", q -> saveCategory(q, null));
        s.route("PATCH", B + "trip-categories/{pk}/", q -> saveCategory(q, category(q)));
        s.route("DELETE", B + "trip-categories/{pk}/", Backend::deleteCategory);
        s.route("PATCH", B + "trips/categories/", Backend::categorise);
        s.route("PATCH", B + "trips/categories-all/", Backend::categoriseAll);
        s.route("GET", B + "notifications/user-notifications/", Backend::notifications);
        s.route("POST", B + "notifications/user-notifications/read-all/", Backend::readAll);
        s.route("POST", B + "notifications/device/register/", Backend::registerDevice);
        s.route("POST", B + "notifications/settings/types/", q -> notificationSettings(q, q.json(), null));
        s.route("PATCH", B + "notifications/settings/enable-all/", q -> notificationSettings(q, null, true));
        s.route("PATCH", B + "notifications/settings/disable-all/", q -> notificationSettings(q, null, false));
        s.route("PATCH", B + "notifications/settings/{type}/", q -> notificationSettings(q, one(q.g(0), Store.b(q.json(), "enabled")), null));
        Assistance.register(s, B + "europ-assistance/");
    }

    // ---- helpers ----

    static Res list(List<JsonObject> results) {
        JsonObject o = new JsonObject();
        o.addProperty("count", results.size());
        o.add("next", null);
        o.add("previous", null);
        JsonArray a = new JsonArray();
        results.forEach(a::add);
        o.add("results", a);
        return Res.ok(o);
    }

    static JsonObject one(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number) o.addProperty(key, (Number) value);
        else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
        else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
        else o.addProperty(key, value == null ? null : value.toString());
        return o;
    }

    static String required(JsonObject body, String key, String label) {
        String v = s(body, key).trim();
        if (v.isEmpty()) throw new HttpError(400, label + " is required.");
        return v;
    }

    private static JsonObject car(Req q) {
        JsonObject u = q.user();
        return owned(q.store.cars, u).stream().filter(c -> String.valueOf(i(c, "id")).equals(q.g(0))).findFirst()
                .orElseThrow(() -> new HttpError(404, "Not found."));
    }

    private static JsonObject dongle(Req q) {
        JsonObject d = q.store.userDongle(q.user(), q.g(0));
        if (d == null) throw new HttpError(404, "No dongle with IMEI " + q.g(0) + " on your account.");
        return d;
    }

    private static JsonObject trip(Req q, String id) {
        return q.store.tripsOf(q.user()).stream().filter(t -> String.valueOf(i(t, "id")).equals(id)).findFirst()
                .orElseThrow(() -> new HttpError(404, "Trip " + id + " not found."));
    }

    private static int year(Req q) {
        String y = q.q("year");
        return y == null || y.isBlank() ? LocalDate.now().getYear() : Integer.parseInt(y.trim());
    }

    private static String lang(Req q) {
        String l = q.q("lang") != null ? q.q("lang") : q.header("Accept-Language");
        return l != null && l.toLowerCase().startsWith("fr") ? "fr" : "nl";
    }

    // ---- sign-up, legal, account ----

    private static Res legal(Req q, String page) {
        JsonObject p = q.store.data.getAsJsonObject("legal").getAsJsonObject(page).getAsJsonObject(lang(q)).deepCopy();
        p.addProperty("description_plain", s(p, "description").replaceAll("<[^>]+>", "").trim());
        return Res.ok(p);
    }

    private static Res consent(Req q) {
        JsonObject body = q.json();
        JsonObject u = q.store.user(s(body, "user_email"));
        if (u == null) u = q.store.userBySub(s(body, "user_id"));
        if (u == null) throw new HttpError(400, "Unknown user.");
        body.addProperty("_owner", s(u, "sub"));
        body.addProperty("given_at", ISO.format(LocalDateTime.now()));
        q.store.consents.add(body);
        return Res.created(strip(body));
    }

    private static Res generateCode(Req q) {
        JsonObject body = q.json();
        JsonObject u = q.store.user(required(body, "email", "E-mail"));
        if (u == null) throw new HttpError(400, "No account with this e-mail address.");
        if (Store.b(u, "confirmed")) throw new HttpError(400, "This account is already confirmed.");
        sendSignupCode(q.store, u);
        return Res.created(one("email", s(u, "email")));
    }

    static void sendSignupCode(Store store, JsonObject u) {
        String code = store.code(s(u, "email"), "signup") != null ? store.code(s(u, "email"), "signup") : store.newCode(s(u, "email"), "signup");
        String link = store.server.baseUrl() + "web/confirm-account?email=" + s(u, "email") + "&confirmation_code=" + code + "&username=" + s(u, "email");
        store.mail("signup", s(u, "email"), "Bevestig je e-mailadres", "Je code is " + code + ". Bevestig je account: " + link);
    }

    private static Res confirmRegistration(Req q) {
        JsonObject body = q.json();
        String name = required(body, "username", "Username");
        JsonObject u = q.store.user(name) != null ? q.store.user(name) : q.store.userBySub(name);
        if (u == null) throw new HttpError(400, "Unknown user.");
        String code = q.store.code(s(u, "email"), "signup");
        if (Store.b(u, "confirmed") && code == null) return Res.ok(one("confirmed", true));
        if (code == null || !code.equals(s(body, "confirmation_code").trim())) throw new HttpError(400, "Invalid confirmation code.");
        confirm(q.store, u);
        return Res.ok(one("confirmed", true));
    }

    static void confirm(Store store, JsonObject u) {
        u.addProperty("confirmed", true);
        u.getAsJsonObject("attributes").addProperty("email_verified", "true");
        store.codes.getOrDefault(s(u, "email"), new java.util.HashMap<>()).remove("signup");
    }

    /** Facebook sign-in after the code exchange: joins the Facebook user to an e-mail account of the same address. */
    private static Res facebookLogin(Req q) {
        JsonObject fb = q.store.userForToken(s(q.json(), "access_token"), null);
        if (fb == null) throw new HttpError(401, "Invalid or expired token.");
        if (s(fb, "facebook_id").isEmpty()) throw new HttpError(400, "This account is not a Facebook account.");
        String email = s(fb.getAsJsonObject("attributes"), "email");
        if (email.isEmpty()) throw new HttpError(400, "The Facebook account has no e-mail address.");
        JsonObject account = q.store.user(email);
        if (account == null || account == fb) return Res.ok(q.store.issue(fb, null));
        if (!Store.b(account, "confirmed")) throw new HttpError(400, "The account with this e-mail address is not confirmed yet.");
        account.addProperty("facebook_id", s(fb, "facebook_id"));
        fb.addProperty("_linked", s(account, "sub"));
        return Res.ok(q.store.issue(account, null));
    }

    private static Res facebookRegister(Req q) {
        JsonObject body = q.json();
        String fbId = q.store.facebookTokens.get(s(body, "access_token"));
        if (fbId == null) throw new HttpError(400, "Invalid Facebook access token.");
        JsonObject fbUser = q.store.facebookUsers.get(fbId);
        if (s(fbUser, "email").isEmpty()) throw new HttpError(400, "Registration failed. No email attached to your Facebook account.");
        JsonObject existing = q.store.user(s(fbUser, "email"));
        if (existing != null && !fbId.equals(s(existing, "facebook_id")))
            throw new HttpError(400, "An account with this e-mail address already exists. Sign in with your password.");
        JsonObject u = Hosts.federatedUser(q.store, fbUser);
        if (!s(body, "locale").isEmpty()) u.getAsJsonObject("attributes").addProperty("locale", s(body, "locale"));
        return Res.ok(q.store.issue(u, null));
    }

    private static Res userData(Req q) {
        JsonObject u = q.user(), a = u.getAsJsonObject("attributes"), o = new JsonObject();
        o.addProperty("id", s(u, "sub"));
        for (String[] k : new String[][]{{"birthdate", "birthdate"}, {"city", "custom:City"}, {"locale", "locale"},
                {"given_name", "given_name"}, {"family_name", "family_name"}, {"phone_number", "phone_number"},
                {"email", "email"}, {"street", "address"}, {"postal_code", "custom:Postal_code"},
                {"street_number", "custom:Street_number"}}) o.addProperty(k[0], s(a, k[1]));
        o.addProperty("user_created", s(u, "created"));
        return Res.ok(o);
    }

    private static Res disable(Req q) {
        JsonObject u = q.user();
        if (!q.g(0).equals(s(u, "sub")) && !q.g(0).equals(s(u, "id"))) throw new HttpError(403, "You can only deactivate your own account.");
        u.addProperty("enabled", false);
        q.store.revokeAll(s(u, "sub"));
        return Res.ok(one("disabled", true));
    }

    // ---- catalogue, port locator ----

    /** Labels in the language of the signed-in caller (Dutch without one). */
    private static Res labels(Req q, String key) {
        JsonObject u = q.store.userForAuthorization(q.header("Authorization")), byLanguage = q.store.data.getAsJsonObject(key);
        String language = u == null ? "" : s(u.getAsJsonObject("attributes"), "locale").toLowerCase();
        return Res.ok(byLanguage.has(language) ? byLanguage.get(language) : byLanguage.get("nl"));
    }

    private static Res models(Req q) {
        String slug = q.q("brand_slug");
        return Res.ok(Store.list(q.store.data, "models").stream().filter(m -> slug == null || s(m, "brand_slug").equalsIgnoreCase(slug)).collect(Collectors.toList()));
    }

    private static Res versions(Req q) {
        String brand = q.q("brand"), model = q.q("model"), fuel = q.q("fuel"), gear = q.q("transmission");
        int year = Integer.parseInt(q.q("year") == null || q.q("year").isBlank() ? "0" : q.q("year"));
        return Res.ok(Store.list(q.store.data, "versions").stream()
                .filter(v -> s(v, "_brand").equalsIgnoreCase(brand) || s(v, "_brand_title").equalsIgnoreCase(brand))
                .filter(v -> s(v, "_model").equalsIgnoreCase(model))
                .filter(v -> fuel == null || fuel.isEmpty() || s(v, "_fuel").equalsIgnoreCase(fuel))
                .filter(v -> gear == null || gear.isEmpty() || s(v, "_transmission").equalsIgnoreCase(gear))
                .filter(v -> year >= i(v, "year_from") && (i(v, "year_to") == 0 || year <= i(v, "year_to")))
                .map(Store::strip).collect(Collectors.toList()));
    }

    private static Res port(Req q, String what) {
        int year = q.q("year") == null ? 0 : Integer.parseInt(q.q("year"));
        List<JsonObject> ports = Store.list(q.store.data, "obd_ports").stream()
                .filter(p -> year == 0 || (year >= i(p, "year_from") && year <= i(p, "year_to")))
                .filter(p -> q.q("brand") == null || s(p, "brand").equalsIgnoreCase(q.q("brand")))
                .filter(p -> q.q("model") == null || s(p, "model").equalsIgnoreCase(q.q("model"))).collect(Collectors.toList());
        switch (what) {
            case "years":
                int max = ports.stream().mapToInt(p -> Math.min(i(p, "year_to"), LocalDate.now().getYear())).max().orElse(0);
                int min = ports.stream().mapToInt(p -> i(p, "year_from")).min().orElse(1);
                List<String> years = new java.util.ArrayList<>();
                for (int y = max; y >= min; y--) {
                    int yy = y;
                    if (ports.stream().anyMatch(p -> yy >= i(p, "year_from") && yy <= i(p, "year_to"))) years.add(String.valueOf(y));
                }
                return Res.ok(years);
            case "brands":
                return Res.ok(ports.stream().map(p -> s(p, "brand")).distinct().sorted().collect(Collectors.toList()));
            case "models":
                return Res.ok(ports.stream().map(p -> s(p, "model")).distinct().sorted().collect(Collectors.toList()));
            default:
                if (ports.isEmpty()) throw new HttpError(404, "Not found");
                JsonObject p = strip(ports.get(0));
                for (String k : new String[]{"location_img", "access_img"}) p.addProperty(k, q.server.baseUrl() + "web/img/" + s(p, k) + ".png");
                return Res.ok(p);
        }
    }

    // ---- cars and dongles ----

    private static Res addCar(Req q) {
        JsonObject u = q.user(), body = q.json(), car = new JsonObject();
        car.addProperty("id", q.store.nextId());
        car.addProperty("_owner", s(u, "sub"));
        car.addProperty("is_insured", false);
        car.addProperty("polis_number", "");
        q.store.cars.add(fillCar(q, car, body));
        return Res.created(q.store.carOut(car));
    }

    private static Res updateCar(Req q) {
        JsonObject car = car(q);
        JsonObject updated = fillCar(q, car.deepCopy(), q.json());
        updated.keySet().forEach(k -> car.add(k, updated.get(k)));
        return Res.ok(q.store.carOut(car));
    }

    private static JsonObject fillCar(Req q, JsonObject car, JsonObject body) {
        for (String k : body.keySet())
            if (!Set.of("id", "dongle", "dongle_id", "is_insured", "polis_number").contains(k) && !k.startsWith("_")) car.add(k, body.get(k));
        List<String> missing = new java.util.ArrayList<>();
        for (String[] k : new String[][]{{"title", "Car title"}, {"plate_number", "license plate number"}, {"brand", "brand"}, {"model", "model"}, {"year", "year"}})
            if (s(car, k[0]).isBlank()) missing.add(k[1]);
        if (!missing.isEmpty()) throw new HttpError(400, "Please add the required fields: " + String.join(", ", missing) + ".");
        Store.list(q.store.data, "brands").stream().filter(b -> s(b, "title").equalsIgnoreCase(s(car, "brand")) || s(b, "slug").equalsIgnoreCase(s(car, "brand")))
                .findFirst().ifPresent(b -> {
                    car.addProperty("brand_id", i(b, "id"));
                    car.addProperty("brand_image", s(b, "image"));
                });
        return car;
    }

    private static Res batteryWastage(Req q) {
        JsonObject u = q.user();
        JsonObject car = owned(q.store.cars, u).stream().filter(c -> String.valueOf(i(c, "id")).equals(q.q("vehicle"))).findFirst()
                .orElseThrow(() -> new HttpError(404, "Not found."));
        JsonObject d = q.store.dongleOfCar(car);
        boolean wastage = false;
        if (d != null) {
            LocalDateTime last = q.store.trips.stream().filter(t -> s(t, "_imei").equals(s(d, "imei"))).map(Store::startOf)
                    .max(Comparator.naturalOrder()).orElse(null);
            wastage = Store.b(d, "battery_low") || last == null || last.isBefore(LocalDateTime.now().minusDays(10));
        }
        return Res.ok(one("battery_wastage", wastage));
    }

    private static Res connect(Req q, String imei) {
        JsonObject u = q.user(), body = q.json();
        String code = s(body, "activation_code").trim();
        JsonObject d = q.store.dongles.stream().filter(x -> imei != null ? s(x, "imei").equals(imei.trim()) : s(x, "activation_code").equalsIgnoreCase(code))
                .findFirst().orElseThrow(() -> new HttpError(404, imei != null ? "Unknown IMEI " + imei + "." : "Unknown activation code."));
        if (imei != null && !code.isEmpty() && !code.equalsIgnoreCase(s(d, "activation_code"))) throw new HttpError(400, "The activation code does not match this dongle.");
        if (!s(d, "_owner").isEmpty() && !s(d, "_owner").equals(s(u, "sub"))) throw new HttpError(400, "This dongle is already used by another account.");
        JsonObject car = owned(q.store.cars, u).stream().filter(c -> String.valueOf(i(c, "id")).equals(s(body, "vehicle_id"))).findFirst()
                .orElseThrow(() -> new HttpError(400, "Unknown vehicle " + s(body, "vehicle_id") + "."));
        JsonObject other = q.store.dongleOfCar(car);
        if (other != null && other != d) throw new HttpError(400, "This car already has a dongle.");
        d.addProperty("_owner", s(u, "sub"));
        d.addProperty("vehicle_id", i(car, "id"));
        d.addProperty("status", "connected");
        d.addProperty("activated_at", ISO.format(LocalDateTime.now()));
        d.addProperty("modified", ISO.format(LocalDateTime.now()));
        u.getAsJsonObject("attributes").addProperty("custom:IMEI", one("IMEI", s(d, "imei")).toString());
        return Res.ok(connection(d, u));
    }

    private static JsonObject connection(JsonObject d, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("activation_code", s(d, "activation_code"));
        if (d.get("vehicle_id") == null || d.get("vehicle_id").isJsonNull()) o.add("vehicle_id", null); else o.addProperty("vehicle_id", i(d, "vehicle_id"));
        o.addProperty("owner_email", s(u, "email"));
        o.addProperty("imei", s(d, "imei"));
        return o;
    }

    private static Res disconnect(Req q) {
        JsonObject u = q.user(), d = dongle(q);
        JsonObject answer = connection(d, u);
        d.add("vehicle_id", null);
        d.add("_owner", null);
        d.addProperty("status", "disconnected");
        d.addProperty("modified", ISO.format(LocalDateTime.now()));
        u.getAsJsonObject("attributes").remove("custom:IMEI");
        return Res.ok(answer);
    }

    private static Res lock(Req q, boolean locked) {
        JsonObject d = dongle(q);
        d.addProperty("locked", locked);
        d.addProperty("modified", ISO.format(LocalDateTime.now()));
        return Res.ok(one("locked", locked));
    }

    private static Res location(Req q) {
        JsonObject d = dongle(q), o = new JsonObject();
        JsonObject last = q.store.trips.stream().filter(t -> s(t, "_imei").equals(s(d, "imei"))).max(Comparator.comparing(Store::startOf)).orElse(null);
        if (last == null) {
            o.add("location", null);
            o.add("datetime", null);
            o.addProperty("error", "No position of this car is known yet.");
            return Res.ok(o);
        }
        JsonArray coords = last.getAsJsonArray("coordinates");
        JsonArray end = coords.get(coords.size() - 1).getAsJsonArray();
        JsonObject loc = new JsonObject();
        loc.addProperty("latitude", end.get(0).getAsDouble());
        loc.addProperty("longitude", end.get(1).getAsDouble());
        loc.add("address", last.getAsJsonObject("geocoding").get("end"));
        o.add("location", loc);
        o.addProperty("datetime", s(last, "end_at"));
        o.add("error", null);
        return Res.ok(o);
    }

    private static List<JsonObject> dongleTrips(Req q) {
        JsonObject d = dongle(q);
        return q.store.trips.stream().filter(t -> s(t, "_imei").equals(s(d, "imei"))).collect(Collectors.toList());
    }

    private static Res dongleStatistics(Req q) {
        Predicate<JsonObject> period;
        String week = q.q("week"), month = q.q("month"), inner;
        int year = year(q);
        if (week != null) {
            period = t -> calendar(startOf(t)).get(java.util.Calendar.YEAR) == year && calendar(startOf(t)).get(java.util.Calendar.WEEK_OF_YEAR) == Integer.parseInt(week);
            inner = "week";
        } else if (month != null) {
            period = t -> startOf(t).getYear() == year && startOf(t).getMonthValue() == Integer.parseInt(month);
            inner = "month";
        } else if (q.q("year") != null) {
            period = t -> startOf(t).getYear() == year;
            inner = "year";
        } else {
            period = t -> startOf(t).toLocalDate().equals(LocalDate.now());
            inner = null;
        }
        List<JsonObject> ts = dongleTrips(q).stream().filter(period).map(q.store::tripOut).collect(Collectors.toList());
        JsonObject o = totals(ts);
        if (inner != null) {
            JsonObject b = q.store.bulk(ts, year, inner);
            o.add("items", b.size() == 0 ? new JsonObject() : b.entrySet().iterator().next().getValue().getAsJsonObject().get("items"));
        }
        return Res.ok(o);
    }

    private static Res mileage(Req q) {
        List<JsonObject> ts = dongleTrips(q);
        if (q.q("from") == null && q.q("to") == null) {
            JsonObject o = new JsonObject();
            int year = year(q);
            for (int m = 1; m <= 12; m++) {
                int mm = m;
                JsonObject t = totals(ts.stream().filter(x -> startOf(x).getYear() == year && startOf(x).getMonthValue() == mm).collect(Collectors.toList()));
                t.remove("duration");
                t.remove("cost");
                o.add(String.valueOf(m), t);
            }
            return Res.ok(o);
        }
        LocalDate from = date(q.q("from")), to = date(q.q("to"));
        JsonObject t = totals(ts.stream().filter(x -> inPeriod(x, from, to)).collect(Collectors.toList()));
        t.remove("duration");
        t.remove("cost");
        return Res.ok(t);
    }

    static boolean inPeriod(JsonObject trip, LocalDate from, LocalDate to) {
        LocalDate day = startOf(trip).toLocalDate();
        return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
    }

    // ---- trips ----

    private static Res otherStatistics(Req q) {
        List<JsonObject> sdk = q.store.tripsOf(q.user()).stream().filter(t -> s(t, "_source").equals("sdk")).collect(Collectors.toList());
        int year = year(q);
        if ("1".equals(q.q("merged")) || "true".equals(q.q("merged")))
            return Res.ok(q.store.bulk(sdk.stream().filter(t -> !s(t, "mode").equals("car")).collect(Collectors.toList()), year, q.q("bulk")));
        JsonObject o = new JsonObject();
        sdk.stream().collect(Collectors.groupingBy(t -> s(t, "mode"), java.util.TreeMap::new, Collectors.toList()))
                .forEach((mode, ts) -> o.add(mode, q.store.bulk(ts, year, q.q("bulk"))));
        return Res.ok(o);
    }

    /** The user's trips that the query selects: all / external=dortelor / dongle; mode, category, start_date, end_date. */
    private static List<JsonObject> selectTrips(Req q) {
        String all = q.q("all"), external = q.q("external"), mode = q.q("mode"), category = q.q("category");
        LocalDate from = date(q.q("start_date")), to = date(q.q("end_date"));
        return q.store.tripsOf(q.user()).stream()
                .filter(t -> all != null && !all.equals("false") || ("dortelor".equals(external) ? s(t, "_source").equals("sdk") : s(t, "_source").equals("dongle")))
                .filter(t -> mode == null || mode.isEmpty() || s(t, "mode").equals(mode))
                .filter(t -> category == null || category.isEmpty() || s(t, "category").equals(category)
                        || (category.equals("PRIVATE") && s(t, "category").equals("PERSONAL")))
                .filter(t -> inPeriod(t, from, to))
                .sorted(Comparator.comparing(Store::startOf).reversed()).collect(Collectors.toList());
    }

    private static Res rides(Req q) {
        List<JsonObject> ts = selectTrips(q);
        int limit = q.q("limit") == null ? 15 : Integer.parseInt(q.q("limit")), offset = q.q("offset") == null ? 0 : Integer.parseInt(q.q("offset"));
        JsonObject o = new JsonObject();
        o.addProperty("count", ts.size());
        Map<String, String> next = new java.util.LinkedHashMap<>(q.query);
        next.put("offset", String.valueOf(offset + limit));
        next.put("limit", String.valueOf(limit));
        if (offset + limit < ts.size()) o.addProperty("next", q.server.baseUrl() + q.path + "?" + next.entrySet().stream()
                .map(e -> e.getKey() + (e.getValue().isEmpty() ? "" : "=" + e.getValue())).collect(Collectors.joining("&")));
        else o.add("next", null);
        o.add("previous", null);
        JsonArray a = new JsonArray();
        ts.stream().skip(Math.max(0, offset)).limit(Math.max(0, limit)).map(q.store::tripOut).forEach(a::add);
        o.add("results", a);
        return Res.ok(o);
    }

    private static Res export(Req q) {
        JsonObject u = q.user();
        if (q.q("start_date") == null || q.q("start_date").isBlank() || q.q("end_date") == null || q.q("end_date").isBlank())
            throw new HttpError(400, "A period is required.");
        String email = q.q("email") == null || q.q("email").isBlank() ? s(u, "email") : q.q("email");
        List<JsonObject> ts = selectTrips(q);
        JsonObject e = new JsonObject();
        q.query.forEach(e::addProperty);
        e.addProperty("user", s(u, "email"));
        e.addProperty("trips", ts.size());
        q.store.exports.add(e);
        if (ts.isEmpty()) return Res.ok(one("valid", false));
        boolean fr = "fr".equalsIgnoreCase(q.q("locale"));
        StringBuilder csv = new StringBuilder(fr ? "date;départ;arrivée;km;catégorie;mode\n" : "datum;vertrek;aankomst;km;categorie;modus\n");
        for (JsonObject t : ts) {
            JsonObject out = q.store.tripOut(t), g = t.getAsJsonObject("geocoding");
            csv.append(s(t, "start_at")).append(';').append(g == null ? "" : s(g.getAsJsonObject("start"), "City")).append(';')
                    .append(g == null ? "" : s(g.getAsJsonObject("end"), "City")).append(';').append(s(t, "distance")).append(';')
                    .append(s(out, "category_label")).append(';').append(s(t, "mode")).append('\n');
        }
        q.store.mail("export", email, fr ? "Export de vos trajets" : "Export van je ritten", csv.toString());
        e.addProperty("email", email);
        return Res.ok(one("valid", true));
    }

    private static Res updateExternalTrip(Req q) {
        JsonObject t = trip(q, q.g(0)), body = q.json();
        if (!s(t, "_source").equals("sdk")) throw new HttpError(400, "Only trips recorded by the phone can be changed.");
        if (body.has("mode") && !s(body, "mode").isBlank()) t.addProperty("mode", s(body, "mode"));
        if (body.has("validated")) t.addProperty("validated", Store.b(body, "validated"));
        return Res.ok(q.store.tripOut(t));
    }

    private static Res linkSdk(Req q) {
        JsonObject u = q.user();
        String device = required(q.json(), "device_id", "device_id");
        u.addProperty("sdk_device_id", device);
        JsonObject o = one("device_id", device);
        o.addProperty("user", s(u, "sub"));
        return Res.ok(o);
    }

    // ---- profile ----

    private static JsonObject profile(Req q, JsonObject u) {
        JsonObject o = new JsonObject(), link = new JsonObject();
        o.addProperty("id", i(u, "id"));
        o.addProperty("email", s(u, "email"));
        if (u.has("_picture")) link.addProperty("profile_picture", q.server.baseUrl() + "backend/media/profile/" + s(u, "sub") + ".jpg?v=" + i(u, "_picture_version"));
        else link.add("profile_picture", null);
        o.add("profile_picture_link", link);
        return o;
    }

    private static Res uploadPicture(Req q) {
        JsonObject u = q.user();
        Part p = q.multipart().get("profile_picture");
        if (p == null || p.data.length == 0) throw new HttpError(400, "profile_picture: no file was submitted.");
        u.addProperty("_picture", Base64.getEncoder().encodeToString(p.data));
        u.addProperty("_picture_type", p.type == null ? "image/jpeg" : p.type);
        u.addProperty("_picture_version", i(u, "_picture_version") + 1);
        return Res.ok(profile(q, u));
    }

    private static Res deletePicture(Req q) {
        JsonObject u = q.user();
        if (!u.has("_picture")) throw new HttpError(404, "No profile picture.");
        u.remove("_picture");
        return Res.noContent();
    }

    private static Res picture(Req q) {
        JsonObject u = q.store.userBySub(q.g(0).replaceAll("\\.[a-z]+$", ""));
        if (u == null || !u.has("_picture")) throw new HttpError(404, "Not found.");
        return Res.bytes(200, s(u, "_picture_type"), Base64.getDecoder().decode(s(u, "_picture")));
    }

    // ---- categories ----

    private static JsonObject category(Req q) {
        return owned(q.store.categories, q.user()).stream().filter(c -> String.valueOf(i(c, "id")).equals(q.g(0))).findFirst()
                .orElseThrow(() -> new HttpError(404, "Not found."));
    }

    private static Res saveCategory(Req q, JsonObject existing) {
        JsonObject u = q.user(), body = q.json();
        JsonObject c = existing != null ? existing : new JsonObject();
        if (existing == null || body.has("label")) c.addProperty("label", required(body, "label", "Category title"));
        if (existing == null || body.has("color")) {
            String color = required(body, "color", "Category colour");
            boolean taken = owned(q.store.categories, u).stream().anyMatch(o -> o != existing && s(o, "color").equals(color));
            if (taken) throw new HttpError(400, "You already have a category with colour " + color + ".");
            c.addProperty("color", color);
        }
        if (existing != null) return Res.ok(strip(c));
        if (owned(q.store.categories, u).size() >= 2) throw new HttpError(400, "You can have at most two custom categories.");
        c.addProperty("id", q.store.nextId());
        c.addProperty("_owner", s(u, "sub"));
        q.store.categories.add(c);
        return Res.created(strip(c));
    }

    private static Res deleteCategory(Req q) {
        JsonObject c = category(q);
        q.store.categories.remove(c);
        q.store.trips.stream().filter(t -> s(t, "category").equals(String.valueOf(i(c, "id")))).forEach(t -> t.addProperty("category", "NONE"));
        return Res.noContent();
    }

    private static String checkedCategory(Req q, JsonObject u, String category) {
        if (FIXED_CATEGORIES.contains(category)) return category;
        if (owned(q.store.categories, u).stream().anyMatch(c -> String.valueOf(i(c, "id")).equals(category))) return category;
        throw new HttpError(400, "Unknown category \"" + category + "\".");
    }

    private static Res categorise(Req q) {
        JsonObject u = q.user(), body = q.json();
        if (!body.has("trips") || body.getAsJsonArray("trips").size() == 0) throw new HttpError(400, "No trips selected.");
        JsonArray out = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("trips")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject t = trip(q, s(item, "id"));
            t.addProperty("category", checkedCategory(q, u, s(item, "category")));
            out.add(q.store.tripOut(t));
        }
        return Res.ok(out);
    }

    private static Res categoriseAll(Req q) {
        JsonObject u = q.user(), body = q.json();
        String category = checkedCategory(q, u, s(body, "category"));
        JsonArray out = new JsonArray();
        q.store.tripsOf(u).stream().filter(t -> s(t, "_source").equals("dongle"))
                .filter(t -> !body.has("id") || body.get("id").isJsonNull() || s(t, "vehicle").equals(s(body, "id")))
                .forEach(t -> {
                    t.addProperty("category", category);
                    out.add(q.store.tripOut(t));
                });
        return Res.ok(out);
    }

    // ---- notifications ----

    private static Res notifications(Req q) {
        JsonObject u = q.user();
        return list(owned(q.store.notifications, u).stream().sorted(Comparator.comparing((JsonObject n) -> s(n, "sent_on")).reversed()).map(n -> {
            JsonObject o = strip(n);
            o.addProperty("user", i(u, "id"));
            o.addProperty("is_sent", true);
            return o;
        }).collect(Collectors.toList()));
    }

    private static Res readAll(Req q) {
        List<JsonObject> mine = owned(q.store.notifications, q.user());
        long n = mine.stream().filter(x -> !Store.b(x, "is_read")).count();
        mine.forEach(x -> x.addProperty("is_read", true));
        return Res.ok(one("updated", n));
    }

    private static Res registerDevice(Req q) {
        JsonObject u = q.user();
        String id = required(q.json(), "id", "Device token");
        JsonArray devices = u.getAsJsonArray("devices");
        boolean known = false;
        for (JsonElement e : devices) known |= e.getAsString().equals(id);
        if (!known) devices.add(id);
        return Res.created(one("id", id));
    }

    private static Res notificationSettings(Req q, JsonObject types, Boolean all) {
        JsonObject u = q.user(), settings = u.getAsJsonObject("notification_settings");
        if (all != null) {
            q.store.data.getAsJsonArray("notification_types").forEach(t -> settings.addProperty(t.getAsString(), all));
            settings.addProperty("ALL", all);
        } else {
            for (String k : types.keySet()) settings.addProperty(k, Store.b(types, k));
            boolean every = true;
            for (JsonElement t : q.store.data.getAsJsonArray("notification_types"))
                every &= !settings.has(t.getAsString()) || settings.get(t.getAsString()).getAsBoolean();
            settings.addProperty("ALL", every);
        }
        return Res.ok(settings);
    }
}
