/*
 * A stand-in for the fleet server, which can't be had. It serves the endpoints of the app's
 * network/ApiService.kt on 127.0.0.1 from a data file (stubs/server/data.json), computes every answer
 * from that data and the request, and keeps in memory what the app writes (the file is never written).
 *
 * Times in the data file are relative to the start of the server, so the data stays current: an item
 * has either "minutesAgo", or "daysAgo" with a UTC time of day ("time", or "from" and "to" for a span).
 * Passwords are kept in plain text in the file; the server compares them in the form the app sends.
 */
package it.zenvolio.propulse.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Every request goes through serve, which picks a Route, checks the bearer token and runs the
 * handler under a lock on this object; handlers read and change the parsed data in place, so what
 * one call writes the next call reads.
 */
public final class FleetServer {

    /** The path part of the app's base URL. Paths the app sends with a leading slash are served without it. */
    public static final String BASE_PATH = "/mobile/";
    /** The ACL entry that lets a user see and edit geofences (MapFragment shows the geofence button for it). */
    static final String GEOFENCE_ACL = "ADM_GEOFENCE_VIEW";
    /** Equipment closer than this many map pixels at the requested zoom are clustered. */
    static final double CLUSTER_PIXELS = 60;
    /**
     * The highest zoom clustered tries when looking for a zoom that splits a group; a group still
     * together at 18 is sent as a GROUP with zoomTo 18.
     */
    static final int MAX_ZOOM = 18;
    /**
     * Milliseconds, the unit of every time the server computes with.
     */
    private static final long MINUTE = 60_000L, HOUR = 3_600_000L, DAY = 86_400_000L;
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");
    /**
     * serializeNulls keeps fields set to JsonNull in the output as null instead of dropping them;
     * disableHtmlEscaping writes characters such as < and = as they are.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /**
     * The whole parsed data file; handlers add, change and remove its members directly, and
     * getData hands out this same object.
     */
    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService executor;
    /**
     * Kept in registration order; serve takes the first route whose path and method both match, so
     * literal paths are registered before the {param} paths that would also match them.
     */
    private final List<Route> routes = new ArrayList<>();
    /**
     * Concurrent because revokeTokens and revokeToken can be called from a test thread without the
     * server lock.
     */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();          // access token -> userId
    /**
     * Filled lazily by channels with a copy of the type's defaults; only touched inside handlers,
     * which run under the server lock.
     */
    private final Map<String, JsonObject> alarmTypeStates = new HashMap<>();        // userId|alarmType -> channels
    /**
     * A key is present only once a per-unit change was made; notificationUnit reports such units
     * as customized.
     */
    private final Map<String, JsonObject> unitChannels = new HashMap<>();           // userId|alarmType|unitId -> channels
    /**
     * Written by each request thread before the lock is taken and read by getClientId from other
     * threads.
     */
    private volatile String clientId;
    /**
     * Fixed when the server starts: every minutesAgo and daysAgo in the data is counted from this
     * instant, and it doesn't move while the server runs.
     */
    private final long now = System.currentTimeMillis();
    /**
     * Integer division drops the time of day: for now = 1.5 days after the epoch, today =
     * 86,400,000.
     */
    private final long today = now / DAY * DAY;                                      // UTC midnight
    /**
     * Feeds the ids of new geofences: G100, G101 and so on.
     */
    private int nextId = 100;
    /**
     * Only main turns logging on.
     */
    private boolean log;

    // ---------------------------------------------------------------- life cycle

    /** Starts a server on 127.0.0.1 with the data of [dataFile]; port 0 takes a free port. */
    public static FleetServer start(File dataFile, int port) throws IOException {
        // The file must hold one JSON object; any other top level makes getAsJsonObject throw.
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        return new FleetServer(JsonParser.parseString(text).getAsJsonObject(), port);
    }

