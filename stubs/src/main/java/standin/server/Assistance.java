/*
 * Stands in for the Europ-Assistance paths of the app's backend (backend/europ-assistance/): roadside assistance
 * demands (brands, check, diagnose, order, send, status, rating) and the abroad cover (list, order, contract,
 * survey). Payments are never completed: orders stay unpaid, so paid-only steps answer success=false.
 */
package standin.server;

import com.google.gson.JsonObject;
import standin.server.StandInServer.HttpError;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.stream.Collectors;

import static standin.server.Store.*;

final class Assistance {
    private Assistance() {}

    static void register(StandInServer s, String p) {
        s.route("GET", p + "demand/brands/", q -> { q.user(); return Res.ok(q.store.data.get("ea_brands")); });
        s.route("POST", p + "demand/check/", Assistance::check);
        s.route("POST", p + "demand/diagnose/", Assistance::diagnose);
        s.route("POST", p + "demand/order/", Assistance::order);
        s.route("POST", p + "demand/send/", Assistance::send);
        s.route("POST", p + "demand/get/", q -> Res.ok(status(demand(q, s(q.json(), "assistance_id")))));
        s.route("POST", p + "demand/status/", Assistance::setStatus);
        s.route("PUT", p + "demand/rate/{assistance_id}/", Assistance::rate);
        s.route("GET", p + "insurance/list/", q -> Backend.list(owned(q.store.abroadContracts, q.user()).stream().map(Store::strip).collect(Collectors.toList())));
        s.route("POST", p + "insurance/order/", Assistance::abroadOrder);
        s.route("POST", p + "insurance/contract/", Assistance::contract);
        s.route("POST", p + "insurance/survey/", q -> {
            JsonObject b = q.json();
            b.addProperty("_owner", s(q.user(), "sub"));
            q.store.surveys.add(b);
            return Res.created(strip(b));
        });
    }

