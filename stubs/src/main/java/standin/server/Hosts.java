/*
 * Stands in for the hosts other than the backend, each under its settings.xml prefix: the Cognito Identity
 * Provider JSON protocol (cognito-idp/, and POST / where MoblyAPI's @POST("/") lands), the Cognito OAuth token
 * endpoints and hosted sign-in page (auth/, login-auth/), Facebook (facebook/), the insurance platform (policy/),
 * the WordPress blog (blog/), the video host (video/), Google Places (places/), Mandrill (mandrill/), Mapbox
 * geocoding (mapbox/), the telematics SDK's upload host (sdk/) and the web pages (web/).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.StandInServer.HttpError;
import standin.server.StandInServer.Part;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import static standin.server.Store.*;

final class Hosts {
    private Hosts() {}

    static void register(StandInServer s) {
        s.route("POST", "cognito-idp/", Hosts::cognito);
        s.route("POST", "", Hosts::cognito);
        s.route("POST", "auth/oauth2/token", Hosts::token);
        s.route("POST", "login-auth/oauth2/token", Hosts::token);
        s.route("POST", "backend/oauth2/token", Hosts::token);
        s.route("GET", "login-auth/oauth2/authorize", Hosts::authorize);
        s.route("POST", "facebook/login", Hosts::facebookLogin);
        s.route("GET", "facebook/me", Hosts::facebookMe);
        s.route("GET", "policy/car-contracts/{policy_id}/", q -> Res.ok(policyOut(policy(q))));
        s.route("GET", "policy/car-contracts/{contract_token}/invoices", q -> Backend.list(invoices(q, policy(q))));
        s.route("GET", "policy/car-contracts/{contract_token}/invoices/{invoice_number}/pdf/", Hosts::invoicePdf);
        s.route("GET", "blog/wp-json/wp/v2/posts", Hosts::blogPosts);
        s.route("GET", "blog/wp-json/wp/v2/app_posts/", Hosts::userPosts);
        s.route("POST", "blog/wp-json/wp/v2/app_posts/", q -> savePost(q, null));
        s.route("GET", "blog/wp-json/wp/v2/app_posts/{post_id}/", q -> Res.ok(postOut(q, post(q))));
        s.route("POST", "blog/wp-json/wp/v2/app_posts/{post_id}/", q -> savePost(q, ownPost(q)));
        s.route("DELETE", "blog/wp-json/wp/v2/app_posts/{post_id}/", Hosts::deletePost);
        s.route("GET", "blog/wp-content/uploads/{file}", Hosts::postMedia);
        s.route("POST", "video/oauth/authorize/client", Hosts::videoToken);
        s.route("POST", "video/me/videos", Hosts::createVideo);
        s.route("PUT", "video/me/folders/{folder}/videos/{video}", Hosts::addToFolder);
        s.route("POST", "video/upload/{video}", Hosts::uploadVideo);
        s.route("GET", "video/videos/{video}", q -> Res.ok(videoOut(q, video(q, q.g(0)))));
        s.route("GET", "places/maps/api/place/nearbysearch/json", Hosts::nearby);
        s.route("GET", "places/maps/api/place/autocomplete/json", Hosts::autocomplete);
        s.route("GET", "places/maps/api/place/details/json", Hosts::details);
        s.route("POST", "mandrill/messages/send.json", Hosts::mandrill);
        s.route("GET", "mapbox/geocoding/v5/mapbox.places/{query}", Hosts::geocode);
        s.route("POST", "sdk/trips", Hosts::sdkTrip);
        for (String m : new String[]{"POST", "PUT"}) s.route(m, "sdk/**", Hosts::sdkUpload);
        s.route("GET", "sdk/**", q -> Res.ok(new JsonObject()));
        s.route("GET", "web/img/{file}", q -> png(Media.placeholder(q.g(0), size(q, "w", 640), size(q, "h", 360))));
        s.route("GET", "web/maps/{file}", Hosts::routeMap);
        s.route("GET", "web/payment/{order_id}", Hosts::payment);
        s.route("GET", "web/**", Hosts::webPage);
    }

    // ---- Cognito Identity Provider ----

    private static HttpError cognitoError(int status, String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("__type", type);
        o.addProperty("message", message);
        return new HttpError(status, message, o);
    }

    private static JsonObject poolUser(Req q, String username) {
        JsonObject u = q.store.user(username);
        if (u == null) throw cognitoError(400, "UserNotFoundException", "User does not exist.");
        return u;
    }

    private static JsonObject tokenUser(Req q, JsonObject body) {
        JsonObject u = q.store.userForToken(s(body, "AccessToken"), "access");
        // This stub answers 401 here, while Cognito reports NotAuthorizedException with HTTP
        // status 400.
        if (u == null) throw cognitoError(401, "NotAuthorizedException", "Access Token has expired or is invalid.");
        return u;
    }

    private static void checkPassword(String p) {
        // The rule is fixed at six characters with a digit and a letter. In Cognito the pool's
        // configured password policy decides instead.
        if (p.length() < 6) throw cognitoError(400, "InvalidPasswordException", "Password did not conform with policy: Password not long enough");
        if (!p.matches(".*[0-9].*")) throw cognitoError(400, "InvalidPasswordException", "Password did not conform with policy: Password must have numeric characters");
        if (!p.matches(".*[A-Za-z].*")) throw cognitoError(400, "InvalidPasswordException", "Password did not conform with policy: Password must have letters");
    }

    private static JsonObject delivery(JsonObject u) {
        JsonObject d = new JsonObject(), o = new JsonObject();
        String e = s(u, "email");
        d.addProperty("AttributeName", "email");
        d.addProperty("DeliveryMedium", "EMAIL");
        d.addProperty("Destination", e.charAt(0) + "***" + e.substring(e.indexOf('@')));
        o.add("CodeDeliveryDetails", d);
        return o;
    }

    private static JsonObject authResult(JsonObject tokens, boolean withRefresh) {
        JsonObject r = new JsonObject(), o = new JsonObject();
        r.addProperty("AccessToken", s(tokens, "access_token"));
        r.addProperty("IdToken", s(tokens, "id_token"));
        if (withRefresh) r.addProperty("RefreshToken", s(tokens, "refresh_token"));
        r.addProperty("ExpiresIn", Store.TOKEN_SECONDS);
        r.addProperty("TokenType", "Bearer");
        o.add("AuthenticationResult", r);
        o.add("ChallengeParameters", new JsonObject());
        return o;
    }

    private static Res cognito(Req q) {
        String target = q.header("X-Amz-Target");
        if (target == null) throw cognitoError(400, "UnknownOperationException", "Missing X-Amz-Target.");
        JsonObject body = q.json();
        Store st = q.store;
        // ClientId and SecretHash in the body are never read, whereas Cognito rejects a request
        // without a valid ClientId.
        switch (target.substring(target.lastIndexOf('.') + 1)) {
            case "SignUp": {
                String email = s(body, "Username").trim().toLowerCase();
                // Every username must look like an email address here. Cognito accepts other
                // usernames unless the pool is set up to use email as the username.
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw cognitoError(400, "InvalidParameterException", "Invalid email address format.");
                if (st.users.containsKey(email)) throw cognitoError(400, "UsernameExistsException", "An account with the given email already exists.");
                checkPassword(s(body, "Password"));
                JsonObject attrs = new JsonObject();
                if (body.has("UserAttributes")) body.getAsJsonArray("UserAttributes").forEach(a -> attrs.add(s(a.getAsJsonObject(), "Name"), a.getAsJsonObject().get("Value")));
                JsonObject u = st.newUser(email, email, s(body, "Password"), attrs);
                Backend.sendSignupCode(st, u);
                JsonObject o = delivery(u);
                o.addProperty("UserConfirmed", false);
                o.addProperty("UserSub", s(u, "sub"));
                return Res.ok(o);
            }
            case "ConfirmSignUp": {
                JsonObject u = poolUser(q, s(body, "Username"));
                String code = st.code(s(u, "email"), "signup");
                if (code == null || !code.equals(s(body, "ConfirmationCode").trim())) throw cognitoError(400, "CodeMismatchException", "Invalid verification code provided, please try again.");
                Backend.confirm(st, u);
                return Res.ok(new JsonObject());
            }
            case "ResendConfirmationCode": {
                JsonObject u = poolUser(q, s(body, "Username"));
                if (b(u, "confirmed")) throw cognitoError(400, "InvalidParameterException", "User is already confirmed.");
                Backend.sendSignupCode(st, u);
                return Res.ok(delivery(u));
            }
            case "InitiateAuth": {
                JsonObject p = body.has("AuthParameters") ? body.getAsJsonObject("AuthParameters") : new JsonObject();
                String flow = s(body, "AuthFlow");
                if (flow.equals("REFRESH_TOKEN_AUTH") || flow.equals("REFRESH_TOKEN")) {
                    String sub = st.refreshTokens.get(s(p, "REFRESH_TOKEN"));
                    JsonObject u = sub == null ? null : st.userBySub(sub);
                    if (u == null || !b(u, "enabled")) throw cognitoError(400, "NotAuthorizedException", "Invalid Refresh Token");
                    return Res.ok(authResult(st.issue(u, s(p, "REFRESH_TOKEN")), false));
                }
                // Only USER_PASSWORD_AUTH and the two refresh flows are served. Flows Cognito also
                // offers, such as USER_SRP_AUTH and CUSTOM_AUTH, are refused here with
                // InvalidParameterException.
                if (!flow.equals("USER_PASSWORD_AUTH")) throw cognitoError(400, "InvalidParameterException", "Unsupported AuthFlow " + flow);
                JsonObject u = poolUser(q, s(p, "USERNAME"));
                if (!b(u, "enabled")) throw cognitoError(400, "NotAuthorizedException", "User is disabled.");
                if (!s(u, "password").equals(s(p, "PASSWORD"))) throw cognitoError(400, "NotAuthorizedException", "Incorrect username or password.");
                if (!b(u, "confirmed")) throw cognitoError(400, "UserNotConfirmedException", "User is not confirmed.");
                return Res.ok(authResult(st.issue(u, null), true));
            }
            case "ForgotPassword": {
                JsonObject u = st.users.get(s(body, "Username").trim().toLowerCase());
                if (u == null) throw cognitoError(400, "UserNotFoundException", "Username/client id combination not found.");
                String code = st.newCode(s(u, "email"), "forgot");
                st.mail("forgot", s(u, "email"), "Wachtwoord opnieuw instellen", "Je code is " + code + ". Nieuw wachtwoord: "
                        + st.server.baseUrl() + "web/forgot-password-change?email=" + s(u, "email") + "&verification_code=" + code);
                return Res.ok(delivery(u));
            }
            case "ConfirmForgotPassword": {
                JsonObject u = poolUser(q, s(body, "Username"));
                String code = st.code(s(u, "email"), "forgot");
                if (code == null || !code.equals(s(body, "ConfirmationCode").trim())) throw cognitoError(400, "CodeMismatchException", "Invalid verification code provided, please try again.");
                checkPassword(s(body, "Password"));
                u.addProperty("password", s(body, "Password"));
                st.codes.get(s(u, "email")).remove("forgot");
                return Res.ok(new JsonObject());
            }
            case "ChangePassword": {
                JsonObject u = tokenUser(q, body);
                if (!s(u, "password").equals(s(body, "PreviousPassword"))) throw cognitoError(400, "NotAuthorizedException", "Incorrect username or password.");
                checkPassword(s(body, "ProposedPassword"));
                u.addProperty("password", s(body, "ProposedPassword"));
                return Res.ok(new JsonObject());
            }
            case "GlobalSignOut":
                st.revokeAll(s(tokenUser(q, body), "sub"));
                return Res.ok(new JsonObject());
            case "DeleteUser": {
                JsonObject u = tokenUser(q, body);
                st.revokeAll(s(u, "sub"));
                st.users.values().remove(u);
                return Res.ok(new JsonObject());
            }
            case "GetUser": {
                JsonObject u = tokenUser(q, body), o = new JsonObject();
                JsonArray attrs = new JsonArray();
                u.getAsJsonObject("attributes").entrySet().forEach(e -> {
                    JsonObject a = new JsonObject();
                    a.addProperty("Name", e.getKey());
                    a.add("Value", e.getValue());
                    attrs.add(a);
                });
                o.addProperty("Username", s(u, "username"));
                o.add("UserAttributes", attrs);
                o.add("MFAOptions", new JsonArray());
                return Res.ok(o);
            }
            case "UpdateUserAttributes": {
                JsonObject u = tokenUser(q, body), attrs = u.getAsJsonObject("attributes");
                for (JsonElement e : body.getAsJsonArray("UserAttributes")) {
                    String name = s(e.getAsJsonObject(), "Name"), value = s(e.getAsJsonObject(), "Value");
                    if (name.equals("sub")) throw cognitoError(400, "InvalidParameterException", "Cannot modify the non-mutable attribute sub");
                    if (name.equals("email") && !value.equalsIgnoreCase(s(u, "email"))) {
                        value = value.trim().toLowerCase();
                        if (st.user(value) != null) throw cognitoError(400, "AliasExistsException", "An account with the given email already exists.");
                        if (st.users.remove(s(u, "username")) != null && s(u, "username").equals(s(u, "email"))) u.addProperty("username", value);
                        st.users.put(s(u, "username"), u);
                        u.addProperty("email", value);
                        attrs.addProperty("email_verified", "false");
                    }
                    attrs.addProperty(name, value);
                }
                JsonObject o = new JsonObject();
                // The list is always empty and no code is sent when the email changes. Cognito
                // sends a verification code there when the pool verifies email automatically.
                o.add("CodeDeliveryDetailsList", new JsonArray());
                return Res.ok(o);
            }
            default:
                throw cognitoError(400, "UnknownOperationException", "Unknown operation " + target);
        }
    }

    // ---- OAuth token endpoint, hosted sign-in page, Facebook ----

    private static HttpError oauthError(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        return new HttpError(400, error, o);
    }

    private static Res token(Req q) {
        Map<String, String> f = q.form();
        Store st = q.store;
        // client_id, client_secret and redirect_uri are never read. Cognito's token endpoint
        // checks the client and, for authorization_code, that redirect_uri matches the one given
        // to the authorize request.
        switch (f.getOrDefault("grant_type", "")) {
            case "refresh_token": {
                String sub = st.refreshTokens.get(f.getOrDefault("refresh_token", ""));
                JsonObject u = sub == null ? null : st.userBySub(sub);
                if (u == null || !b(u, "enabled")) throw oauthError("invalid_grant");
                return Res.ok(st.issue(u, f.get("refresh_token")));
            }
            case "authorization_code": {
                String sub = st.authCodes.remove(f.getOrDefault("code", ""));
                if (sub == null) throw oauthError("invalid_grant");
                return Res.ok(st.issue(st.userBySub(sub), null));
            }
            default:
                throw oauthError("unsupported_grant_type");
        }
    }

    /** The Cognito user of a Facebook user (username facebook_<id>), made on first use, confirmed. */
    static JsonObject federatedUser(Store st, JsonObject fb) {
        String username = "facebook_" + s(fb, "id");
        JsonObject u = st.users.get(username);
        if (u != null) return u;
        JsonObject attrs = new JsonObject();
        String[] name = s(fb, "name").split(" ", 2);
        attrs.addProperty("given_name", name[0]);
        attrs.addProperty("family_name", name.length > 1 ? name[1] : "");
        attrs.addProperty("email_verified", "true");
        u = st.newUser(username, s(fb, "email"), null, attrs);
        if (s(fb, "email").isEmpty()) u.getAsJsonObject("attributes").remove("email");
        u.addProperty("confirmed", true);
        u.addProperty("facebook_id", s(fb, "id"));
        return u;
    }

    /** The hosted sign-in page with identity_provider=Facebook: signs in the last Facebook user (or the seeded one). */
    private static Res authorize(Req q) {
        // No sign-in page is shown, and neither client_id nor the allowed callback URLs are
        // checked; the browser is redirected at once with a code. Cognito's hosted page validates
        // redirect_uri against the client's configured callback URLs.
        String redirect = q.q("redirect_uri");
        if (redirect == null || redirect.isBlank()) return Res.html(400, page("Fout", "<p>redirect_uri ontbreekt.</p>"));
        String sep = redirect.contains("?") ? "&" : "?", state = q.q("state") == null ? "" : "&state=" + URLEncoder.encode(q.q("state"), StandardCharsets.UTF_8);
        if (!"code".equals(q.q("response_type")))
            return Res.redirect(redirect + sep + "error=unsupported_response_type&error_description=" + URLEncoder.encode("Only response_type=code is supported", StandardCharsets.UTF_8) + state);
        String fbId = q.store.lastFacebookUser;
        if (fbId == null) fbId = q.store.facebookUsers.values().stream().filter(f -> !s(f, "email").isEmpty()).map(f -> s(f, "id")).findFirst().orElse(null);
        if (fbId == null) return Res.redirect(redirect + sep + "error=access_denied&error_description=" + URLEncoder.encode("No Facebook user signed in", StandardCharsets.UTF_8) + state);
        JsonObject u = federatedUser(q.store, q.store.facebookUsers.get(fbId));
        String code = UUID.randomUUID().toString();
        q.store.authCodes.put(code, s(u, "sub"));
        return Res.redirect(redirect + sep + "code=" + code + state);
    }

    private static Res facebookLogin(Req q) {
        Map<String, String> f = q.form();
        Store st = q.store;
        String email = f.getOrDefault("email", "").trim().toLowerCase(), id = f.getOrDefault("id", "");
        JsonObject fb = st.facebookUsers.values().stream().filter(x -> !id.isEmpty() ? s(x, "id").equals(id) : !email.isEmpty() && s(x, "email").equals(email))
                .findFirst().orElse(null);
        if (fb == null && !id.isEmpty()) throw new HttpError(400, "Unknown Facebook user " + id + ".");
        if (fb == null && email.isEmpty()) fb = st.lastFacebookUser != null ? st.facebookUsers.get(st.lastFacebookUser) : st.facebookUsers.values().iterator().next();
        if (fb == null) {
            fb = new JsonObject();
            fb.addProperty("id", "fb" + st.nextId());
            fb.addProperty("email", email);
            String local = email.substring(0, Math.max(0, email.indexOf('@')));
            fb.addProperty("name", local.isEmpty() ? email : Character.toUpperCase(local.charAt(0)) + local.substring(1));
            st.facebookUsers.put(s(fb, "id"), fb);
        }
        String token = "fb." + UUID.randomUUID();
        st.facebookTokens.put(token, s(fb, "id"));
        st.lastFacebookUser = s(fb, "id");
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("userId", s(fb, "id"));
        o.addProperty("email", s(fb, "email"));
        return Res.ok(o);
    }

    private static Res facebookMe(Req q) {
        String token = q.q("access_token");
        if (token == null && q.header("Authorization") != null) token = q.header("Authorization").replaceFirst("(?i)^(Bearer|OAuth) ", "");
        String id = token == null ? null : q.store.facebookTokens.get(token);
        if (id == null) {
            JsonObject e = new JsonObject(), err = new JsonObject();
            err.addProperty("message", "Invalid OAuth access token.");
            err.addProperty("type", "OAuthException");
            err.addProperty("code", 190);
            e.add("error", err);
            throw new HttpError(400, "Invalid OAuth access token.", e);
        }
        JsonObject fb = q.store.facebookUsers.get(id), o = new JsonObject();
        o.addProperty("id", id);
        // The fields parameter is ignored and email is always sent when known. The Graph API
        // returns only id and name unless fields asks for more.
        if (!s(fb, "email").isEmpty()) o.addProperty("email", s(fb, "email"));
        o.addProperty("name", s(fb, "name"));
        return Res.ok(o);
    }

    // ---- insurance platform ----

    private static JsonObject policy(Req q) {
        JsonObject u = q.user();
        return list(q.store.data, "policies").stream()
                .filter(p -> s(p, "polis_number").equals(q.g(0)) || s(p, "token").equals(q.g(0)))
                .filter(p -> s(p, "_owner").equalsIgnoreCase(s(u, "email"))).findFirst()
                .orElseThrow(() -> new HttpError(404, "Contract " + q.g(0) + " not found."));
    }

    private static JsonObject policyOut(JsonObject p) {
        JsonObject o = strip(p);
        LocalDate start = LocalDate.now().minusMonths(i(p, "_months_ago")).withDayOfMonth(1);
        if (s(o, "start_date").isEmpty()) o.addProperty("start_date", start.toString());
        if (s(o, "end_date").isEmpty()) o.addProperty("end_date", LocalDate.parse(s(o, "start_date")).plusYears(1).minusDays(1).toString());
        return o;
    }

    /** One invoice a month since the start: the monthly premium, and for pay-per-km the km the dongle drove. */
    private static List<JsonObject> invoices(Req q, JsonObject p) {
        JsonObject u = q.user(), pol = policyOut(p);
        List<JsonObject> drives = q.store.tripsOf(u).stream().filter(t -> s(t, "_source").equals("dongle")).collect(Collectors.toList());
        List<JsonObject> out = new ArrayList<>();
        YearMonth first = YearMonth.from(LocalDate.parse(s(pol, "start_date"))), last = YearMonth.now().minusMonths(1);
        int unpaid = i(p, "_unpaid_invoices");
        for (YearMonth m = last; !m.isBefore(first); m = m.minusMonths(1)) {
            YearMonth month = m;
            JsonArray items = new JsonArray();
            double perMonth = Double.parseDouble(s(pol, "price_per_month").isEmpty() ? "0" : s(pol, "price_per_month"));
            items.add(item("Maandpremie " + month, 1, perMonth));
            if (s(pol, "insurance_type").equals("PAY_PER_MILE")) {
                double km = round2(drives.stream().filter(t -> YearMonth.from(startOf(t)).equals(month)).mapToDouble(t -> d(t, "distance")).sum());
                items.add(item("Kilometers " + month, km, Double.parseDouble(s(pol, "price_per_km"))));
            }
            double total = 0;
            for (JsonElement e : items) total += d(e.getAsJsonObject(), "total");
            JsonObject inv = new JsonObject();
            inv.add("invoice_items", items);
            inv.addProperty("invoice_number", s(pol, "polis_number") + "-" + month.toString().replace("-", ""));
            inv.addProperty("issue_date", month.plusMonths(1).atDay(1).toString());
            inv.addProperty("period_start", month.atDay(1).toString());
            inv.addProperty("period_end", month.atEndOfMonth().toString());
            inv.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", total));
            inv.addProperty("paid", out.size() >= unpaid);
            out.add(inv);
        }
        return out;
    }

    private static JsonObject item(String description, double quantity, double price) {
        JsonObject o = new JsonObject();
        double net = round2(quantity * price);
        o.addProperty("description", description);
        o.addProperty("quantity", String.valueOf(quantity));
        o.addProperty("price", String.format(Locale.ROOT, "%.4f", price));
        o.addProperty("tax", String.format(Locale.ROOT, "%.2f", round2(net * 0.0925)));
        o.addProperty("total", String.format(Locale.ROOT, "%.2f", round2(net * 1.0925)));
        return o;
    }

    private static Res invoicePdf(Req q) {
        JsonObject p = policy(q);
        JsonObject inv = invoices(q, p).stream().filter(x -> s(x, "invoice_number").equals(q.g(1))).findFirst()
                .orElseThrow(() -> new HttpError(404, "Invoice " + q.g(1) + " not found."));
        List<String> lines = new ArrayList<>(List.of("Factuur " + s(inv, "invoice_number"), "Polis " + s(p, "polis_number"),
                "Datum " + s(inv, "issue_date"), "Periode " + s(inv, "period_start") + " - " + s(inv, "period_end"), ""));
        for (JsonElement e : inv.getAsJsonArray("invoice_items")) {
            JsonObject it = e.getAsJsonObject();
            lines.add(s(it, "description") + ": " + s(it, "quantity") + " x " + s(it, "price") + " + btw " + s(it, "tax") + " = EUR " + s(it, "total"));
        }
        lines.add("");
        lines.add("Totaal EUR " + s(inv, "total_amount") + (b(inv, "paid") ? " (betaald)" : " (te betalen)"));
        return Res.bytes(200, "application/pdf", Media.pdf(lines)).header("Content-Disposition", "attachment; filename=\"" + s(inv, "invoice_number") + ".pdf\"");
    }

    // ---- WordPress blog ----

    private static JsonObject rendered(String html) {
        JsonObject o = new JsonObject();
        o.addProperty("rendered", html);
        return o;
    }

    private static JsonObject featured(String url, int w, int h) {
        JsonObject size = new JsonObject(), sizes = new JsonObject(), details = new JsonObject(), media = new JsonObject(), embedded = new JsonObject();
        size.addProperty("file", url.substring(url.lastIndexOf('/') + 1));
        size.addProperty("width", w);
        size.addProperty("height", h);
        size.addProperty("mime_type", "image/png");
        size.addProperty("source_url", url);
        sizes.add("medium_large", size);
        sizes.add("medium", size);
        details.addProperty("width", w);
        details.addProperty("height", h);
        details.addProperty("file", s(size, "file"));
        details.add("sizes", sizes);
        media.add("media_details", details);
        JsonArray a = new JsonArray();
        a.add(media);
        embedded.add("wp:featuredmedia", a);
        return embedded;
    }

    private static Res paged(Req q, List<JsonObject> all, int perPage) {
        // A page past the end gives an empty list here, and per_page has no upper limit. WordPress
        // answers such a page with a 400 error and caps per_page at 100.
        int page = Math.max(1, q.q("page") == null || q.q("page").isBlank() ? 1 : Integer.parseInt(q.q("page")));
        List<JsonObject> items = all.stream().skip((long) (page - 1) * perPage).limit(perPage).collect(Collectors.toList());
        return Res.ok(items).header("X-WP-Total", String.valueOf(all.size())).header("X-WP-TotalPages", String.valueOf((all.size() + perPage - 1) / perPage));
    }

    private static Res blogPosts(Req q) {
        String lang = q.q("lang") == null || q.q("lang").isBlank() ? "nl" : q.q("lang").toLowerCase();
        int perPage = q.q("per_page") == null ? 10 : Integer.parseInt(q.q("per_page"));
        List<JsonObject> posts = list(q.store.data, "blog_posts").stream().filter(p -> s(p, "lang").equals(lang))
                .sorted(Comparator.comparingInt(p -> i(p, "days_ago"))).map(p -> {
                    JsonObject o = new JsonObject();
                    String date = ISO.format(LocalDate.now().minusDays(i(p, "days_ago")).atTime(10, 0));
                    o.addProperty("id", i(p, "id"));
                    o.addProperty("date", date);
                    o.addProperty("modified", date);
                    o.addProperty("link", q.server.baseUrl() + "web/blog/" + s(p, "slug"));
                    o.add("title", rendered(s(p, "title")));
                    o.add("content", rendered(s(p, "content")));
                    o.add("excerpt", rendered("<p>" + s(p, "excerpt") + "</p>"));
                    // _embedded is always filled in this stub, while WordPress adds it only when
                    // the request carries _embed.
                    o.add("_embedded", featured(q.server.baseUrl() + "web/img/" + s(p, "slug") + ".png?w=768&h=432", 768, 432));
                    o.add("acf", new JsonObject());
                    return o;
                }).collect(Collectors.toList());
        return paged(q, posts, perPage);
    }

    private static Res userPosts(Req q) {
        return paged(q, q.store.userPosts.stream().sorted(Comparator.comparing((JsonObject p) -> s(p, "date")).reversed())
                .map(p -> postOut(q, p)).collect(Collectors.toList()), 10);
    }

    private static JsonObject post(Req q) {
        return q.store.userPosts.stream().filter(p -> s(p, "id").equals(q.g(0))).findFirst()
                .orElseThrow(() -> wpError(404, "rest_post_invalid_id", "Invalid post ID."));
    }

    private static JsonObject ownPost(Req q) {
        JsonObject u = q.user(), p = post(q);
        if (!s(p, "_owner").equals(s(u, "sub"))) throw wpError(403, "rest_cannot_edit", "Sorry, you are not allowed to edit this post.");
        return p;
    }

    private static HttpError wpError(int status, String code, String message) {
        JsonObject o = new JsonObject(), data = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("detail", message);
        data.addProperty("status", status);
        o.add("data", data);
        return new HttpError(status, message, o);
    }

    static JsonObject postOut(Req q, JsonObject p) {
        JsonObject o = new JsonObject(), acf = new JsonObject();
        JsonObject author = q.store.userBySub(s(p, "_owner"));
        o.addProperty("id", i(p, "id"));
        o.addProperty("date", s(p, "date"));
        o.addProperty("modified", p.has("modified") ? s(p, "modified") : s(p, "date"));
        o.addProperty("link", q.server.baseUrl() + "web/posts/" + i(p, "id"));
        o.add("title", rendered(s(p, "title")));
        o.add("content", rendered(s(p, "content")));
        o.add("excerpt", rendered(s(p, "content")));
        if (!s(p, "image").isEmpty()) {
            String url = s(p, "image").startsWith("http") ? s(p, "image") : q.server.baseUrl() + "web/img/" + s(p, "image") + ".png?w=768&h=432";
            o.add("_embedded", featured(url, p.has("_w") ? i(p, "_w") : 768, p.has("_h") ? i(p, "_h") : 432));
        } else {
            o.add("_embedded", new JsonObject());
        }
        JsonObject a = author == null ? new JsonObject() : author.getAsJsonObject("attributes");
        acf.addProperty("author", (s(a, "given_name") + " " + s(a, "family_name")).trim());
        acf.addProperty("user_uuid", s(p, "_owner"));
        acf.addProperty("video_id", s(p, "video_id").isEmpty() ? null : s(p, "video_id"));
        acf.addProperty("video_url", s(p, "video_url").isEmpty() ? null : s(p, "video_url"));
        JsonObject video = s(p, "video_id").isEmpty() ? null : q.store.videos.stream().filter(v -> s(v, "id").equals(s(p, "video_id"))).findFirst().orElse(null);
        acf.addProperty("video_status", video == null ? null : s(video, "status"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("https?://[^\\s<\"]+").matcher(s(p, "content"));
        if (m.find()) {
            acf.addProperty("link_preview_url", m.group());
            acf.addProperty("link_preview_title", java.net.URI.create(m.group()).getHost());
            acf.addProperty("link_preview_description", m.group());
        }
        o.add("acf", acf);
        return o;
    }

    /** Multipart fields: content (or body), title, video_id, video_url, and one picture file part (any name). */
    private static Res savePost(Req q, JsonObject existing) {
        JsonObject u = q.user();
        Map<String, Part> parts = q.multipart();
        JsonObject p = existing != null ? existing : new JsonObject();
        for (String[] k : new String[][]{{"content", "content"}, {"body", "content"}, {"title", "title"}, {"video_id", "video_id"}, {"video_url", "video_url"}})
            if (parts.containsKey(k[0]) && parts.get(k[0]).filename == null) p.addProperty(k[1], parts.get(k[0]).text());
        Part file = parts.values().stream().filter(x -> x.filename != null && x.data.length > 0).findFirst().orElse(null);
        if (existing == null) {
            p.addProperty("id", q.store.nextId());
            p.addProperty("_owner", s(u, "sub"));
            p.addProperty("date", ISO.format(LocalDateTime.now()));
        } else {
            p.addProperty("modified", ISO.format(LocalDateTime.now()));
        }
        if (file != null) {
            int[] wh = Media.size(file.data);
            p.addProperty("_media", Base64.getEncoder().encodeToString(file.data));
            p.addProperty("_media_type", file.type == null ? "image/jpeg" : file.type);
            p.addProperty("_w", wh[0]);
            p.addProperty("_h", wh[1]);
            p.addProperty("image", q.server.baseUrl() + "blog/wp-content/uploads/" + i(p, "id") + "-" + System.nanoTime() + "-" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        }
        if (s(p, "content").isBlank() && s(p, "image").isEmpty() && s(p, "video_id").isEmpty())
            throw wpError(400, "empty_content", "Content, title, and excerpt are empty.");
        if (existing == null) q.store.userPosts.add(p);
        return existing == null ? Res.created(postOut(q, p)) : Res.ok(postOut(q, p));
    }

    /**
     * The post is always removed outright and answered with deleted and previous. WordPress does
     * that only with force=true; otherwise it moves the post to the trash and returns the post
     * itself.
     */
    private static Res deletePost(Req q) {
        JsonObject p = ownPost(q);
        JsonObject o = new JsonObject();
        o.addProperty("deleted", true);
        o.add("previous", postOut(q, p));
        q.store.userPosts.remove(p);
        return Res.ok(o);
    }

    private static Res postMedia(Req q) {
        String id = q.g(0).split("-")[0];
        JsonObject p = q.store.userPosts.stream().filter(x -> s(x, "id").equals(id) && s(x, "image").endsWith(q.g(0))).findFirst()
                .orElseThrow(() -> new HttpError(404, "Not found."));
        return Res.bytes(200, s(p, "_media_type"), Base64.getDecoder().decode(s(p, "_media")));
    }

    // ---- video host ----

    private static void videoAuth(Req q) {
        String h = q.header("Authorization");
        String t = h == null ? "" : h.replaceFirst("(?i)^bearer ", "").trim();
        if (!t.isEmpty() && (t.equals(s(q.store.data, "video_token")) || q.store.userForToken(t, null) != null)) return;
        JsonObject e = new JsonObject();
        e.addProperty("error", "You must provide a valid authenticated access token.");
        throw new HttpError(401, "unauthorized", e);
    }

    /** Client credentials (Authorization: Basic base64(client id:secret)) -> the video host's token. */
    private static Res videoToken(Req q) {
        String h = q.header("Authorization");
        String creds = h != null && h.regionMatches(true, 0, "Basic ", 0, 6) ? new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8) : "";
        if (!creds.contains(":") || creds.startsWith(":")) throw new HttpError(401, "invalid_client", Backend.one("error", "invalid_client"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s(q.store.data, "video_token"));
        o.addProperty("token_type", "bearer");
        o.addProperty("scope", "public private interact");
        return Res.ok(o);
    }

    private static JsonObject video(Req q, String id) {
        return q.store.videos.stream().filter(v -> s(v, "id").equals(id)).findFirst()
                .orElseThrow(() -> new HttpError(404, "not found", Backend.one("error", "The requested video couldn't be found.")));
    }

    private static JsonObject videoOut(Req q, JsonObject v) {
        JsonObject o = strip(v), pictures = new JsonObject();
        String id = s(v, "id");
        o.addProperty("uri", "/videos/" + id);
        o.addProperty("link", "https://valrebex.com/" + id);
        JsonArray sizes = new JsonArray();
        for (int[] wh : new int[][]{{295, 166}, {640, 360}, {960, 540}, {1280, 720}}) {
            JsonObject size = new JsonObject();
            size.addProperty("width", wh[0]);
            size.addProperty("height", wh[1]);
            size.addProperty("link", q.server.baseUrl() + "web/img/video-" + id + ".png?w=" + wh[0] + "&h=" + wh[1]);
            sizes.add(size);
        }
        pictures.addProperty("uri", "/videos/" + id + "/pictures/1");
        pictures.addProperty("active", true);
        pictures.add("sizes", sizes);
        o.add("pictures", pictures);
        return o;
    }

    private static Res createVideo(Req q) {
        videoAuth(q);
        JsonObject body = q.json(), v = new JsonObject();
        String id = String.valueOf(q.store.nextId());
        v.addProperty("id", id);
        v.addProperty("name", body.has("name") ? s(body, "name") : "video-" + id);
        v.addProperty("description", s(body, "description"));
        v.addProperty("status", "uploading");
        q.store.videos.add(v);
        JsonObject o = videoOut(q, v), upload = new JsonObject();
        upload.addProperty("approach", "post");
        upload.addProperty("status", "in_progress");
        upload.addProperty("upload_link", q.server.baseUrl() + "video/upload/" + id);
        upload.addProperty("size", body.has("upload") ? d(body.getAsJsonObject("upload"), "size") : 0);
        o.add("upload", upload);
        return Res.created(o);
    }

    private static Res addToFolder(Req q) {
        videoAuth(q);
        JsonObject v = video(q, q.g(1));
        v.addProperty("folder", q.g(0));
        return Res.ok(Backend.one("uri", "/folders/" + q.g(0) + "/videos/" + q.g(1)));
    }

    private static Res uploadVideo(Req q) {
        JsonObject v = video(q, q.g(0));
        Part p = q.multipart().get("file_data");
        if (p == null || p.data.length == 0) throw new HttpError(400, "file_data is missing.");
        v.addProperty("size", p.data.length);
        v.addProperty("status", "available");
        return Res.ok(Backend.one("status", "available"));
    }

    // ---- Google Places ----

    private static JsonObject placeResult(Req q, JsonObject p) {
        JsonObject r = new JsonObject(), geometry = new JsonObject(), loc = new JsonObject();
        loc.addProperty("lat", d(p, "lat"));
        loc.addProperty("lng", d(p, "lng"));
        geometry.add("location", loc);
        r.add("geometry", geometry);
        r.addProperty("id", Integer.toHexString(s(p, "place_id").hashCode()));
        r.addProperty("place_id", s(p, "place_id"));
        r.addProperty("name", s(p, "name"));
        r.addProperty("vicinity", s(p, "street") + " " + s(p, "number") + ", " + s(p, "city"));
        r.addProperty("formatted_address", address(p));
        r.add("types", p.get("types"));
        return r;
    }

    private static JsonObject status(String status, String key, JsonArray items) {
        JsonObject o = new JsonObject();
        o.add(key, items);
        o.addProperty("status", status);
        return o;
    }

    private static Res nearby(Req q) {
        // Any non-blank key passes, and every match comes back in one response. Google checks the
        // key and returns at most 20 results a page, with a next_page_token for the rest.
        if (q.q("key") == null || q.q("key").isBlank()) return Res.ok(status("REQUEST_DENIED", "results", new JsonArray()));
        String[] ll = q.q("location") == null ? new String[0] : q.q("location").split(",");
        if (ll.length != 2) return Res.ok(status("INVALID_REQUEST", "results", new JsonArray()));
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        double radius = q.q("radius") == null ? 5000 : Double.parseDouble(q.q("radius"));
        String type = q.q("type"), keyword = q.q("keyword") == null ? null : q.q("keyword").toLowerCase();
        JsonArray results = new JsonArray();
        list(q.store.data, "places").stream()
                .filter(p -> km(lat, lng, d(p, "lat"), d(p, "lng")) * 1000 <= radius)
                .filter(p -> type == null || p.get("types").toString().contains("\"" + type + "\""))
                .filter(p -> keyword == null || (s(p, "name") + " " + p.get("types")).toLowerCase().replace('_', ' ').contains(keyword))
                .sorted(Comparator.comparingDouble(p -> km(lat, lng, d(p, "lat"), d(p, "lng"))))
                .forEach(p -> results.add(placeResult(q, p)));
        return Res.ok(status(results.size() == 0 ? "ZERO_RESULTS" : "OK", "results", results));
    }

    private static Res autocomplete(Req q) {
        // Neither autocomplete nor details asks for a key here, unlike Google, which answers
        // REQUEST_DENIED when the key is missing.
        String input = q.q("input") == null ? "" : q.q("input").trim().toLowerCase();
        if (input.isEmpty()) return Res.ok(status("INVALID_REQUEST", "predictions", new JsonArray()));
        String components = q.q("components") == null ? "" : q.q("components").toLowerCase();
        JsonArray predictions = new JsonArray();
        list(q.store.data, "places").stream()
                .filter(p -> components.isEmpty() || components.contains("country:" + s(p, "country").toLowerCase()))
                .filter(p -> {
                    String text = (s(p, "name") + " " + address(p)).toLowerCase();
                    for (String w : input.split("\\s+")) if (!text.contains(w)) return false;
                    return true;
                }).limit(5).forEach(p -> {
                    JsonObject o = new JsonObject(), f = new JsonObject();
                    o.addProperty("place_id", s(p, "place_id"));
                    o.addProperty("description", s(p, "name") + ", " + address(p));
                    f.addProperty("main_text", s(p, "name"));
                    f.addProperty("secondary_text", address(p));
                    o.add("structured_formatting", f);
                    o.add("types", p.get("types"));
                    predictions.add(o);
                });
        return Res.ok(status(predictions.size() == 0 ? "ZERO_RESULTS" : "OK", "predictions", predictions));
    }

    private static Res details(Req q) {
        JsonObject p = list(q.store.data, "places").stream().filter(x -> s(x, "place_id").equals(q.q("place_id"))).findFirst().orElse(null);
        JsonObject o = new JsonObject();
        if (p == null) {
            o.addProperty("status", "NOT_FOUND");
            return Res.ok(o);
        }
        JsonObject r = placeResult(q, p);
        JsonArray comps = new JsonArray();
        for (String[] c : new String[][]{{s(p, "number"), s(p, "number"), "street_number"}, {s(p, "street"), s(p, "street"), "route"},
                {s(p, "city"), s(p, "city"), "locality"}, {s(p, "state"), s(p, "state"), "administrative_area_level_1"},
                {s(p, "country_name"), s(p, "country"), "country"}, {s(p, "postal_code"), s(p, "postal_code"), "postal_code"}}) {
            JsonObject comp = new JsonObject();
            JsonArray types = new JsonArray();
            types.add(c[2]);
            comp.addProperty("long_name", c[0]);
            comp.addProperty("short_name", c[1]);
            comp.add("types", types);
            comps.add(comp);
        }
        r.add("address_components", comps);
        o.add("result", r);
        o.addProperty("status", "OK");
        return Res.ok(o);
    }

    // ---- Mandrill, Mapbox, SDK ----

    private static Res mandrill(Req q) {
        JsonObject body = q.json();
        JsonObject err = new JsonObject();
        err.addProperty("status", "error");
        err.addProperty("code", -1);
        // Only a blank key is refused; Mandrill checks that the key is one it issued.
        if (s(body, "key").isBlank()) {
            err.addProperty("name", "Invalid_Key");
            err.addProperty("message", "Invalid API key");
            throw new HttpError(500, "Invalid API key", err);
        }
        JsonObject m = body.has("message") ? body.getAsJsonObject("message") : new JsonObject();
        if (!m.has("to") || m.getAsJsonArray("to").size() == 0) {
            err.addProperty("name", "ValidationError");
            err.addProperty("message", "No recipients");
            throw new HttpError(500, "No recipients", err);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("to")) {
            String to = s(e.getAsJsonObject(), "email");
            q.store.mail("mandrill", to, s(m, "subject"), m.has("text") ? s(m, "text") : s(m, "html"));
            JsonObject mail = q.store.mails.get(q.store.mails.size() - 1);
            mail.addProperty("from", s(m, "from_email"));
            mail.addProperty("from_name", s(m, "from_name"));
            mail.addProperty("html", s(m, "html"));
            JsonObject r = new JsonObject();
            r.addProperty("email", to);
            r.addProperty("status", "sent");
            r.addProperty("_id", UUID.randomUUID().toString().replace("-", ""));
            r.add("reject_reason", null);
            out.add(r);
        }
        return Res.ok(out);
    }

    /** Reverse geocoding ({lon},{lat}.json: the nearest seeded place) or forward (text matched against places). */
    private static Res geocode(Req q) {
        // Any non-blank token is accepted, while Mapbox answers 401 for a token it does not know.
        if (q.q("access_token") == null || q.q("access_token").isBlank()) throw new HttpError(401, "Not Authorized - No Token", Backend.one("message", "Not Authorized - No Token"));
        String query = q.g(0).replaceAll("\\.json$", "");
        List<JsonObject> places;
        JsonArray center = new JsonArray();
        String[] ll = query.split(",");
        if (ll.length == 2 && ll[0].trim().matches("-?[0-9.]+") && ll[1].trim().matches("-?[0-9.]+")) {
            double lon = Double.parseDouble(ll[0].trim()), lat = Double.parseDouble(ll[1].trim());
            center.add(lon);
            center.add(lat);
            places = List.of(q.store.nearestPlace(lat, lon));
        } else {
            String text = query.toLowerCase();
            center.add(query);
            places = list(q.store.data, "places").stream().filter(p -> (s(p, "name") + " " + address(p)).toLowerCase().contains(text)).limit(5).collect(Collectors.toList());
        }
        JsonObject fc = new JsonObject();
        fc.addProperty("type", "FeatureCollection");
        fc.add("query", center);
        JsonArray features = new JsonArray();
        for (JsonObject p : places) {
            JsonObject f = new JsonObject(), geometry = new JsonObject();
            JsonArray point = new JsonArray(), placeType = new JsonArray(), context = new JsonArray();
            point.add(d(p, "lng"));
            point.add(d(p, "lat"));
            placeType.add("address");
            for (String[] c : new String[][]{{"postcode", s(p, "postal_code"), ""}, {"place", s(p, "city"), ""}, {"region", s(p, "state"), ""}, {"country", s(p, "country_name"), s(p, "country").toLowerCase()}}) {
                JsonObject ctx = new JsonObject();
                ctx.addProperty("id", c[0] + "." + Math.abs((c[1]).hashCode()));
                ctx.addProperty("text", c[1]);
                if (!c[2].isEmpty()) ctx.addProperty("short_code", c[2]);
                context.add(ctx);
            }
            f.addProperty("id", "address." + Math.abs(s(p, "place_id").hashCode()));
            f.addProperty("type", "Feature");
            f.add("place_type", placeType);
            f.addProperty("relevance", 1);
            f.addProperty("text", s(p, "street"));
            f.addProperty("address", s(p, "number"));
            f.addProperty("place_name", address(p));
            f.add("center", point);
            geometry.addProperty("type", "Point");
            geometry.add("coordinates", point);
            f.add("geometry", geometry);
            f.add("context", context);
            f.add("properties", new JsonObject());
            features.add(f);
        }
        fc.add("features", features);
        fc.addProperty("attribution", "stand-in geocoder");
        return Res.ok(fc);
    }

    /** A trip the SDK recorded: {device_id, mode, start_at, end_at, distance, coordinates: [[lat, lng], ...]}. */
    private static Res sdkTrip(Req q) {
        JsonObject body = q.json();
        String device = s(body, "device_id");
        JsonObject u = q.store.users.values().stream().filter(x -> s(x, "sdk_device_id").equals(device) && !device.isEmpty()).findFirst()
                .orElseThrow(() -> new HttpError(400, "Device " + device + " is not linked to a user."));
        LocalDateTime start = LocalDateTime.parse(s(body, "start_at").substring(0, 19), ISO), end = LocalDateTime.parse(s(body, "end_at").substring(0, 19), ISO);
        if (!end.isAfter(start)) throw new HttpError(400, "end_at must be after start_at.");
        JsonArray coords = body.has("coordinates") ? body.getAsJsonArray("coordinates") : new JsonArray();
        double distance = d(body, "distance");
        if (distance <= 0) for (int k = 1; k < coords.size(); k++) {
            JsonArray a = coords.get(k - 1).getAsJsonArray(), b = coords.get(k).getAsJsonArray();
            distance += km(a.get(0).getAsDouble(), a.get(1).getAsDouble(), b.get(0).getAsDouble(), b.get(1).getAsDouble());
        }
        JsonObject t = q.store.newTrip(s(u, "sub"), "sdk", s(body, "mode"), start, end, distance, coords);
        if (coords.size() > 0) {
            JsonArray a = coords.get(0).getAsJsonArray(), b = coords.get(coords.size() - 1).getAsJsonArray();
            t.add("geocoding", geocoding(q.store.nearestPlace(a.get(0).getAsDouble(), a.get(1).getAsDouble()), q.store.nearestPlace(b.get(0).getAsDouble(), b.get(1).getAsDouble())));
        }
        return Res.created(q.store.tripOut(t));
    }

    private static Res sdkUpload(Req q) {
        JsonObject u = new JsonObject();
        u.addProperty("id", q.store.uploads.size() + 1);
        u.addProperty("path", q.path);
        u.addProperty("method", q.method);
        u.addProperty("content_type", q.header("Content-Type"));
        u.addProperty("size", q.body.length);
        u.addProperty("body", Base64.getEncoder().encodeToString(q.body));
        u.addProperty("received_at", ISO.format(LocalDateTime.now()));
        q.store.uploads.add(u);
        JsonObject o = Backend.one("status", "accepted");
        o.addProperty("id", i(u, "id"));
        return Res.ok(o);
    }

    // ---- web pages and pictures ----

    private static int size(Req q, String key, int dflt) {
        try {
            return Math.max(16, Math.min(2000, Integer.parseInt(q.q(key))));
        } catch (Exception e) {
            return dflt;
        }
    }

    private static Res png(byte[] data) { return Res.bytes(200, "image/png", data); }

    private static Res routeMap(Req q) {
        String id = q.g(0).replaceAll("\\.png$", "");
        JsonObject t = q.store.trips.stream().filter(x -> s(x, "id").equals(id)).findFirst().orElseThrow(() -> new HttpError(404, "Not found."));
        boolean big = "big".equals(q.q("size"));
        return png(Media.routeMap(t.getAsJsonArray("coordinates"), big ? 800 : 320, big ? 500 : 200));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /** The payment page of an order. Payments are not taken here: the order stays unpaid. */
    private static Res payment(Req q) {
        JsonObject o = q.store.orders.stream().filter(x -> s(x, "order_id").equals(q.g(0))).findFirst().orElse(null);
        if (o == null) return Res.html(404, page("Onbekende bestelling", "<p>Bestelling " + q.g(0) + " bestaat niet.</p>"));
        String back = q.q("redirect_url") != null ? q.q("redirect_url") : s(o, "redirect_url").isEmpty() ? "sampleapp://payment-return" : s(o, "redirect_url");
        String link = "<p><a id=\"back\" href=\"" + back + (back.contains("?") ? "&" : "?") + "order_id=" + s(o, "order_id") + "&status=cancelled\">Terug naar de app</a></p>";
        return Res.html(200, page("Betaling", "<p>Bestelling " + s(o, "order_id") + ": EUR " + String.format(Locale.ROOT, "%.2f", d(o, "amount"))
                + "</p><p id=\"status\">Niet betaald: betalen is hier niet mogelijk.</p>" + link));
    }

    private static Res webPage(Req q) {
        String name = q.g(0) == null ? "" : q.g(0).replaceAll("^/|/$", "");
        JsonObject pages = q.store.data.getAsJsonObject("web_pages");
        if (name.isEmpty()) return Res.html(200, page("Stand-in web", pages.keySet().stream()
                .map(k -> "<p><a href=\"" + q.server.baseUrl() + "web/" + k + "\">" + s(pages.getAsJsonObject(k), "title") + "</a></p>").collect(Collectors.joining())));
        if (name.startsWith("blog/")) {
            JsonObject post = list(q.store.data, "blog_posts").stream().filter(p -> ("blog/" + s(p, "slug")).equals(name)).findFirst().orElse(null);
            if (post != null) return Res.html(200, page(s(post, "title"), s(post, "content")));
        }
        if (name.startsWith("posts/")) {
            JsonObject post = q.store.userPosts.stream().filter(p -> ("posts/" + s(p, "id")).equals(name)).findFirst().orElse(null);
            if (post != null) return Res.html(200, page("Bericht " + s(post, "id"), "<p>" + s(post, "content") + "</p>"));
        }
        JsonObject p = pages.has(name) ? pages.getAsJsonObject(name) : null;
        if (p == null) return Res.html(404, page("Niet gevonden", "<p>Deze pagina bestaat niet: " + name + "</p>"));
        String query = q.query.isEmpty() ? "" : "<p>" + q.query.entrySet().stream().map(e -> e.getKey() + ": " + e.getValue()).collect(Collectors.joining("<br>")) + "</p>";
        return Res.html(200, page(s(p, "title"), s(p, "body") + query));
    }
}