    /** Runs a server by hand: args are the data file (default stubs/server/data.json) and the port (default 8080). */
    public static void main(String[] args) throws IOException {
        // With no arguments the server reads stubs/server/data.json and listens on 8080.
        FleetServer server = start(new File(args.length > 0 ? args[0] : "stubs/server/data.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        server.log = true;
        System.out.println("Fleet server stand-in at " + server.getBaseUrl());
    }

    private FleetServer(JsonObject data, int port) throws IOException {
        this.data = data;
        // Each user gets the hash of the plain password at load, so passwordMatches can compare
        // against it; the plain "password" stays until changePassword removes it.
        for (JsonObject u : list("users")) u.addProperty("passwordHash", hashText(s(u, "password")));
        // Geofences from the file go through shape like the app's writes, so both the geometry and
        // the circle or polygon fields exist; a bad shape makes the constructor throw.
        for (JsonObject g : list("geofences")) g.add("shape", shape(g.getAsJsonObject("shape")));
        List<JsonObject> positions = list("positions");
        // Position ids are 1-based in file order: the third position gets 3.
        for (int i = 0; i < positions.size(); i++) positions.get(i).addProperty("positionId", i + 1);
        // Routes are registered before the server starts, so no request sees an empty list.
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // Daemon threads don't keep the JVM alive once the caller is done; the cached pool grows
        // with concurrent requests.
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "fleet-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        // A single context for every path: serve does the routing itself.
        http.createContext("/", this::serve);
        http.start();
    }

    public int getPort() { return http.getAddress().getPort(); }

    /** The URL the app's base URL stands for: http://127.0.0.1:PORT/mobile/ */
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort() + BASE_PATH; }

    public void stop() {
        // Stops at once without waiting for open exchanges; shutdownNow then interrupts any
        // handler still running.
        http.stop(0);
        executor.shutdownNow();
    }

    /** Revokes every access token issued so far: the next authenticated call answers 401. */
    public void revokeTokens() { tokens.clear(); }

    public void revokeToken(String accessToken) { tokens.remove(accessToken); }

    /** Sets the Android build number and force flag of the config (the splash offers an update above the app's versionCode). */
    public synchronized void setAppVersion(long buildNumber, boolean forceUpdate) {
        // Shares the lock with the request handlers, so a request never reads the config halfway
        // through the change; config.appVersion.android must exist in the data.
        JsonObject version = data.getAsJsonObject("config").getAsJsonObject("appVersion");
        version.getAsJsonObject("android").addProperty("buildNumber", buildNumber);
        version.addProperty("forceUpdate", forceUpdate);
    }

    /** The data as kept in memory, with what the app wrote (read it under a lock on the server). */
    public JsonObject getData() { return data; }

    /** The x-mobile-client-id header (the device's push token) of the last request. */
    public String getClientId() { return clientId; }

    // ---------------------------------------------------------------- routes

    private void routes() {
        on("POST", "auth/login", false, c -> login(c.body()));
        on("POST", "auth/logout", true, c -> { tokens.remove(c.token); return null; });
        on("GET", "mobile-config.json", false, c -> data.get("config"));
        on("GET", "icons.json", false, c -> icons());
        // {name} takes one path segment, so icons/red.png asks png for "red".
        on("GET", "icons/{name}.png", false, c -> new Raw("image/png", png(c.p(0))));
        on("GET", "translations", true, c -> obj("l10n", data.get("translations")));
        // The PDF is sent Base64-encoded, labelled text/plain.
        on("GET", "assets/filespdf/legalnotice.pdf", true, c -> new Raw("text/plain",
                Base64.getEncoder().encode(pdf(data.getAsJsonArray("terms")))));

        on("PUT", "users/change-password", true, c -> changePassword(c.user, c.body()));
        on("POST", "users/recover-password", false, c -> recoverPassword(c.body()));
        // self limits these user routes to the signed-in user's own id.
        on("GET", "users/{userId}", true, c -> userJson(self(c, c.p(0))));
        on("PUT", "users/{userId}", true, c -> updateUser(self(c, c.p(0)), c.body()));
        on("GET", "users/{userId}/notificationMode", true, c -> self(c, c.p(0)).get("notificationMode"));
        on("PUT", "users/{userId}/notificationMode", true, c -> {
            JsonObject user = self(c, c.p(0));
            user.addProperty("notificationMode", need(s(c.body(), "notificationMode"), "notificationMode"));
            return user.get("notificationMode");
        });

        on("GET", "lookup-tables/languages", true, c -> data.get("languages"));
        on("GET", "lookup-tables/presets", true, c -> data.get("presets"));
        on("GET", "lookup-tables/alarm-types", true, c -> data.get("alarmTypes"));
        // page wraps the whole array with its size; no paging parameter is read.
        on("GET", "lookup-tables/notification-groups-for-user-company", true, c -> page(data.getAsJsonArray("notificationGroups")));

        on("GET", "fleets", true, c -> fleets(c.user));
        on("GET", "fleets/{fleetId}/units-paginated", true, c -> obj("units", page(fleetUnits(c.user, c.p(0)))));
        // Registered before trackings/units/{equipmentId}, which would otherwise take
        // "boundingBox" as an equipment id.
        on("GET", "trackings/units/boundingBox", true, c -> boundingBox(c.user));
        // The zoom is truncated to an int: 12.7 clusters as 12.
        on("GET", "trackings/units/positions/clustered", true, c -> clustered(c.user, c.d("latMin"), c.d("latMax"),
                c.d("lonMin"), c.d("lonMax"), (int) c.d("zoom")));
        on("GET", "trackings/units/{unitId}/lastinfo", true, c -> lastInfo(unit(c.user, c.p(0))));
        on("GET", "trackings/units/{equipmentId}", true, c -> info(unit(c.user, c.p(0))));

        // The unit comes from the query; fromDate and toDate may be epoch milliseconds or ISO-8601
        // text (Call.l).
        on("GET", "report/engine-on-off/unit", true, c -> engineSlots(c.user, unit(c.user, c.q("unitId")),
                c.l("fromDate"), c.l("toDate"), c.offset()));
        on("GET", "report/equipment-utilization/unit", true, c -> utilization(unit(c.user, c.q("unitId")),
                c.l("fromDate"), c.l("toDate")));
        on("POST", "report/engine-on-off/heatmap", true, c -> heatmap(c.user, c.body()));
        on("POST", "report/fuel-consumption/units", true, c -> fuel(c.user, c.body()));
        on("POST", "report/alarm/unit", true, c -> alarmReport(c.user, c.body()));
        on("POST", "report/history/units/position-list", true, c -> history(c.user, c.body()));

        // limit defaults to 100 and is read through Call.l, so a plain number like 20 gives 20.
        on("GET", "alarms", true, c -> recentAlarms(c.user, c.l("start"), c.q("limit") == null ? 100 : (int) c.l("limit"), c.offset()));
        on("POST", "alarms/{alarmId}/markAsRead", true, c -> markAsRead(c.user, c.p(0), c.q("unitId")));

        on("GET", "notifications/alarm-types", true, c -> notificationAlarmTypes());
        on("GET", "notifications/enabled-alarm/{userId}/{alarmType}", true, c -> typeState(self(c, c.p(0)), c.p(1)));
        on("PUT", "notifications/enabled-alarm", true, c -> updateTypeState(c, c.body()));
        on("POST", "notifications/entries", true, c -> notificationEntries(c, c.body()));
        on("PUT", "notifications/unit", true, c -> updateNotificationUnit(c, c.body()));
        on("PUT", "notifications/{channel}/units", true, c -> updateChannelUnits(c, c.p(0), c.body()));

        // Every geofence route first checks the signed-in user's ACL through fenceUser.
        on("GET", "fence-profiles", true, c -> geofences(fenceUser(c)));
        on("POST", "fence-profiles", true, c -> createGeofence(fenceUser(c), c.body()));
        // This route's body is a JSON array, not an object, hence json() instead of body().
        on("PUT", "fence-profiles/assign", true, c -> assign(fenceUser(c), c.json().getAsJsonArray()));
        on("POST", "fence-profiles/units", true, c -> assignedUnits(fenceUser(c), c.json().getAsJsonArray()));
        on("GET", "fence-profiles/{geofenceId}", true, c -> detail(geofence(fenceUser(c), c.p(0))));
        on("PUT", "fence-profiles/{geofenceId}", true, c -> updateGeofence(geofence(fenceUser(c), c.p(0)), c.body()));
        // Removes the very object geofence found (JsonArray.remove compares with equals); the
        // answer is a bare true.
        on("DELETE", "fence-profiles/{geofenceId}", true, c -> {
            data.getAsJsonArray("geofences").remove(geofence(fenceUser(c), c.p(0)));
            return new JsonPrimitive(true);
        });
    }

    // ---------------------------------------------------------------- users and sessions

    private JsonObject login(JsonObject body) {
        // byKey compares case-insensitively, so "Admin" finds the user "admin".
        JsonObject user = byKey("users", "username", s(body, "username"));
        // An unknown user and a wrong password give the same 401.
        if (user == null || !passwordMatches(user, s(body, "password"))) throw new HttpError(401, "Wrong username or password");
        // Each login issues a new token; earlier tokens of the same user stay valid until revoked
        // or logged out.
        String token = UUID.randomUUID().toString();
        tokens.put(token, s(user, "userId"));
        JsonObject login = obj("userId", user.get("userId"));
        login.add("username", user.get("username"));
        login.addProperty("accessToken", token);
        // Real clock time, not the fixed now of the data.
        login.addProperty("loginTimestamp", System.currentTimeMillis());
        login.add("tenantInfo", obj("tenant", user.get("tenant")));
        login.add("acl", user.get("acl"));
        login.add("userSetting", user.get("userSetting"));
        return login;
    }

    /**
     * The app sends hashText(password) + suffixText(password) at login and as the old password, and
     * hashText(password) alone as a new password. The server keeps hashText of each password and
     * checks that the sent text starts with it; the suffix is not checked.
     */
    private static boolean passwordMatches(JsonObject user, String sent) {
        // Only the prefix is compared: with stored hash H, sending H followed by any text passes,
        // while a null text fails.
        return sent != null && sent.startsWith(s(user, "passwordHash"));
    }

    /** util/TextFormatter.kt's hashText as hash256: the SHA-256 of the UTF-8 text in lower-case hex. */
    static String hashText(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x on a byte prints its unsigned value in two digits, so -1 gives "ff"; the 32
                // digest bytes make 64 hex characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }

    private JsonObject changePassword(JsonObject user, JsonObject body) {
        // The new password is stored as sent, already hashed by the app, and becomes the prefix
        // the next login must start with.
        if (!passwordMatches(user, s(body, "oldPassword"))) throw new HttpError(400, "The old password is wrong");
        user.addProperty("passwordHash", need(s(body, "newPassword"), "newPassword"));
        // From here on only the hash is kept for this user.
        user.remove("password");
        return obj("message", new JsonPrimitive("Password changed"));
    }

    private JsonElement recoverPassword(JsonObject body) {
        JsonObject user = byKey("users", "username", s(body, "username"));
        // The e-mail is compared without regard to case; on a match nothing is sent, only true is
        // answered.
        if (user == null || !String.valueOf(s(user, "email")).equalsIgnoreCase(s(body, "email"))) {
            throw new HttpError(404, "No user with this username and e-mail");
        }
        return new JsonPrimitive(true);
    }

    /**
     * The fields the user endpoints answer, in this order; fields missing from the data come out
     * as null.
     */
    private static final String[] USER_FIELDS = {"userId", "name", "surname", "username", "companyName", "email", "isExternal",
            "isMultipleDealer", "languageId", "login", "presetId", "companyId", "emailChanged", "groupId", "isLoggedUser",
            "isVisibleInNotification", "mobilePhone", "officePhone"};
    /**
     * userId, username and emailChanged are left out, so a PUT can't change them.
     */
    private static final String[] USER_EDITABLE = {"name", "surname", "companyName", "email", "isExternal", "isMultipleDealer",
            "languageId", "login", "presetId", "companyId", "groupId", "isLoggedUser", "isVisibleInNotification",
            "mobilePhone", "officePhone"};

    private static JsonObject userJson(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String f : USER_FIELDS) out.add(f, user.has(f) ? user.get(f) : JsonNull.INSTANCE);
        // The password fields are always sent as null.
        out.add("password", JsonNull.INSTANCE);
        out.add("passwordOld", JsonNull.INSTANCE);
        return out;
    }

    private static JsonObject updateUser(JsonObject user, JsonObject body) {
        String email = s(user, "email");
        // Null values in the body are skipped, so a PUT can set a field but never clear it.
        for (String f : USER_EDITABLE) if (body.has(f) && !body.get(f).isJsonNull()) user.add(f, body.get(f));
        // Compares the e-mail before and after: "a@x" changed to "b@x" sets emailChanged; it is
        // never reset to false here.
        if (!String.valueOf(email).equals(s(user, "email"))) user.addProperty("emailChanged", true);
        return userJson(user);
    }

    /** The signed-in user when [userId] is theirs: 404 for an unknown user, 403 for another one. */
    private JsonObject self(Call c, String userId) {
        JsonObject user = byKey("users", "userId", userId);
        if (user == null) throw new HttpError(404, "No user " + userId);
        // A reference comparison works because the token lookup in serve and byKey here both
        // return the same object from data.
        if (user != c.user) throw new HttpError(403, "Not your user");
        return user;
    }

    // ---------------------------------------------------------------- fleets and equipment

    private List<JsonObject> userFleets(JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        // Fleet ids with no matching fleet are skipped without an error.
        for (JsonElement id : user.getAsJsonArray("fleetIds")) {
            JsonObject fleet = byKey("fleets", "id", id.getAsString());
            if (fleet != null) out.add(fleet);
        }
        return out;
    }

    /** The equipment of the user's fleets, in the order of the data file. */
    private List<JsonObject> userUnits(JsonObject user) {
        // The set drops duplicates, so a unit in two of the user's fleets appears once.
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject fleet : userFleets(user)) for (JsonElement id : fleet.getAsJsonArray("unitIds")) ids.add(id.getAsString());
        List<JsonObject> out = new ArrayList<>();
        // The order follows the equipment array of the data, not the fleets.
        for (JsonObject e : list("equipment")) if (ids.contains(s(e, "unitId"))) out.add(e);
        return out;
    }