    private static JsonObject answer(boolean success, String message, Integer result) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        o.addProperty("result", result);
        o.add("code", null);
        return o;
    }

    private static JsonObject demand(Req q, String id) {
        return owned(q.store.demands, q.user()).stream().filter(d -> s(d, "assistance_id").equals(id)).findFirst()
                .orElseThrow(() -> new HttpError(404, "Unknown assistance demand " + id + "."));
    }

    private static Res check(Req q) {
        JsonObject u = q.user(), body = q.json();
        Backend.required(body, "phone", "Phone");
        Backend.required(body, "plate", "License plate");
        JsonObject brand = list(q.store.data, "ea_brands").stream().filter(b -> s(b, "id").equals(s(body, "brand"))).findFirst().orElse(null);
        boolean known = brand != null && list(brand, "models").stream().anyMatch(m -> s(m, "id").equals(s(body, "model")));
        JsonObject o = new JsonObject();
        o.addProperty("success", known);
        if (!known) {
            o.add("assistance_id", null);
            return Res.ok(o);
        }
        JsonObject d = body.deepCopy();
        d.addProperty("assistance_id", "EA" + q.store.nextId());
        d.addProperty("_owner", s(u, "sub"));
        d.addProperty("abroad", "1".equals(q.q("abroad")));
        d.addProperty("Status", "NEW");
        q.store.demands.add(d);
        o.addProperty("assistance_id", s(d, "assistance_id"));
        return Res.ok(o);
    }

    /** 0: help can come; -7: on a Belgian motorway (only the police may tow); -3: abroad with cover; -1: no help. */
    private static Res diagnose(Req q) {
        JsonObject body = q.json(), d = demand(q, s(body, "assistance_id"));
        body.keySet().forEach(k -> d.add("diagnose_" + k, body.get(k)));
        String country = s(body, "country").toUpperCase();
        boolean covered = q.store.data.getAsJsonArray("ea_countries").toString().contains("\"" + country + "\"");
        int result;
        if (country.equals("BE") && s(body, "road_type").equals("HW")) result = -7;
        else if (covered) result = 0;
        else result = activeCover(q) ? -3 : -1;
        d.addProperty("result", result);
        d.addProperty("Status", result >= 0 || result == -3 ? "DIAGNOSED" : "REFUSED");
        return Res.ok(answer(result != -1, result == -7 ? "MOTORWAY" : result == -1 ? "NOT_COVERED" : "OK", result));
    }

    private static boolean activeCover(Req q) {
        LocalDate today = LocalDate.now();
        return owned(q.store.abroadContracts, q.user()).stream().anyMatch(c -> !today.isBefore(date(s(c, "start"))) && !today.isAfter(date(s(c, "end"))));
    }

    private static JsonObject newOrder(Req q, JsonObject u, double amount, String redirect) {
        JsonObject o = new JsonObject();
        int id = q.store.nextId();
        o.addProperty("order_id", id);
        o.addProperty("_owner", s(u, "sub"));
        o.addProperty("amount", round2(amount));
        o.addProperty("paid", false);
        o.addProperty("redirect_url", redirect);
        o.addProperty("payment_url", q.server.baseUrl() + "web/payment/" + id
                + (redirect.isEmpty() ? "" : "?redirect_url=" + URLEncoder.encode(redirect, StandardCharsets.UTF_8)));
        o.addProperty("created", ISO.format(LocalDateTime.now()));
        q.store.orders.add(o);
        return o;
    }

    private static JsonObject orderAnswer(JsonObject order, boolean success, String message) {
        JsonObject a = new JsonObject();
        a.addProperty("success", success);
        a.addProperty("message", message);
        if (order == null) {
            a.add("order_id", null);
            a.add("payment_url", null);
        } else {
            a.addProperty("order_id", i(order, "order_id"));
            a.addProperty("payment_url", s(order, "payment_url"));
        }
        return a;
    }

    private static Res order(Req q) {
        JsonObject u = q.user(), body = q.json(), d = demand(q, s(body, "assistance_id"));
        JsonObject product = list(q.store.data, "products").stream().filter(p -> i(p, "id") == i(body, "product_id")).findFirst()
                .orElseThrow(() -> new HttpError(400, "Unknown product " + s(body, "product_id") + "."));
        double price = product.has("price_promo") && !product.get("price_promo").isJsonNull() ? d(product, "price_promo") : d(product, "price");
        JsonObject o = newOrder(q, u, price, s(body, "redirect_url"));
        o.addProperty("assistance_id", s(d, "assistance_id"));
        o.addProperty("product_id", i(product, "id"));
        d.addProperty("order_id", i(o, "order_id"));
        return Res.ok(orderAnswer(o, true, "OK"));
    }

    private static Res send(Req q) {
        JsonObject u = q.user(), body = q.json();
        JsonObject d = demand(q, s(body, "assistance_id"));
        JsonObject order = owned(q.store.orders, u).stream().filter(o -> s(o, "order_id").equals(s(body, "order_id"))).findFirst().orElse(null);
        boolean mustPay = s(body, "country").equalsIgnoreCase("BE");
        if (mustPay && (order == null || !b(order, "paid"))) return Res.ok(answer(false, "PAYMENT_NOT_RECEIVED", -2));
        d.addProperty("registration_id", s(body, "registration_id"));
        d.addProperty("Status", "SENT");
        d.addProperty("LocalFileId", "F" + s(d, "assistance_id"));
        return Res.ok(answer(true, "OK", 0));
    }

    private static JsonObject status(JsonObject d) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"LocalFileId", "Status", "ETA", "EDA", "ProviderCode", "ProviderDescription", "ProviderPhone", "InterventionType"})
            if (d.has(k)) o.add(k, d.get(k)); else o.add(k, null);
        return o;
    }

    private static Res setStatus(Req q) {
        JsonObject body = q.json();
        JsonObject d = owned(q.store.demands, q.user()).stream().filter(x -> s(x, "LocalFileId").equals(s(body, "LocalFileId"))).findFirst()
                .orElseThrow(() -> new HttpError(404, "Unknown file " + s(body, "LocalFileId") + "."));
        body.keySet().stream().filter(k -> !body.get(k).isJsonNull()).forEach(k -> d.add(k, body.get(k)));
        return Res.ok(answer(true, s(d, "Status"), 0));
    }

    private static Res rate(Req q) {
        JsonObject d = demand(q, q.g(0)), body = q.json();
        int rating;
        try {
            rating = Integer.parseInt(s(body, "rating").trim());
        } catch (NumberFormatException e) {
            rating = 0;
        }
        if (rating < 1 || rating > 5) throw new HttpError(400, "Rating must be between 1 and 5.");
        d.addProperty("rating", rating);
        d.addProperty("comment", s(body, "comment"));
        return Res.ok(answer(true, "OK", rating));
    }

    private static Res abroadOrder(Req q) {
        JsonObject u = q.user(), body = q.json();
        LocalDate start = date(Backend.required(body, "start", "Start date")), end = date(Backend.required(body, "end", "End date"));
        if (end.isBefore(start)) throw new HttpError(400, "The end date is before the start date.");
        if (!start.isAfter(LocalDate.now())) return Res.ok(orderAnswer(null, false, "The insurance start date must be from tomorrow onwards."));
        boolean overlap = owned(q.store.abroadContracts, u).stream().anyMatch(c -> !start.isAfter(date(s(c, "end"))) && !end.isBefore(date(s(c, "start"))));
        if (overlap) return Res.ok(orderAnswer(null, false, "OVERLAPPING_INSURANCES"));
        long days = java.time.temporal.ChronoUnit.DAYS.between(start, end) + 1;
        JsonObject o = newOrder(q, u, days * d(q.store.data, "abroad_price_per_day"), s(body, "redirect_url"));
        o.add("abroad", body);
        return Res.ok(orderAnswer(o, true, "OK"));
    }

    private static Res contract(Req q) {
        JsonObject u = q.user(), body = q.json();
        JsonObject o = owned(q.store.orders, u).stream().filter(x -> s(x, "order_id").equals(s(body, "order_id")) && x.has("abroad")).findFirst()
                .orElseThrow(() -> new HttpError(404, "Unknown order " + s(body, "order_id") + "."));
        if (!b(o, "paid")) return Res.ok(answer(false, "ORDER_NOT_PAID", -2));
        JsonObject a = o.getAsJsonObject("abroad"), c = new JsonObject();
        c.addProperty("pk", q.store.nextId());
        c.addProperty("_owner", s(u, "sub"));
        c.addProperty("start", date(s(a, "start")) + "T00:00:00");
        c.addProperty("end", date(s(a, "end")) + "T23:59:59");
        c.addProperty("order_id", i(o, "order_id"));
        c.addProperty("policy_number", "EAB-" + i(c, "pk"));
        q.store.abroadContracts.add(c);
        return Res.ok(answer(true, "OK", i(c, "pk")));
    }
}