    /** A unit of the user's fleets, or 404. */
    private JsonObject unit(JsonObject user, String unitId) {
        for (JsonObject e : userUnits(user)) if (s(e, "unitId").equals(unitId)) return e;
        // Also 404 for a unit that exists but sits in none of the user's fleets.
        throw new HttpError(404, "No equipment " + unitId);
    }

    private JsonObject fleets(JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonObject fleet : userFleets(user)) {
            JsonObject f = obj("id", fleet.get("id"));
            f.add("name", fleet.get("name"));
            f.add("isDefault", fleet.get("isDefault"));
            f.add("equipments", fleetUnits(user, s(fleet, "id")));
            items.add(f);
        }
        return page(items);
    }

    private JsonArray fleetUnits(JsonObject user, String fleetId) {
        for (JsonObject fleet : userFleets(user)) {
            if (!s(fleet, "id").equals(fleetId)) continue;
            JsonArray out = new JsonArray();
            // Each unit id goes through unit, so one id without an equipment record fails the
            // whole call with 404.
            for (JsonElement id : fleet.getAsJsonArray("unitIds")) out.add(info(unit(user, id.getAsString())));
            return out;
        }
        throw new HttpError(404, "No fleet " + fleetId);
    }

    /** The EquipmentInfo of a unit; its last position is the last of its history, or where the data file puts it. */
    private JsonObject info(JsonObject e) {
        JsonObject i = new JsonObject();
        for (String f : new String[]{"unitId", "companyName", "unitName", "statusId", "statusName", "statusColor", "brandName",
                "modelName", "typeName", "typeCode", "iconName", "engineHours", "speed", "heading"}) {
            i.add(f, e.has(f) ? e.get(f) : JsonNull.INSTANCE);
        }
        long updated = time(e);
        long positioned = updated;
        // positions returns oldest first, so the loop ends on the latest position up to now; with
        // none, the update time stands.
        for (JsonObject p : positions(s(e, "unitId"), Long.MIN_VALUE, now)) positioned = time(p);
        // timestamp is the later of the update and the last position.
        i.addProperty("timestamp", Math.max(updated, positioned));
        i.addProperty("lastPositionTimestamp", positioned);
        i.addProperty("lastUpdateTimestamp", updated);
        // Latitude and longitude come from the equipment record, not from its last position.
        i.add("lastPositionLatitude", e.get("latitude"));
        i.add("lastPositionLongitude", e.get("longitude"));
        i.add("lastPosition", point(d(e, "latitude"), d(e, "longitude")));
        i.add("address", e.get("address"));
        return i;
    }

    private JsonObject boundingBox(JsonObject user) {
        // Starts inverted (min 90, max -90, min 180, max -180) so the first include sets all four;
        // with no units the answer stays inverted, 89.99 above -89.99.
        double[] box = {90, -90, 180, -180};
        for (JsonObject e : userUnits(user)) include(box, d(e, "latitude"), d(e, "longitude"));
        // Adds 0.01 degrees on each side: a single unit at 45, 9 gives 44.99..45.01 and
        // 8.99..9.01.
        return box(box[0] - 0.01, box[1] + 0.01, box[2] - 0.01, box[3] + 0.01);
    }

    private static JsonObject box(double latMin, double latMax, double lngMin, double lngMax) {
        JsonObject b = new JsonObject();
        b.addProperty("bb_lat_min", latMin);
        b.addProperty("bb_lat_max", latMax);
        b.addProperty("bb_lng_min", lngMin);
        b.addProperty("bb_lng_max", lngMax);
        // Corners are [lng, lat], top-left from the west and north edges.
        b.add("topLeftCorners", nums(lngMin, latMax));
        b.add("bottomRightCorners", nums(lngMax, latMin));
        return b;
    }

    /**
     * The user's equipment inside the box, as GeoJSON features: one MARKER per lone unit, and one item
     * per group of units closer than CLUSTER_PIXELS at this zoom: a CLUSTER with the zoom that splits
     * it, or a GROUP (with its units as children) when no zoom up to MAX_ZOOM splits it.
     */
    private JsonObject clustered(JsonObject user, double latMin, double latMax, double lonMin, double lonMax, int zoom) {
        List<JsonObject> inside = new ArrayList<>();
        for (JsonObject e : userUnits(user)) {
            double lat = d(e, "latitude"), lng = d(e, "longitude");
            // The box is inclusive and not wrapped at 180, so a box with lonMin above lonMax holds
            // nothing.
            if (lat >= latMin && lat <= latMax && lng >= lonMin && lng <= lonMax) inside.add(e);
        }
        JsonArray features = new JsonArray();
        // Greedy grouping: the first unit left seeds a group and takes every other unit within
        // CLUSTER_PIXELS of the seed itself, not of the other members, so the units' order decides
        // the groups.
        while (!inside.isEmpty()) {
            JsonObject seed = inside.remove(0);
            List<JsonObject> members = new ArrayList<>(Collections.singletonList(seed));
            // Iterates a copy because matched units are removed from inside during the loop.
            for (JsonObject e : new ArrayList<>(inside)) {
                if (pixels(seed, e, zoom) < CLUSTER_PIXELS) {
                    members.add(e);
                    inside.remove(e);
                }
            }
            if (members.size() == 1) {
                features.add(marker(seed, zoom));
                continue;
            }
            // Searches the zooms above the requested one for the first at which some member is
            // CLUSTER_PIXELS or more from the seed: members 40 px away at zoom 10 are 80 px at 11,
            // so zoomTo is 11 and the item a CLUSTER; if none splits by 18, zoomTo stays 19 and
            // the item is a GROUP sent with 18.
            int zoomTo = MAX_ZOOM + 1;
            for (int z = zoom + 1; z <= MAX_ZOOM && zoomTo > MAX_ZOOM; z++) {
                for (JsonObject e : members) if (pixels(seed, e, z) >= CLUSTER_PIXELS) zoomTo = z;
            }
            double lat = 0, lng = 0;
            StringBuilder ids = new StringBuilder();
            JsonArray children = new JsonArray();
            for (JsonObject e : members) {
                // Sums each coordinate divided by the count, giving the members' mean position.
                lat += d(e, "latitude") / members.size();
                lng += d(e, "longitude") / members.size();
                ids.append(s(e, "unitId")).append(',');
                // Children are plain markers carrying the requested zoom.
                children.add(marker(e, zoom));
            }
            JsonObject p = new JsonObject();
            p.addProperty("unitId", "");
            p.addProperty("assetId", "");
            p.addProperty("assetName", members.size() + " equipment");
            p.addProperty("color", "");
            p.addProperty("image", "");
            p.addProperty("decoration", "");
            p.addProperty("type", zoomTo > MAX_ZOOM ? "GROUP" : "CLUSTER");
            p.addProperty("cluster", true);
            // The hash of the joined ids, masked to a non-negative long, so the same members in
            // the same order keep the same id across requests.
            p.addProperty("cluster_id", ids.toString().hashCode() & 0x7fffffffL);
            p.addProperty("count", members.size());
            p.addProperty("zoomTo", Math.min(zoomTo, MAX_ZOOM));
            p.add("children", children);
            features.add(feature(p, lat, lng));
        }
        JsonObject out = obj("type", new JsonPrimitive("FeatureCollection"));
        out.add("features", features);
        return out;
    }

    private static JsonObject marker(JsonObject e, int zoom) {
        JsonObject p = new JsonObject();
        p.add("unitId", e.get("unitId"));
        p.add("assetId", e.get("unitId"));
        p.add("assetName", e.get("unitName"));
        p.add("color", e.get("statusColor"));
        p.add("image", e.get("iconName"));
        p.addProperty("decoration", "");
        p.addProperty("type", "MARKER");
        p.addProperty("cluster", false);
        p.addProperty("cluster_id", 0);
        p.addProperty("count", 1);
        p.addProperty("zoomTo", zoom);
        p.add("children", new JsonArray());
        return feature(p, d(e, "latitude"), d(e, "longitude"));
    }

    private static JsonObject feature(JsonObject properties, double lat, double lng) {
        JsonObject f = obj("type", new JsonPrimitive("Feature"));
        f.add("properties", properties);
        f.add("geometry", point(lat, lng));
        return f;
    }

    /** Distance in Web Mercator pixels (256-pixel tiles) between two units at a zoom. */
    private static double pixels(JsonObject a, JsonObject b, int zoom) {
        // The world's width in pixels at the zoom: 256 at zoom 0, 512 at 1.
        double world = 256 * Math.pow(2, zoom);
        // The longitude difference is not wrapped at 180 degrees.
        double dx = (d(a, "longitude") - d(b, "longitude")) / 360 * world;
        double dy = (mercator(d(a, "latitude")) - mercator(d(b, "latitude"))) * world;
        return Math.hypot(dx, dy);
    }

    private static double mercator(double lat) {
        double r = Math.toRadians(lat);
        // ln(tan + sec) over 2π: 0 at the equator, positive to the north; only differences of it
        // are used.
        return Math.log(Math.tan(r) + 1 / Math.cos(r)) / (2 * Math.PI);
    }

    private JsonObject lastInfo(JsonObject e) {
        JsonArray parameters = new JsonArray();
        // A unit with no lastInfo entry answers an empty parameter list.
        JsonObject entry = byKey("lastInfo", "unitId", s(e, "unitId"));
        if (entry != null) {
            for (JsonElement el : entry.getAsJsonArray("parameters")) {
                JsonObject p = el.getAsJsonObject(), out = new JsonObject();
                out.add("name", p.get("name"));
                out.add("uomSymbol", p.has("uomSymbol") ? p.get("uomSymbol") : JsonNull.INSTANCE);
                out.add("value", p.get("value"));
                // lastUpdate is the parameter's own time as ISO-8601 UTC text.
                out.addProperty("lastUpdate", format("yyyy-MM-dd'T'HH:mm:ss'Z'", time(p), 0));
                parameters.add(out);
            }
        }
        return obj("parameters", parameters);
    }

    // ---------------------------------------------------------------- reports

    /** The ON spans of a unit's engine, clipped to [from, to]. */
    private List<long[]> engineOn(String unitId, long from, long to) {
        List<long[]> out = new ArrayList<>();
        for (JsonObject slot : list("engineSlots")) {
            if (!s(slot, "unitId").equals(unitId)) continue;
            long[] span = span(slot);
            // Spans that only touch the range are dropped; overlapping ones are clipped:
            // 08:00-12:00 with from at 10:00 gives 10:00-12:00.
            if (span[1] > from && span[0] < to) out.add(new long[]{Math.max(span[0], from), Math.min(span[1], to)});
        }
        // Sorted by start so engineSlots can walk them and fill the gaps.
        out.sort(Comparator.comparingLong(a -> a[0]));
        return out;
    }

    /**
     * EngineSlots of the days in [from, to] (local time = UTC + offset hours) on which the engine ran:
     * range "ON_HH:mm - HH:mm" or "OFF_…" (in the user's time format) covering the day's part of the
     * range, day "dd/MM/yyyy onTime:HH:mm:ss" (the day's total ON time), hours of the slot.
     */
    private JsonArray engineSlots(JsonObject user, JsonObject e, long from, long to, int offset) {
        // Moves UTC into the app's local time: offset 2 adds 7,200,000 ms, and from here on day
        // numbers are local days.
        long shift = offset * HOUR;
        Map<Long, List<long[]>> byDay = new TreeMap<>();
        for (long[] on : engineOn(s(e, "unitId"), from, to)) {
            // An ON span across local midnight is split, each piece keyed by its own local day.
            for (long[] piece : splitByDay(on[0] + shift, on[1] + shift)) {
                byDay.computeIfAbsent(Math.floorDiv(piece[0], DAY), k -> new ArrayList<>()).add(piece);
            }
        }
        // A SimpleDateFormat pattern from the user's settings, used for each slot's times.
        String timeFormat = s(user.getAsJsonObject("userSetting"), "javaTimeFormat");
        JsonArray out = new JsonArray();
        for (Map.Entry<Long, List<long[]>> day : byDay.entrySet()) {
            // The day's start and end in local time, cut to the requested range at the first and
            // last day.
            long start = Math.max(day.getKey() * DAY, from + shift), end = Math.min(day.getKey() * DAY + DAY, to + shift);
            long onTotal = 0;
            for (long[] piece : day.getValue()) onTotal += piece[1] - piece[0];
            // Formatted with offset 0 because start is already shifted to local time.
            String dayText = format("dd/MM/yyyy", start, 0) + " onTime:" + duration(onTotal);
            long cursor = start;
            // Walks the day's ON pieces and fills gaps with OFF: ON 08:00-12:00 in a full day
            // gives OFF 00:00-08:00, ON 08:00-12:00 and, at the end, OFF 12:00-00:00.
            for (long[] piece : day.getValue()) {
                if (piece[0] > cursor) out.add(slot("OFF", cursor, piece[0], dayText, timeFormat));
                out.add(slot("ON", piece[0], piece[1], dayText, timeFormat));
                cursor = piece[1];
            }
            if (cursor < end) out.add(slot("OFF", cursor, end, dayText, timeFormat));
        }
        return out;
    }

    private static JsonObject slot(String type, long start, long end, String day, String timeFormat) {
        JsonObject s = obj("range", new JsonPrimitive(type + "_" + format(timeFormat, start, 0) + " - " + format(timeFormat, end, 0)));
        s.addProperty("day", day);
        // Hours rounded to two places: 90 minutes gives 1.5.
        s.addProperty("hours", round((end - start) / (double) HOUR));
        return s;
    }

    /** EquipmentStatus per status the unit was in during [from, to], with its seconds. */
    private JsonArray utilization(JsonObject e, long from, long to) {
        Map<String, Long> seconds = new LinkedHashMap<>();
        for (JsonObject u : list("utilization")) {
            if (!s(u, "unitId").equals(s(e, "unitId"))) continue;
            long[] span = span(u);
            // The span's overlap with the range; integer division below drops leftover
            // milliseconds.
            long overlap = Math.min(span[1], to) - Math.max(span[0], from);
            if (overlap > 0) seconds.merge(s(u, "status"), overlap / 1000, Long::sum);
        }
        JsonArray out = new JsonArray();
        // Output follows the statuses array; statuses without time are left out, and time under a
        // code missing from statuses is dropped.
        for (JsonObject status : list("statuses")) {
            Long secs = seconds.get(s(status, "code"));
            if (secs == null) continue;
            JsonObject item = obj("statusCode", status.get("code"));
            item.add("status", status.get("name"));
            item.add("statusColor", status.get("color"));
            item.addProperty("statusSeconds", secs);
            out.add(item);
        }
        return out;
    }

    /** EquipmentCalendar: ON seconds per local day of the range, summed over the units, with the hour bands. */
    private JsonObject heatmap(JsonObject user, JsonObject body) {
        // first accepts either name for each field, fromDate or from, toDate or to.
        long from = requestTime(first(body, "fromDate", "from")), to = requestTime(first(body, "toDate", "to"));
        // The offset comes from offsetUTC, or failing that from limit; values that are not whole
        // hours within 14 count as 0.
        long shift = offset(first(body, "offsetUTC", "limit")) * HOUR;
        // Reversed ranges and ranges over 400 days are refused.
        if (to < from || to - from > 400 * DAY) throw new HttpError(400, "Bad range");
        Map<Long, Long> secs = new TreeMap<>();
        // Every local day of the range starts at 0 seconds, so days without running still appear:
        // a range over three local days gives three entries.
        for (long day = Math.floorDiv(from + shift, DAY); day <= Math.floorDiv(to + shift, DAY); day++) secs.put(day, 0L);
        for (JsonObject e : units(user, first(body, "unitIds", "units"))) {
            for (long[] on : engineOn(s(e, "unitId"), from, to)) {
                for (long[] piece : splitByDay(on[0] + shift, on[1] + shift)) {
                    secs.merge(Math.floorDiv(piece[0], DAY), (piece[1] - piece[0]) / 1000, Long::sum);
                }
            }
        }
        JsonObject heatmap = new JsonObject();
        long total = 0;
        for (Map.Entry<Long, Long> day : secs.entrySet()) {
            String label = "NO_DATA";
            for (JsonObject l : list("heatmapLabels")) {
                // The last label whose minSecs..maxSecs holds the day's seconds wins; none gives
                // NO_DATA.
                if (day.getValue() >= l.get("minSecs").getAsLong() && day.getValue() <= l.get("maxSecs").getAsLong()) label = s(l, "name");
            }
            JsonObject entry = obj("secs", new JsonPrimitive((double) day.getValue()));
            entry.addProperty("labelName", label);
            // Keyed by the local date, formatted with offset 0 because the day number is already
            // local.
            heatmap.add(format("yyyy-MM-dd", day.getKey() * DAY, 0), entry);
            total += day.getValue();
        }
        JsonObject out = obj("totalSecs", new JsonPrimitive((double) total));
        out.add("heatmap", heatmap);
        out.add("labels", data.get("heatmapLabels"));
        return out;
    }

    private double onHours(String unitId, long from, long to) {
        long millis = 0;
        for (long[] on : engineOn(unitId, from, to)) millis += on[1] - on[0];
        return millis / (double) HOUR;
    }

    /**
     * FuelConsumptionResponse per unit: litres burned between its first and last fuel meter sample of
     * the range, the engine ON hours of the range, and litres per ON hour between those samples.
     */
    private JsonArray fuel(JsonObject user, JsonObject body) {
        long from = requestTime(body.get("fromDate")), to = requestTime(body.get("toDate"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject e : units(user, body.get("unitIds"))) {
            // Fuel meter samples of the range, oldest first.
            List<JsonObject> samples = sorted("fuelSamples", s(e, "unitId"), from, to);
            double burned = 0, hours = onHours(s(e, "unitId"), from, to), metered = 0;
            // At least two samples are needed: fuelUsed 100 then 130 burns 30 litres, and with 2
            // ON hours between those samples the average is 15.
            if (samples.size() > 1) {
                burned = d(samples.get(samples.size() - 1), "fuelUsed") - d(samples.get(0), "fuelUsed");
                metered = onHours(s(e, "unitId"), time(samples.get(0)), time(samples.get(samples.size() - 1)));
            }
            JsonObject item = obj("unitId", e.get("unitId"));
            item.add("unitName", e.get("unitName"));
            item.addProperty("fuelBurned", round(burned));
            // With no ON time between the samples the average is 0 rather than a division by zero.
            item.addProperty("fuelAverage", round(metered > 0 ? burned / metered : 0));
            // onTime counts the whole range, while the average uses only the time between the
            // first and last sample.
            item.addProperty("onTime", round(hours));
            items.add(item);
        }
        // Matched by substring: NAME sorts by unit name, then AVERAGE, TIME, else fuel burned; a
        // missing sortBy becomes "NULL" and so sorts by fuel burned.
        String sortBy = String.valueOf(s(body, "sortBy")).toUpperCase(Locale.ROOT);
        Comparator<JsonObject> order = sortBy.contains("NAME") ? Comparator.comparing(i -> s(i, "unitName"))
                : Comparator.comparingDouble(i -> d(i, sortBy.contains("AVERAGE") ? "fuelAverage" : sortBy.contains("TIME") ? "onTime" : "fuelBurned"));
        // List.sort is stable, so units with equal values keep the request's order.
        items.sort("DESC".equalsIgnoreCase(s(body, "sortDir")) ? order.reversed() : order);
        JsonArray out = new JsonArray();
        for (JsonObject item : items) out.add(item);
        return out;
    }

    /** Alarms of the units and types asked for (all types when none), newest first. */
    private JsonObject alarmReport(JsonObject user, JsonObject body) {
        long from = requestTime(first(body, "fromDate", "from")), to = requestTime(first(body, "toDate", "to"));
        int offset = offset(first(body, "offsetUTC", "limit"));
        Set<String> types = new LinkedHashSet<>();
        // alarmTypes is read only when it is an array; otherwise every type passes.
        if (body.has("alarmTypes") && body.get("alarmTypes").isJsonArray()) for (JsonElement t : body.getAsJsonArray("alarmTypes")) types.add(t.getAsString());
        List<JsonObject> alarms = new ArrayList<>();
        for (JsonObject e : units(user, first(body, "unitIds", "units"))) {
            for (JsonObject a : alarms(e, from, to)) if (types.isEmpty() || types.contains(s(a, "type"))) alarms.add(a);
        }
        alarms.sort(Comparator.comparingLong((JsonObject a) -> time(a)).reversed());
        JsonArray items = new JsonArray();
        for (JsonObject a : alarms) {
            // The position sent is the unit's current one from its equipment record, not where the
            // alarm happened.
            JsonObject e = byKey("equipment", "unitId", s(a, "unitId"));
            JsonObject item = obj("alarmId", a.get("alarmId"));
            item.add("unitName", e.get("unitName"));
            item.add("latitude", e.get("latitude"));
            item.add("longitude", e.get("longitude"));
            item.add("isRead", a.get("isRead"));
            item.add("priorityId", a.get("priorityId"));
            item.add("priorityCode", a.get("priorityCode"));
            item.add("text", a.get("text"));
            // Times use the user's date and time formats shifted by the offset; receivedTime is
            // always 30 seconds after the alarm.
            item.addProperty("alarmTime", userTime(user, time(a), offset));
            item.addProperty("receivedTime", userTime(user, time(a) + 30_000, offset));
            item.add("alarmType", a.get("type"));
            item.add("unitId", a.get("unitId"));
            item.add("positionId", a.get("positionId"));
            items.add(item);
        }
        return page(items);
    }

    /** The alarms of the user's units since [start], newest first, at most [limit]. */
    private JsonArray recentAlarms(JsonObject user, long start, int limit, int offset) {
        List<JsonObject> all = new ArrayList<>();
        // Alarms from start up to the server's fixed now.
        for (JsonObject e : userUnits(user)) all.addAll(alarms(e, start, now));
        all.sort(Comparator.comparingLong((JsonObject a) -> time(a)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject a : all.subList(0, Math.min(limit, all.size()))) {
            JsonObject e = byKey("equipment", "unitId", s(a, "unitId"));
            JsonObject item = obj("alarmTypeCode", a.get("type"));
            item.add("idVehicle", a.get("unitId"));
            item.add("priority", a.get("priorityId"));
            item.add("id", a.get("alarmId"));
            item.add("vehicleName", e.get("unitName"));
            item.add("state", a.get("isRead"));
            item.add("body", a.get("text"));
            // alarmTimestamp is the received time, 30 seconds after alarmTime.
            item.addProperty("alarmTimestamp", userTime(user, time(a) + 30_000, offset));
            item.addProperty("alarmTime", userTime(user, time(a), offset));
            out.add(item);
        }
        return out;
    }

    private JsonElement markAsRead(JsonObject user, String alarmId, String unitId) {
        JsonObject alarm = byKey("alarms", "alarmId", alarmId);
        // unitId is optional, but when given it must be the alarm's unit.
        if (alarm == null || (unitId != null && !unitId.equals(s(alarm, "unitId")))) throw new HttpError(404, "No alarm " + alarmId);
        // Called only for its 404 when the alarm's unit is not in the user's fleets; the null
        // result sends an empty 200.
        unit(user, s(alarm, "unitId"));
        alarm.addProperty("isRead", true);
        return null;
    }

    private List<JsonObject> alarms(JsonObject e, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list("alarms")) {
            if (s(a, "unitId").equals(s(e, "unitId")) && time(a) >= from && time(a) <= to) out.add(a);
        }
        return out;
    }

    /** HistoryReportResponse: the positions of the units in the range, oldest first, with their bounds. */
    private JsonObject history(JsonObject user, JsonObject body) {
        long from = requestTime(body.get("fromDate")), to = requestTime(body.get("toDate"));
        // limit defaults to 500; the offset is read from offsetUTC, else from timezone.
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 500;
        int offset = offset(body.has("offsetUTC") ? body.get("offsetUTC") : body.get("timezone"));
        List<JsonObject> units = units(user, body.get("unitIds"));
        List<JsonObject> positions = new ArrayList<>();
        for (JsonObject e : units) positions.addAll(positions(s(e, "unitId"), from, to));
        // Positions of all units merged and ordered by time, so the limit below keeps the earliest
        // ones.
        positions.sort(Comparator.comparingLong(this::time));
        double[] box = {90, -90, 180, -180};
        JsonArray items = new JsonArray();
        for (JsonObject p : positions.subList(0, Math.min(limit, positions.size()))) {
            JsonObject e = byKey("equipment", "unitId", s(p, "unitId")), status = byKey("statuses", "code", s(p, "status"));
            JsonObject item = new JsonObject();
            item.add("positionId", p.get("positionId"));
            item.add("messageType", p.get("messageType"));
            item.add("unitName", e.get("unitName"));
            // Speed goes out as text, or null when the position has none.
            item.addProperty("speed", p.has("speed") ? p.get("speed").getAsString() : null);
            item.add("notes", p.has("notes") ? p.get("notes") : JsonNull.INSTANCE);
            item.addProperty("positionTime", userTime(user, time(p), offset));
            item.add("position", point(d(p, "lat"), d(p, "lng")));
            item.add("statusColor", status == null ? JsonNull.INSTANCE : status.get("color"));
            item.add("unitId", p.get("unitId"));
            item.add("statusDesc", status == null ? JsonNull.INSTANCE : status.get("name"));
            items.add(item);
            // The bounds cover only the positions sent.
            include(box, d(p, "lat"), d(p, "lng"));
        }
        // With no positions the bounds fall back to the units' current places.
        if (items.size() == 0) for (JsonObject e : units) include(box, d(e, "latitude"), d(e, "longitude"));
        // Still inverted means there were no units either, so all bounds are 0.
        if (box[0] > box[1]) box = new double[]{0, 0, 0, 0};
        JsonObject out = new JsonObject();
        out.addProperty("latMin", box[0]);
        out.addProperty("latMax", box[1]);
        out.addProperty("lonMin", box[2]);
        out.addProperty("lonMax", box[3]);
        out.add("items", items);
        return out;
    }

    private List<JsonObject> positions(String unitId, long from, long to) {
        return sorted("positions", unitId, from, to);
    }

    /** The items of a data array for a unit whose time is in [from, to], oldest first. */
    private List<JsonObject> sorted(String key, String unitId, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        // Both ends of the range are inclusive.
        for (JsonObject o : list(key)) if (s(o, "unitId").equals(unitId) && time(o) >= from && time(o) <= to) out.add(o);
        out.sort(Comparator.comparingLong(this::time));
        return out;
    }

    /** The user's units among the ids of a request (404 for one the user can't see). */
    private List<JsonObject> units(JsonObject user, JsonElement ids) {
        List<JsonObject> out = new ArrayList<>();
        // A missing or non-array ids value gives an empty list; each id goes through unit, so one
        // foreign id fails the request with 404.
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) out.add(unit(user, id.getAsString()));
        return out;
    }

    // ---------------------------------------------------------------- notifications

    private JsonArray notificationAlarmTypes() {
        JsonArray out = new JsonArray();
        for (JsonObject t : list("notificationAlarmTypes")) {
            JsonObject item = obj("id", t.get("id"));
            item.add("code", t.get("code"));
            item.add("name", t.get("name"));
            out.add(item);
        }
        return out;
    }

    /** The user's channels for an alarm type: what the user set, else the type's defaults. */
    private JsonObject channels(JsonObject user, String alarmType) {
        JsonObject type = byKey("notificationAlarmTypes", "code", alarmType);
        if (type == null) throw new HttpError(404, "No alarm type " + alarmType);
        // The first read caches the type's defaults under "userId|alarmType"; later updates change
        // this cached object, so they outlive the request.
        return alarmTypeStates.computeIfAbsent(s(user, "userId") + "|" + alarmType, k -> {
            JsonObject c = new JsonObject();
            for (String f : new String[]{"pushEnabled", "webEnabled", "mailEnabled"}) c.add(f, type.get(f));
            return c;
        });
    }

    private JsonObject typeState(JsonObject user, String alarmType) {
        JsonObject state = obj("userId", user.get("userId"));
        state.addProperty("alarmType", alarmType);
        for (Map.Entry<String, JsonElement> f : channels(user, alarmType).entrySet()) state.add(f.getKey(), f.getValue());
        return state;
    }

    private JsonObject updateTypeState(Call c, JsonObject body) {
        JsonObject user = self(c, s(body, "userId"));
        JsonObject channels = channels(user, s(body, "alarmType"));
        for (String f : new String[]{"pushEnabled", "webEnabled", "mailEnabled"}) {
            // Absent or null flags keep their current value.
            if (body.has(f) && !body.get(f).isJsonNull()) channels.add(f, body.get(f));
        }
        return typeState(user, s(body, "alarmType"));
    }

    private JsonObject notificationUnit(JsonObject user, String alarmType, JsonObject e) {
        JsonObject own = unitChannels.get(s(user, "userId") + "|" + alarmType + "|" + s(e, "unitId"));
        // A unit's own channels win over the user's channels for the type.
        JsonObject channels = own != null ? own : channels(user, alarmType);
        JsonObject item = obj("userId", user.get("userId"));
        item.addProperty("alarmType", alarmType);
        for (Map.Entry<String, JsonElement> f : channels.entrySet()) item.add(f.getKey(), f.getValue());
        item.add("unitId", e.get("unitId"));
        item.add("unitName", e.get("unitName"));
        item.addProperty("customized", own != null);
        return item;
    }

    /** NotificationsUnitListResponse: the user's units whose name contains unitName, from start, at most limit. */
    private JsonObject notificationEntries(Call c, JsonObject body) {
        JsonObject user = self(c, s(body, "userId"));
        String alarmType = s(body, "alarmType"), filter = s(body, "unitName");
        // start defaults to 0 and limit to 50.
        int start = body.has("start") ? body.get("start").getAsInt() : 0;
        int limit = body.has("limit") ? body.get("limit").getAsInt() : 50;
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject e : userUnits(user)) {
            // Case-insensitive substring match; a null filter takes every unit.
            if (filter == null || s(e, "unitName").toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT))) matching.add(e);
        }
        JsonArray entries = new JsonArray();
        // Only the window start..start+limit is turned into entries; a start past the end gives
        // none, while totalCount still counts every match.
        for (int i = start; i < Math.min(matching.size(), start + limit); i++) entries.add(notificationUnit(user, alarmType, matching.get(i)));
        // The defaults sent are the user's channels for the type, including changes the user made.
        JsonObject defaults = channels(user, alarmType);
        JsonObject out = obj("entries", entries);
        out.addProperty("totalCount", matching.size());
        out.add("defaultPushEnabled", defaults.get("pushEnabled"));
        out.add("defaultWebEnabled", defaults.get("webEnabled"));
        out.add("defaultMailEnabled", defaults.get("mailEnabled"));
        out.addProperty("start", start);
        // end is start + limit even past totalCount; page is start / limit, so start 100 with
        // limit 50 is page 2.
        out.addProperty("end", start + limit);
        out.addProperty("page", limit > 0 ? start / limit : 0);
        return out;
    }

    private JsonObject ownChannels(JsonObject user, String alarmType, JsonObject e) {
        // A deep copy, so changing a unit's channels leaves the type's channels alone.
        return unitChannels.computeIfAbsent(s(user, "userId") + "|" + alarmType + "|" + s(e, "unitId"),
                k -> channels(user, alarmType).deepCopy());
    }

    /** Sets one unit's three channels (the request's flags by name: mail/email, push, web). */
    private JsonObject updateNotificationUnit(Call c, JsonObject body) {
        JsonObject user = self(c, s(body, "userId"));
        String alarmType = s(body, "alarmType");
        JsonObject e = unit(user, s(body, "unitId"));
        JsonObject channels = ownChannels(user, alarmType, e);
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            // Field names are matched by substring, mail first: "emailEnabled" sets mailEnabled;
            // values that are not booleans are skipped.
            String name = f.getKey().toLowerCase(Locale.ROOT);
            if (f.getValue().isJsonNull() || !f.getValue().isJsonPrimitive() || !f.getValue().getAsJsonPrimitive().isBoolean()) continue;
            if (name.contains("mail")) channels.add("mailEnabled", f.getValue());
            else if (name.contains("push")) channels.add("pushEnabled", f.getValue());
            else if (name.contains("web")) channels.add("webEnabled", f.getValue());
        }
        return notificationUnit(user, alarmType, e);
    }

    /** Turns one channel (email, web or push) on or off (enableAllUnits) for the listed units. */
    private JsonObject updateChannelUnits(Call c, String channel, JsonObject body) {
        // Only email, web and push name a channel; others give 404.
        String field = channel.equals("email") ? "mailEnabled" : channel.equals("web") ? "webEnabled" : channel.equals("push") ? "pushEnabled" : null;
        if (field == null) throw new HttpError(404, "No channel " + channel);
        JsonObject user = self(c, s(body, "userId"));
        String alarmType = text(first(body, "alarmTypeId", "alarmType"), "alarmTypeId");
        // Called for its 404 on an unknown alarm type, before any unit changes.
        channels(user, alarmType);
        // enableAllUnits must be present; without it the null access ends as a 400.
        boolean enabled = body.get("enableAllUnits").getAsBoolean();
        JsonArray ids = new JsonArray();
        // Both spellings of the unit list are accepted.
        for (JsonObject e : units(user, first(body, "unitIDs", "unitIds"))) {
            ownChannels(user, alarmType, e).addProperty(field, enabled);
            ids.add(e.get("unitId"));
        }
        JsonObject out = obj("userId", user.get("userId"));
        out.addProperty("alarmType", alarmType);
        out.addProperty("enabled", enabled);
        out.add("unitIds", ids);
        return out;
    }

    // ---------------------------------------------------------------- geofences

    private static JsonObject fenceUser(Call c) {
        // The user passes only with ADM_GEOFENCE_VIEW in its acl.
        for (JsonElement a : c.user.getAsJsonArray("acl")) if (a.getAsString().equals(GEOFENCE_ACL)) return c.user;
        throw new HttpError(403, "No permission for geofences");
    }

    private JsonObject geofence(JsonObject user, String id) {
        // Looked up among all geofences by fenceId, without regard to case.
        JsonObject g = byKey("geofences", "fenceId", id);
        if (g == null) throw new HttpError(404, "No geofence " + id);
        return g;
    }

    private JsonObject geofences(JsonObject user) {
        JsonArray items = new JsonArray();
        for (JsonObject g : list("geofences")) {
            JsonObject item = obj("id", g.get("fenceId"));
            item.add("name", g.get("name"));
            item.add("active", g.get("active"));
            item.add("visible", g.get("visible"));
            items.add(item);
        }
        return page(items);
    }

    /** GeofenceDetail (and EditGeofence): the stored geofence without its unit list. */
    private static JsonObject detail(JsonObject g) {
        // A deep copy, so removing unitIds here leaves the stored geofence intact.
        JsonObject out = g.deepCopy();
        out.remove("unitIds");
        return out;
    }

    private JsonObject createGeofence(JsonObject user, JsonObject body) {
        JsonObject g = body.deepCopy();
        // The id is taken before the name check, so nextId advances even when the check fails.
        g.addProperty("fenceId", "G" + nextId++);
        need(s(g, "name"), "name");
        // The stored shape is rebuilt by shape; a new geofence starts with no units.
        g.add("shape", shape(body.getAsJsonObject("shape")));
        g.add("unitIds", new JsonArray());
        data.getAsJsonArray("geofences").add(g);
        return detail(g);
    }

    private JsonObject updateGeofence(JsonObject g, JsonObject body) {
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            // fenceId, unitIds and null values are kept; every other field of the body, known or
            // not, is copied in.
            if (f.getKey().equals("fenceId") || f.getKey().equals("unitIds") || f.getValue().isJsonNull()) continue;
            g.add(f.getKey(), f.getKey().equals("shape") ? shape(f.getValue().getAsJsonObject()) : f.getValue());
        }
        return detail(g);
    }

    /**
     * A geofence shape in both forms the app reads and writes: shapeType CIRCLE with a Point geometry
     * [lng, lat], circleRadius and circleLatitude/circleLongitude; or POLYGON with the rings of [lng, lat]
     * in geometry and in polygon.
     */
    private static JsonObject shape(JsonObject in) {
        if (in == null) throw new HttpError(400, "No shape");
        // A missing shapeType becomes "NULL" and ends in the unknown-type 400.
        String type = String.valueOf(s(in, "shapeType")).toUpperCase(Locale.ROOT);
        JsonObject geometry = in.has("geometry") && in.get("geometry").isJsonObject() ? in.getAsJsonObject("geometry") : null;
        JsonObject out = obj("shapeType", new JsonPrimitive(type));
        if (type.equals("CIRCLE")) {
            double lat, lng;
            // The circle's centre comes from circleLatitude/circleLongitude when present, else
            // from the GeoJSON point [lng, lat].
            if (in.has("circleLatitude") && !in.get("circleLatitude").isJsonNull()) {
                lat = d(in, "circleLatitude");
                lng = d(in, "circleLongitude");
            } else {
                JsonArray c = geometry.getAsJsonArray("coordinates");
                lng = c.get(0).getAsDouble();
                lat = c.get(1).getAsDouble();
            }
            out.add("geometry", point(lat, lng));
            out.addProperty("circleRadius", d(in, "circleRadius"));
            out.addProperty("circleLatitude", lat);
            out.addProperty("circleLongitude", lng);
        } else if (type.equals("POLYGON")) {
            JsonElement rings = in.has("polygon") && in.get("polygon").isJsonObject()
                    ? in.getAsJsonObject("polygon").get("coordinates") : geometry.get("coordinates");
            // The first ring must hold at least three points.
            if (rings.getAsJsonArray().get(0).getAsJsonArray().size() < 3) throw new HttpError(400, "A polygon needs three points");
            JsonObject polygon = obj("type", new JsonPrimitive("Polygon"));
            polygon.add("coordinates", rings);
            // A copy, so geometry and polygon don't share one object.
            out.add("geometry", polygon.deepCopy());
            out.add("polygon", polygon);
        } else {
            throw new HttpError(400, "Unknown shape type " + type);
        }
        return out;
    }

    /** Assigns units to (assign true) or removes them from geofences; answers the names of the units changed. */
    private JsonObject assign(JsonObject user, JsonArray requests) {
        JsonArray names = new JsonArray();
        for (JsonElement r : requests) {
            JsonObject g = geofence(user, s(r.getAsJsonObject(), "profileId"));
            JsonArray unitIds = g.getAsJsonArray("unitIds");
            // "assignements" is the key the request carries.
            for (JsonElement el : r.getAsJsonObject().getAsJsonArray("assignements")) {
                JsonObject a = el.getAsJsonObject();
                JsonObject e = unit(user, s(a, "unitId"));
                // JsonArray.contains compares by equals, so the same id text matches.
                boolean assigned = unitIds.contains(e.get("unitId"));
                // Requests that change nothing are skipped, so only changed units are named in the
                // answer.
                if (a.get("assign").getAsBoolean() == assigned) continue;
                if (assigned) unitIds.remove(e.get("unitId"));
                else unitIds.add(e.get("unitId"));
                names.add(e.get("unitName"));
            }
        }
        JsonObject out = obj("message", new JsonPrimitive(names.size() + " equipment updated"));
        out.add("unitsName", names);
        return out;
    }

    private JsonArray assignedUnits(JsonObject user, JsonArray fenceIds) {
        JsonArray out = new JsonArray();
        for (JsonElement id : fenceIds) {
            JsonObject g = geofence(user, id.getAsString());
            JsonArray units = new JsonArray();
            for (JsonElement unitId : g.getAsJsonArray("unitIds")) {
                // Assigned units are looked up in all equipment, not only the user's fleets.
                JsonObject e = byKey("equipment", "unitId", unitId.getAsString());
                JsonObject u = obj("id", e.get("unitId"));
                u.add("typeCode", e.get("typeCode"));
                u.add("name", e.get("unitName"));
                units.add(u);
            }
            JsonObject item = obj("units", units);
            item.add("profileId", g.get("fenceId"));
            out.add(item);
        }
        return out;
    }

    // ---------------------------------------------------------------- icons and the terms file

    private JsonObject icons() {
        JsonArray icons = new JsonArray();
        for (JsonObject i : list("icons")) {
            JsonObject icon = obj("iconName", i.get("iconName"));
            // Icon URLs point back at this server's own base URL.
            icon.addProperty("URL", getBaseUrl() + "icons/" + s(i, "iconName") + ".png");
            icons.add(icon);
        }
        return obj("icons", icons);
    }

    /** A 48-pixel round icon in the icon's colour. */
    private byte[] png(String name) throws IOException {
        JsonObject icon = byKey("icons", "iconName", name);
        if (icon == null) throw new HttpError(404, "No icon " + name);
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        // The colour is six hex digits, RRGGBB; the Color(int) form is opaque.
        g.setColor(new Color(Integer.parseInt(s(icon, "color"), 16)));
        g.fillOval(2, 2, 44, 44);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF with the lines of the terms. */
    private static byte[] pdf(JsonArray lines) {
        // A PDF text block in Helvetica 12 pt, starting at 50, 790 with 16 pt between lines; each
        // line is shown with Tj and T* moves to the next.
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL");
        for (JsonElement line : lines) {
            // Backslashes are escaped first so the backslashes added for parentheses aren't
            // doubled.
            text.append(" (").append(line.getAsString().replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        // Objects are numbered 1 to 5 by their place in this array, which the "2 0 R", "4 0 R" and
        // "5 0 R" references rely on.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            // Byte offsets match character counts because the file is written in ISO-8859-1, one
            // byte per character.
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The xref lists object 0 as free, then one 20-byte entry per object with its 10-digit
        // offset.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        // startxref points at the xref's byte offset.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---------------------------------------------------------------- times

    /** The time of a data item: now - minutesAgo, or UTC midnight daysAgo days back + its "time" of day. */
    private long time(JsonObject o) {
        // minutesAgo wins when an item has both forms.
        if (o.has("minutesAgo")) return now - o.get("minutesAgo").getAsLong() * MINUTE;
        // daysAgo 2 with time "08:30" is the UTC midnight two days back plus 8.5 hours.
        return today - o.get("daysAgo").getAsLong() * DAY + clock(s(o, "time"));
    }

    /** A data item's span: daysAgo with "from" and "to" times of day (a "to" before "from" ends the next day). */
    private long[] span(JsonObject o) {
        long day = today - o.get("daysAgo").getAsLong() * DAY, from = day + clock(s(o, "from")), to = day + clock(s(o, "to"));
        // A "to" at or before "from" ends the next day: 22:00 to 02:00 is 4 hours, and equal times
        // make a full day.
        return new long[]{from, to <= from ? to + DAY : to};
    }

    private static long clock(String hhmm) {
        String[] p = hhmm.split(":");
        // "07:45" gives 7 × 3,600,000 + 45 × 60,000 = 27,900,000 ms.
        return Long.parseLong(p[0]) * HOUR + Long.parseLong(p[1]) * MINUTE;
    }

    /** A request time: epoch milliseconds (number or text) or ISO-8601 text with an offset. */
    private static long requestTime(JsonElement e) {
        if (e == null || e.isJsonNull()) throw new HttpError(400, "A date is missing");
        String text = e.getAsString().trim();
        // All digits, with an optional minus, means epoch milliseconds; anything else must be
        // ISO-8601 with an offset, or the parse error ends as 400.
        return text.matches("-?\\d+") ? Long.parseLong(text) : OffsetDateTime.parse(text).toInstant().toEpochMilli();
    }

    /** The app's UTC offset in hours (offsetUTC); anything else counts as 0. */
    private static int offset(JsonElement e) {
        // "+2" gives 2, "15" gives 0 (beyond 14), "2.5" gives 0.
        if (e == null || e.isJsonNull() || !e.getAsString().trim().matches("[-+]?\\d+")) return 0;
        int hours = Integer.parseInt(e.getAsString().trim().replace("+", ""));
        return Math.abs(hours) <= 14 ? hours : 0;
    }

    private static List<long[]> splitByDay(long from, long to) {
        List<long[]> out = new ArrayList<>();
        for (long start = from; start < to; ) {
            // Cuts at each UTC midnight of the shifted time: 22:00 to 02:00 next day gives
            // 22:00-24:00 and 00:00-02:00; floorDiv keeps times before the epoch on the right day.
            long end = Math.min(to, Math.floorDiv(start, DAY) * DAY + DAY);
            out.add(new long[]{start, end});
            start = end;
        }
        return out;
    }

    private static String format(String pattern, long utcMillis, int offsetHours) {
        // A new formatter per call, so no instance is shared between request threads.
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(UTC);
        // Shifting the instant and formatting in UTC prints the local clock time for that offset.
        return f.format(new Date(utcMillis + offsetHours * HOUR));
    }

    /** A time in the user's date and time formats. */
    private static String userTime(JsonObject user, long utcMillis, int offsetHours) {
        JsonObject settings = user.getAsJsonObject("userSetting");
        return format(s(settings, "javaDateFormat") + " " + s(settings, "javaTimeFormat"), utcMillis, offsetHours);
    }

    private static String duration(long millis) {
        long secs = millis / 1000;
        // 3,723,000 ms gives "01:02:03"; hours don't wrap at 24.
        return String.format(Locale.US, "%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
    }

    // ---------------------------------------------------------------- JSON helpers

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        // A missing array gives an empty list; an element that is not an object throws.
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject byKey(String key, String field, String value) {
        // The first item whose field equals value without regard to case; a null value finds
        // nothing.
        for (JsonObject o : list(key)) if (value != null && value.equalsIgnoreCase(s(o, field))) return o;
        return null;
    }

    private static String s(JsonObject o, String key) {
        // Null for a missing field or JSON null; a number comes back as its text.
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /**
     * Throws on a missing field, which serve answers with 400.
     */
    private static double d(JsonObject o, String key) { return o.get(key).getAsDouble(); }

    private static JsonElement first(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && !o.get(k).isJsonNull()) return o.get(k);
        return null;
    }

    private static String text(JsonElement e, String name) {
        if (e == null || e.isJsonNull()) throw new HttpError(400, name + " is missing");
        return e.getAsString();
    }

    private static String need(String value, String name) {
        if (value == null || value.isEmpty()) throw new HttpError(400, name + " is missing");
        return value;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    /**
     * totalCount is the size of the array sent; there is no paging.
     */
    private static JsonObject page(JsonArray items) {
        JsonObject o = obj("totalCount", new JsonPrimitive(items.size()));
        o.add("items", items);
        return o;
    }

    private static JsonArray nums(double... values) {
        JsonArray a = new JsonArray();
        for (double v : values) a.add(v);
        return a;
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject p = obj("type", new JsonPrimitive("Point"));
        // GeoJSON order: [lng, lat].
        p.add("coordinates", nums(lng, lat));
        return p;
    }

    private static void include(double[] box, double lat, double lng) {
        box[0] = Math.min(box[0], lat);
        box[1] = Math.max(box[1], lat);
        box[2] = Math.min(box[2], lng);
        box[3] = Math.max(box[3], lng);
    }

    /**
     * Two decimal places: 2.345678 gives 2.35.
     */
    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    // ---------------------------------------------------------------- HTTP

    private interface Handler { Object handle(Call c) throws Exception; }

    private static final class Route {
        final String method; final Pattern path; final boolean auth; final Handler handler;
        Route(String method, Pattern path, boolean auth, Handler handler) {
            this.method = method; this.path = path; this.auth = auth; this.handler = handler;
        }
    }

    /** A route: path relative to the base path, {name} for a path segment, auth for a token check. */
    private void on(String method, String path, boolean auth, Handler handler) {
        // "users/{userId}/notificationMode" is split around the braces into "users/", "{userId}"
        // and "/notificationMode"; the literals are quoted and the parameter becomes ([^/]+), one
        // segment.
        StringBuilder regex = new StringBuilder();
        for (String part : path.split("(?=\\{)|(?<=\\})")) regex.append(part.startsWith("{") ? "([^/]+)" : Pattern.quote(part));
        routes.add(new Route(method, Pattern.compile(regex.toString()), auth, handler));
    }

    static final class HttpError extends RuntimeException {
        final int status;
        /**
         * The status serve answers with, and the message it puts in the error body.
         */
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private static final class Raw {
        /**
         * Bytes sent as they are with this content type, bypassing JSON.
         */
        final String type; final byte[] bytes;
        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    private static final class Call {
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        String body, token;
        JsonObject user;

        String p(int i) { return params.get(i); }
        String q(String name) { return query.get(name); }
        /**
         * A required query value, read as epoch milliseconds or ISO text; missing gives 400.
         */
        long l(String name) { return requestTime(new JsonPrimitive(need(q(name), name))); }
        double d(String name) { return Double.parseDouble(need(q(name), name)); }
        int offset() {
            // Both spellings of the offset parameter are accepted.
            String v = q("offsetUTC") != null ? q("offsetUTC") : q("offsetUtc");
            return FleetServer.offset(v == null ? null : new JsonPrimitive(v));
        }
        /**
         * A required body; an empty request body gives 400.
         */
        JsonElement json() { return JsonParser.parseString(need(body, "The body")); }
        JsonObject body() { return json().getAsJsonObject(); }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            // The app's lastinfo path ends with a space; paths with a leading slash in ApiService drop the base path.
            String path = ex.getRequestURI().getPath().trim();
            // "/mobile/users/u1" becomes "users/u1", and "/auth/login" becomes "auth/login"; trim
            // has already dropped a trailing space.
            path = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.substring(1);
            Call c = new Call();
            Route route = null;
            // Set when some route's path matches, so a known path with the wrong method answers
            // 405 rather than 404.
            boolean known = false;
            for (Route r : routes) {
                Matcher m = r.path.matcher(path);
                if (!m.matches()) continue;
                known = true;
                if (!r.method.equals(ex.getRequestMethod())) continue;
                route = r;
                // Regex groups become the positional parameters read by c.p.
                for (int i = 1; i <= m.groupCount(); i++) c.params.add(m.group(i));
                break;
            }
            if (route == null) throw new HttpError(known ? 405 : 404, "No endpoint " + ex.getRequestMethod() + " " + path);
            String rawQuery = ex.getRequestURI().getRawQuery();
            // Keys and values are URL-decoded; a key without "=" gets "", and a repeated key keeps
            // its last value.
            if (rawQuery != null) for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                c.query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            // The body is read before the lock is taken; an empty body is stored as null.
            c.body = read(ex.getRequestBody());
            // Set on every request, even one that later fails; null when the header is absent.
            clientId = ex.getRequestHeaders().getFirst("x-mobile-client-id");
            Object result;
            // One handler at a time runs on the shared data and plain maps, together with
            // setAppVersion.
            synchronized (this) {
                if (route.auth) {
                    String header = ex.getRequestHeaders().getFirst("Authorization");
                    // A missing header becomes "", which maps to no user and so to 401.
                    c.token = header == null ? "" : header.replaceFirst("(?i)^Bearer\\s+", "").trim();
                    c.user = byKey("users", "userId", tokens.get(c.token));
                    if (c.user == null) throw new HttpError(401, "Missing, unknown or revoked token");
                }
                result = route.handler.handle(c);
            }
            if (result instanceof Raw) {
                type = ((Raw) result).type;
                out = ((Raw) result).bytes;
            } else {
                // A null result sends an empty body.
                out = result == null ? new byte[0] : GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = error(status, e.getMessage());
        } catch (JsonParseException | IllegalStateException | NumberFormatException | NullPointerException
                 | UnsupportedOperationException | IndexOutOfBoundsException | java.time.DateTimeException e) {
            status = 400;
            out = error(status, "Bad request: " + e);
        } catch (Exception e) {
            status = 500;
            out = error(status, String.valueOf(e));
            e.printStackTrace();
        }
        if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        // HttpServer takes -1 as no body, while 0 would mean a chunked body.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        // Closing the body stream ends the exchange.
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
    }

    private static byte[] error(int status, String message) {
        JsonObject o = obj("code", new JsonPrimitive(status));
        o.addProperty("message", message);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static String decode(String s) throws UnsupportedEncodingException { return URLDecoder.decode(s, "UTF-8"); }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        // Null for an empty body, which makes Call.json answer 400.
        return out.size() == 0 ? null : new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
