// Stand-in for the app's backend: patrols (inspections) and what happens on them - start, the one in progress,
// journal entries, problems found and resolved, billboards checked, finish, export - plus the problem
// category tree, supervised problem lists, problem details, billboards near a point and billboard tasks.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.system.device.CoordinateTransform;
import stubs.server.BackendServer.Access;
import stubs.server.BackendServer.Req;
import stubs.server.BackendServer.Resp;

import static stubs.server.BackendServer.fail;
import static stubs.server.Store.DAY;
import static stubs.server.Store.arr;
import static stubs.server.Store.d;
import static stubs.server.Store.fileRefs;
import static stubs.server.Store.i;
import static stubs.server.Store.millis;
import static stubs.server.Store.now;
import static stubs.server.Store.o;
import static stubs.server.Store.obj;
import static stubs.server.Store.s;

final class PatrolHandlers {

    static final String RUNNING = "1", FINISHED = "2";
    static final int REPORTED = 5, OPEN = 10, SOLVED = 15;

    private PatrolHandlers() { }

    static void register(BackendServer srv) {
        Store st = srv.store;
        srv.api("GET", "biz/biz-server/issue-cate/tree", Access.USER, r -> Resp.json(st.categories.deepCopy()));
        srv.api("POST", "biz/biz-server/issue/list-supervised", Access.USER, r -> {
            JsonArray out = new JsonArray();
            supervised(st, r).forEach(is -> out.add(issueView(st, is)));
            return Resp.json(out);
        });
        srv.api("POST", "biz/biz-server/issue/count-supervised", Access.USER,
                r -> Resp.text(String.valueOf(supervised(st, r).size())));
        srv.api("GET", "biz/biz-server/issue/{id}", Access.USER, r -> Resp.json(issueDetail(st, issue(st, r.params.get("id")))));
        srv.api("GET", "biz/biz-server/task/billboard/upcoming/{areaCode}", Access.USER, r -> billboardTasks(st, r.params.get("areaCode")));
        srv.api("POST", "core/core-server/billboard/billboard-near", Access.USER, r -> billboardsNear(st, r.jsonObject()));
        srv.api("GET", "core/core-server/billboard/view/{id}", Access.USER, r -> {
            JsonObject b = st.billboards.get(r.params.get("id"));
            if (b == null) throw fail(404, "公示牌不存在");
            return Resp.json(boardView(st, b, false));
        });

        srv.api("POST", "biz/biz-server/inspect/start", Access.IDEMPOTENT, r -> start(st, r, false));
        srv.api("POST", "biz/biz-server/inspect/auto-start", Access.IDEMPOTENT, r -> start(st, r, true));
        srv.api("GET", "biz/biz-server/inspect/under-inspection", Access.IDEMPOTENT,
                r -> Resp.json(inspectDetail(st, running(st, r.user))));
        srv.api("POST", "biz/biz-server/inspect/journal", Access.IDEMPOTENT, r -> journal(st, r));
        srv.api("POST", "biz/biz-server/inspect/finish", Access.IDEMPOTENT, r -> finish(st, r));
        srv.api("POST", "biz/biz-server/inspect/issue-solved", Access.IDEMPOTENT, r -> solve(st, r));
        srv.api("GET", "biz/biz-server/inspect/issue-solved/{inspectionId}", Access.IDEMPOTENT, r -> {
            JsonArray out = new JsonArray();
            st.solved.values().stream().filter(x -> s(x, "inspectionId").equals(r.params.get("inspectionId")))
                    .forEach(x -> out.add(solvedView(st, x)));
            return Resp.json(out);
        });
        srv.api("POST", "biz/biz-server/inspect/del-issue-solved", Access.IDEMPOTENT, r -> {
            List<String> ids = new ArrayList<>();
            r.jsonArray().forEach(e -> ids.add(e.getAsString()));
            for (String id : ids) {
                JsonObject rec = st.solved.get(id);
                if (rec == null || !s(rec, "username").equals(s(r.user, "username"))) throw fail(400, "处理记录不存在: " + id);
            }
            for (String id : ids) {
                JsonObject is = st.issues.get(s(st.solved.remove(id), "issueId"));
                is.addProperty("status", is.has("prevStatus") ? i(is, "prevStatus") : OPEN);
                is.addProperty("solution", "");
                is.addProperty("solvedTime", "");
                is.add("evidenceData", new JsonArray());
            }
            return Resp.json(obj("data", "已删除" + ids.size() + "条处理记录", "msgCode", 200));
        });
        srv.api("POST", "biz/biz-server/inspect/billboard", Access.IDEMPOTENT, r -> checkBillboard(st, r));
        // the export runs on the app's long-timeout client, which sends no idempotent token: one is used if present
        srv.api("POST", "biz/biz-server/inspect/word-export", Access.USER, r -> {
            if (!r.header("idempotent-token").isEmpty()) st.useIdempotentToken(r.header("idempotent-token"), r.user);
            return export(st, r);
        });
    }

    // ---- patrols ----

    static JsonObject running(Store st, JsonObject user) {
        return st.patrols.values().stream().filter(p -> s(p, "username").equals(s(user, "username")) && RUNNING.equals(s(p, "status")))
                .findFirst().orElse(null);
    }

    private static JsonObject own(Store st, Req r, String inspectionId) {
        JsonObject p = st.patrols.get(inspectionId);
        if (p == null || !s(p, "username").equals(s(r.user, "username"))) throw fail(400, "巡查记录不存在: " + inspectionId);
        return p;
    }

    private static <T> T first(List<T> items, Predicate<T> test) {
        return items.stream().filter(test).findFirst().orElse(null);
    }

    private static Resp start(Store st, Req r, boolean auto) {
        JsonObject req = r.jsonObject(), user = r.user;
        JsonObject current = running(st, user);
        if (current != null) {
            if (auto) return Resp.json(patrolView(st, current));
            throw fail(400, "您有正在进行的巡查（" + s(current, "sectionName") + "），请先结束");
        }
        List<JsonObject> mine = st.seatsOf(user);
        if (mine.isEmpty()) throw fail(403, "您没有可巡查的河湖席位");
        String seatCode = s(o(req, "inspectUser"), "seatCode"), sectionCode = s(req, "sectionCode"), riverCode = s(req, "riverCode");
        // the seat named, else one covering the section, else one on the river, else (nothing named) the first
        JsonObject seat = first(mine, x -> s(x, "code").equals(seatCode));
        if (seat == null) seat = first(mine, x -> st.sectionsOf(x).stream().anyMatch(sec -> s(sec, "code").equals(sectionCode)));
        if (seat == null) seat = first(mine, x -> s(x, "riverCode").equals(riverCode));
        if (seat == null && sectionCode.isEmpty() && riverCode.isEmpty()) seat = mine.get(0);
        if (seat == null) throw fail(403, "您无权巡查该河段");
        List<JsonObject> secs = st.sectionsOf(seat);
        JsonObject section = first(secs, sec -> s(sec, "code").equals(sectionCode));
        if (section == null) section = first(secs, sec -> s(sec, "riverCode").equals(riverCode));
        if (section == null && !secs.isEmpty()) section = secs.get(0);
        if (section == null) throw fail(400, "该席位未关联河段");
        JsonObject p = st.place(section);
        long trid = (long) d(req, "trid");
        Map.of("id", Store.newId(), "username", s(user, "username"), "status", RUNNING, "startTime", now(), "finishTime", "",
                "weather", "", "client", s(req, "client"), "mobileInfo", s(req, "mobileInfo"), "entourage", s(req, "entourage"))
                .forEach(p::addProperty);
        p.addProperty("trid", trid > 0 ? trid : ++st.lastTrid);
        p.addProperty("clientVersion", i(req, "clientVersion"));
        p.addProperty("mileage", 0.0);
        p.addProperty("level", i(section, "level"));
        p.add("inspectUser", obj("duty", s(user, "duty"), "name", s(user, "name"), "orgCode", s(seat, "orgCode"),
                "orgName", s(seat, "orgName"), "person", s(user, "person"), "seatCode", s(seat, "code"),
                "seatName", s(seat, "name"), "seatType", i(seat, "type"), "username", s(user, "username")));
        st.patrols.put(s(p, "id"), p);
        return Resp.json(patrolView(st, p));
    }

    private static Resp finish(Store st, Req r) {
        JsonObject req = r.jsonObject(), p = own(st, r, s(req, "inspectionId"));
        if (FINISHED.equals(s(p, "status"))) return Resp.json(obj("msg", "巡查已结束", "msgCode", 200));
        double km;
        try {
            km = Double.parseDouble(s(req, "mileage").isBlank() ? "0" : s(req, "mileage").trim());
        } catch (NumberFormatException e) {
            throw fail(400, "巡查里程格式不正确");
        }
        if (km < 0 || Double.isNaN(km)) throw fail(400, "巡查里程格式不正确");
        p.addProperty("status", FINISHED);
        p.addProperty("finishTime", now());
        p.addProperty("mileage", km);
        p.addProperty("weather", s(req, "weather"));
        p.addProperty("duration", duration(p));
        // a patrol counts when it lasted 5 minutes and has at least one journal entry
        p.addProperty("valid", duration(p) >= 300 && journalsOf(st, p).size() >= 1);
        return Resp.json(obj("msg", "结束巡查成功", "msgCode", 200));
    }

    private static long duration(JsonObject p) {
        long end = s(p, "finishTime").isEmpty() ? System.currentTimeMillis() : millis(s(p, "finishTime"));
        return Math.max(0, (end - millis(s(p, "startTime"))) / 1000);
    }

    static List<JsonObject> journalsOf(Store st, JsonObject p) {
        return st.journals.stream().filter(j -> s(j, "inspectionId").equals(s(p, "id"))).toList();
    }

    private static List<JsonObject> solvedOf(Store st, JsonObject p) {
        return st.solved.values().stream().filter(x -> s(x, "inspectionId").equals(s(p, "id"))).toList();
    }

    /** Fields RiverPatrolBean and InspectDetail share, computed from the stored patrol (an empty one gives an empty answer). */
    private static JsonObject patrolBase(Store st, JsonObject p) {
        JsonObject v = p.deepCopy();
        JsonObject section = st.sections.get(s(p, "sectionCode"));
        JsonObject chiefSeat = section == null ? new JsonObject() : st.chiefSeatOf(section);
        JsonArray journals = new JsonArray(), solved = new JsonArray();
        journalsOf(st, p).forEach(j -> journals.add(journalView(st, j)));
        solvedOf(st, p).forEach(x -> solved.add(solvedJournal(st, x)));
        int problems = (int) journalsOf(st, p).stream().filter(j -> i(j, "problem") == 1).count();
        int solvedOnSite = (int) journalsOf(st, p).stream().filter(j -> i(j, "problem") == 1 && i(j, "status") == SOLVED).count();
        long secs = p.has("startTime") ? duration(p) : 0;
        v.add("chief", chiefSeat.size() == 0 ? new JsonObject() : st.person(chiefSeat, false));
        v.add("journals", journals);
        v.add("issueSolveds", solved);
        v.addProperty("journalCount", journals.size());
        v.addProperty("problem", problems);
        v.addProperty("problemSolved", solvedOnSite + solved.size());
        v.addProperty("duration", secs);
        for (String k : List.of("id", "areaCode", "areaName", "riverCode", "riverName", "sectionCode", "sectionName",
                "basinCode", "basinName", "startTime", "status")) {
            if (!v.has(k)) v.addProperty(k, "");
        }
        for (String k : List.of("trid", "mileage", "level", "waterType", "clientVersion")) if (!v.has(k)) v.addProperty(k, 0);
        return v;
    }

    static JsonObject patrolView(Store st, JsonObject p) {
        JsonObject v = patrolBase(st, p);
        JsonObject seat = st.seats.getOrDefault(s(o(p, "inspectUser"), "seatCode"), new JsonObject());
        v.add("inspector", st.person(seat, true));
        v.addProperty("address", "");
        v.add("attachments", new JsonArray());
        v.addProperty("title", s(p, "sectionName") + "巡查");
        return v;
    }

    static JsonObject inspectDetail(Store st, JsonObject p) {
        JsonObject v = patrolBase(st, p == null ? new JsonObject() : p);
        long secs = v.get("duration").getAsLong();
        v.addProperty("durationStr", p == null ? "" : String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        v.addProperty("createTime", s(p, "startTime"));
        v.addProperty("creator", s(p, "username"));
        v.addProperty("editTime", s(p, "finishTime").isEmpty() ? s(p, "startTime") : s(p, "finishTime"));
        v.addProperty("editor", s(p, "username"));
        JsonArray issues = new JsonArray();
        if (p != null) st.issues.values().stream().filter(is -> s(is, "inspectionId").equals(s(p, "id"))).forEach(is -> issues.add(issueView(st, is)));
        v.add("issues", issues);
        if (!v.has("inspectUser")) v.add("inspectUser", new JsonObject());
        return v;
    }

    // ---- journal entries and the problems they report ----

    private static Resp journal(Store st, Req r) {
        JsonObject req = r.jsonObject(), p = own(st, r, s(req, "inspectionId"));
        int problem = i(req, "problem"), status = req.has("status") ? i(req, "status") : OPEN;
        JsonObject cate = o(req, "cate"), sub = o(req, "subcategory"), point = o(req, "point");
        JsonArray attachments = fileRefs(arr(req, "attachments")), evidence = fileRefs(arr(req, "evidenceData"));
        if (problem == 0 && s(req, "content").isBlank() && attachments.isEmpty()) throw fail(400, "请填写巡查内容或上传照片");
        if (problem == 1 && s(cate, "code").isEmpty()) throw fail(400, "请选择问题类型");
        if (problem == 1 && status == SOLVED && s(req, "solution").isBlank()) throw fail(400, "现场已解决的问题请填写处理结果");
        String id = Store.newId(), time = now();
        String address = s(req, "address").isEmpty() ? s(point, "title") : s(req, "address");
        JsonObject j = obj("id", id, "journalId", id, "inspectionId", s(p, "id"), "username", s(r.user, "username"),
                "discoverer", s(r.user, "username"), "discovererName", s(r.user, "name"), "discoveryTime", time,
                "content", s(req, "content"), "address", address,
                "point", obj("lat", d(point, "lat"), "lng", d(point, "lng"), "title", s(point, "title")),
                "problem", problem, "status", problem == 1 ? status : OPEN, "solution", s(req, "solution"),
                "cate", s(cate, "code"), "subcategory", s(sub, "code"), "cateName", s(cate, "name"), "subcategoryName", s(sub, "name"),
                "attachments", attachments, "evidenceData", evidence, "source", i(req, "source"), "sourceId", s(req, "sourceId"), "sourceType", "1");
        if (problem == 1) {
            // the handler seat the app names, if it exists, else the seat the patrol runs under
            String handler = Store.strings(arr(req, "handlerSeatCodes")).stream().filter(st.seats::containsKey).findFirst()
                    .orElse(s(o(p, "inspectUser"), "seatCode"));
            int idx = st.issues.values().stream().mapToInt(x -> i(x, "idx")).max().orElse(0) + 1;
            JsonObject is = obj("id", Store.newId(), "idx", idx, "sectionCode", s(p, "sectionCode"), "seatCode", handler,
                    "content", s(req, "content"), "cate", s(cate, "code"), "subcategory", s(sub, "code"),
                    "cateName", s(cate, "name"), "subcategoryName", s(sub, "name"), "status", status,
                    "lat", d(point, "lat"), "lng", d(point, "lng"), "address", address, "discoverer", s(r.user, "username"),
                    "discoveryTime", time, "attachments", attachments, "evidenceData", evidence,
                    "solution", status == SOLVED ? s(req, "solution") : "", "solvedTime", status == SOLVED ? time : "",
                    "inspectionId", s(p, "id"), "journalId", id);
            st.issues.put(s(is, "id"), is);
            j.addProperty("issueId", s(is, "id"));
        }
        st.journals.add(j);
        return Resp.json(obj("msg", "提交成功", "msgCode", 200));
    }

    private static JsonObject category(JsonArray tree, String code) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            if (s(c, "code").equals(code)) return c;
            JsonObject hit = category(arr(c, "children"), code);
            if (hit != null) return hit;
        }
        return null;
    }

    /** {name, type} of a category code (the app's Cate/Subcategory); the name sent with it if the tree lacks it. */
    private static JsonObject cate(Store st, JsonObject holder, String key, String nameKey) {
        JsonObject c = category(st.categories, s(holder, key));
        return obj("name", c != null ? s(c, "name") : s(holder, nameKey), "type", s(holder, key));
    }

    private static JsonObject journalView(Store st, JsonObject j) {
        JsonObject v = j.deepCopy();
        v.add("cate", cate(st, j, "cate", "cateName"));
        v.add("subcategory", cate(st, j, "subcategory", "subcategoryName"));
        v.add("lsPics", arr(j, "attachments"));
        v.add("csPics", arr(j, "evidenceData"));
        v.addProperty("status", s(j, "status"));
        return v;
    }

    // ---- problems ----

    private static JsonObject issue(Store st, String id) {
        JsonObject is = st.issues.get(id);
        if (is == null) throw fail(404, "问题不存在: " + id);
        return is;
    }

    /** Open problems of the asked area / river, limited to the sections of the asked seat when it is known. */
    private static List<JsonObject> supervised(Store st, Req r) {
        String area = r.q("areaCode"), river = r.q("riverCode");
        JsonObject seat = st.seats.get(r.q("seatCode"));
        List<JsonObject> seatSections = seat == null ? null : st.sectionsOf(seat);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject is : st.issues.values()) {
            JsonObject sec = st.sections.get(s(is, "sectionCode"));
            if (sec == null || i(is, "status") == SOLVED) continue;
            if (!river.isEmpty() && !river.equals("null") && !s(sec, "riverCode").equals(river)) continue;
            if (!Store.inArea(s(sec, "areaCode"), area)) continue;
            if (seatSections != null && !seatSections.contains(sec)) continue;
            out.add(is);
        }
        out.sort(Comparator.comparing((JsonObject is) -> s(is, "discoveryTime")).reversed());
        return out;
    }

    /** A problem in the SupervisedBean shape. */
    static JsonObject issueView(Store st, JsonObject is) {
        JsonObject sec = st.sections.getOrDefault(s(is, "sectionCode"), new JsonObject());
        JsonObject seat = st.seats.getOrDefault(s(is, "seatCode"), new JsonObject());
        JsonObject v = st.place(sec);
        JsonObject finder = st.users.getOrDefault(s(is, "discoverer"), new JsonObject());
        JsonObject point = obj("lat", d(is, "lat"), "lng", d(is, "lng"), "title", s(is, "address"));
        obj("inspectionId", s(is, "inspectionId"), "attachments", fileRefs(arr(is, "attachments")),
                "evidenceData", fileRefs(arr(is, "evidenceData")), "content", s(is, "content"),
                "cate", cate(st, is, "cate", "cateName"), "subcategory", cate(st, is, "subcategory", "subcategoryName"),
                "createTime", s(is, "discoveryTime"), "creator", s(is, "discoverer"), "discoverer", s(is, "discoverer"),
                "discovererName", s(finder, "name"), "discoveryTime", s(is, "discoveryTime"), "id", s(is, "id"), "issueId", "",
                "idx", i(is, "idx"), "journalId", s(is, "journalId"), "level", i(sec, "level"),
                "location", obj("address", s(is, "address"), "loc", obj("lat", d(is, "lat"), "lng", d(is, "lng"))),
                "point", point, "riverId", s(sec, "riverCode"), "seatCode", s(seat, "code"), "seatName", s(seat, "name"),
                "sectionId", s(sec, "id"), "sourceType", 1, "status", i(is, "status"), "username", s(is, "discoverer"),
                "solution", s(is, "solution"), "sele", false).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    /** A resolution record in the SupervisedBean shape: id is the record, issueId the problem. */
    private static JsonObject solvedView(Store st, JsonObject rec) {
        JsonObject v = issueView(st, st.issues.get(s(rec, "issueId")));
        v.addProperty("id", s(rec, "id"));
        v.addProperty("issueId", s(rec, "issueId"));
        v.addProperty("inspectionId", s(rec, "inspectionId"));
        v.addProperty("journalId", s(rec, "journalId"));
        v.addProperty("solution", s(rec, "solution"));
        v.add("evidenceData", arr(rec, "evidenceData"));
        return v;
    }

    /** A resolution record in the IssueSolved (journal-like) shape of a patrol. */
    private static JsonObject solvedJournal(Store st, JsonObject rec) {
        JsonObject is = st.issues.get(s(rec, "issueId"));
        JsonObject finder = st.users.getOrDefault(s(is, "discoverer"), new JsonObject());
        return obj("address", s(is, "address"), "attachments", fileRefs(arr(is, "attachments")),
                "cate", cate(st, is, "cate", "cateName"), "content", s(rec, "solution"), "csPics", arr(rec, "evidenceData"),
                "discoverer", s(is, "discoverer"), "discovererName", s(finder, "name"), "discoveryTime", s(is, "discoveryTime"),
                "id", s(rec, "id"), "inspectionId", s(rec, "inspectionId"), "journalId", s(rec, "journalId"),
                "lsPics", fileRefs(arr(is, "attachments")), "point", obj("lat", d(is, "lat"), "lng", d(is, "lng"), "title", s(is, "address")),
                "sourceType", "1", "status", String.valueOf(SOLVED), "subcategory", cate(st, is, "subcategory", "subcategoryName"),
                "username", s(rec, "username"));
    }

    private static Resp solve(Store st, Req r) {
        JsonArray list = r.jsonArray();
        if (list.isEmpty()) throw fail(400, "请选择要处理的问题");
        JsonObject patrol = running(st, r.user);
        for (JsonElement e : list) {                      // check all first: a batch is taken whole or not at all
            JsonObject req = e.getAsJsonObject(), is = issue(st, s(req, "issueId"));
            JsonObject rec = st.solved.get(s(req, "id"));
            if (rec == null && i(is, "status") == SOLVED) throw fail(400, "问题" + i(is, "idx") + "已解决");
            if (s(req, "solution").isBlank()) throw fail(400, "请填写处理结果");
            if (!s(req, "inspectionId").isEmpty()) own(st, r, s(req, "inspectionId"));
        }
        for (JsonElement e : list) {
            JsonObject req = e.getAsJsonObject(), is = st.issues.get(s(req, "issueId"));
            JsonObject rec = st.solved.get(s(req, "id"));
            if (rec == null) {
                rec = obj("id", Store.newId(), "createTime", now());
                st.solved.put(s(rec, "id"), rec);
                is.addProperty("prevStatus", i(is, "status"));
            }
            String inspection = !s(req, "inspectionId").isEmpty() ? s(req, "inspectionId") : patrol == null ? "" : s(patrol, "id");
            String solvedTime = s(req, "solvedTime").trim().matches("\\d{4}-\\d{2}-\\d{2}.*") ? s(req, "solvedTime").trim() : now();
            JsonObject sec = st.sections.get(s(is, "sectionCode"));
            List<JsonObject> mine = st.seatsOf(r.user);
            JsonObject seat = mine.stream().filter(x -> st.sectionsOf(x).contains(sec)).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
            JsonArray evidence = fileRefs(arr(req, "evidenceData"));
            Map.of("issueId", s(is, "id"), "inspectionId", inspection, "journalId", s(req, "journalId"), "solution", s(req, "solution"),
                    "solvedTime", solvedTime, "username", s(r.user, "username"), "seatCode", s(seat, "code")).forEach(rec::addProperty);
            rec.add("evidenceData", evidence);
            is.addProperty("status", SOLVED);
            is.addProperty("solution", s(req, "solution"));
            is.addProperty("solvedTime", solvedTime);
            is.add("evidenceData", evidence);
        }
        return Resp.json(obj("msg", "提交成功", "msgCode", 200));
    }

    private static JsonObject issueDetail(Store st, JsonObject is) {
        JsonObject sec = st.sections.getOrDefault(s(is, "sectionCode"), new JsonObject()), place = st.place(sec);
        JsonObject finder = st.users.getOrDefault(s(is, "discoverer"), new JsonObject());
        JsonArray records = new JsonArray();
        List<JsonObject> recs = st.solved.values().stream().filter(x -> s(x, "issueId").equals(s(is, "id"))).toList();
        if (recs.isEmpty() && i(is, "status") == SOLVED) {
            // solved on the spot or before records were kept: the problem itself carries the handling
            JsonObject seat = st.seats.getOrDefault(s(is, "seatCode"), new JsonObject());
            recs = List.of(obj("id", s(is, "id") + "-1", "issueId", s(is, "id"), "solution", s(is, "solution"), "seatCode", s(seat, "code"),
                    "solvedTime", s(is, "solvedTime"), "username", s(seat, "holder"), "evidenceData", arr(is, "evidenceData")));
        }
        for (JsonObject rec : recs) {
            JsonObject u = st.users.getOrDefault(s(rec, "username"), new JsonObject());
            JsonObject seat = st.seats.getOrDefault(s(rec, "seatCode"), new JsonObject());
            records.add(obj("content", s(rec, "solution"), "createTime", s(rec, "solvedTime"), "documents", new JsonArray(),
                    "handler", s(u, "username"), "handlerName", s(u, "name"), "handlerSeatCode", s(seat, "code"),
                    "handlerSeatName", s(seat, "name"), "handlerUsername", s(u, "username"), "id", s(rec, "id"),
                    "issueId", s(is, "id"), "photos", fileRefs(arr(rec, "evidenceData"))));
        }
        int status = i(is, "status");
        return obj("areaCode", s(place, "areaCode"), "areaName", s(place, "areaName"), "attachments", fileRefs(arr(is, "attachments")),
                "cateName", s(cate(st, is, "cate", "cateName"), "name"), "content", s(is, "content"), "createTime", s(is, "discoveryTime"),
                "creator", s(is, "discoverer"), "csPics", fileRefs(arr(is, "evidenceData")), "discovererName", s(finder, "name"),
                "discoveryTime", s(is, "discoveryTime"), "handleRecordsViews", records, "id", s(is, "id"), "idx", i(is, "idx"),
                "lsPics", fileRefs(arr(is, "attachments")), "point", obj("lat", d(is, "lat"), "lng", d(is, "lng"), "title", s(is, "address")),
                "riverCode", s(place, "riverCode"), "riverName", s(place, "riverName"), "sourceType", "1", "status", status,
                "statusText", status == REPORTED ? "已上报" : status == SOLVED ? "已解决" : "暂未处理",
                "subcategoryName", s(cate(st, is, "subcategory", "subcategoryName"), "name"), "type", s(is, "cate"));
    }

    // ---- billboards ----

    static JsonObject boardView(Store st, JsonObject b, boolean gcj) {
        JsonObject sec = st.sections.getOrDefault(s(b, "sectionCode"), new JsonObject());
        JsonObject v = st.place(sec);
        double[] at = gcj ? CoordinateTransform.calcDelta(d(b, "lat"), d(b, "lng")) : new double[]{d(b, "lat"), d(b, "lng")};
        obj("closePhoto", photo(o(b, "closePhoto")), "visionPhoto", photo(o(b, "visionPhoto")), "grade", i(b, "grade"),
                "gradeText", s(st.levels, s(b, "grade")), "id", s(b, "id"), "level", i(b, "level"), "levelText", s(st.levels, s(b, "level")),
                "location", obj("lat", at[0], "lng", at[1], "title", s(b, "title")), "responsibleOrg", s(b, "responsibleOrg"),
                "responsibleAreaCode", s(b, "responsibleAreaCode"), "responsibleAreaName", st.areaName(s(b, "responsibleAreaCode")),
                "sectionSeat", sectionSeat(st, sec), "sn", s(b, "sn"), "telephone", s(b, "telephone"), "title", s(b, "title"),
                "editTime", s(b, "editTime"), "statu", i(b, "statu")).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    private static JsonObject photo(JsonObject p) {
        return obj("fullFilename", s(p, "fullFilename"), "origiName", s(p, "origiName"), "size", s(p, "size"), "thumbnail", s(p, "thumbnail"));
    }

    /** The section with the people on duty for it: chiefs, sheriffs (type 3) and the other seats as inspectors. */
    private static JsonObject sectionSeat(Store st, JsonObject sec) {
        JsonArray chief = new JsonArray(), inspector = new JsonArray(), sheriff = new JsonArray();
        for (JsonObject seat : st.seats.values()) {
            if (!st.sectionsOf(seat).contains(sec)) continue;
            int type = i(seat, "type");
            if (type == 3) sheriff.add(st.person(seat, false));
            else if (type == 1 || type == 11 || type == 21 || type == 31 || type == 41) chief.add(st.person(seat, false));
            else inspector.add(st.person(seat, true));
        }
        JsonObject v = st.place(sec);
        obj("code", s(sec, "code"), "end", obj("title", s(sec, "end")), "idx", 1, "key", 1, "lakeArea", d(sec, "lakeArea"),
                "length", d(sec, "length"), "level", i(sec, "level"), "name", s(sec, "name"), "pcode", s(sec, "riverCode"),
                "responsibility", s(sec, "responsibility"), "start", obj("title", s(sec, "start")),
                "sectionSeats", List.of(obj("chief", chief, "inspector", inspector, "level", i(sec, "level"),
                        "levelText", s(st.levels, s(sec, "level")), "sheriff", sheriff)))
                .entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        return v;
    }

    /** Billboards within the set radius, nearest first; for "amap" the point and the answer are GCJ-02. */
    private static Resp billboardsNear(Store st, JsonObject req) {
        double lat = d(req, "lat"), lng = d(req, "lng");
        if (lat == 0 || lng == 0) throw fail(400, "定位坐标无效");
        boolean gcj = "amap".equals(s(req, "map"));
        double radius = st.settings.get("billboardNearMeters").getAsDouble();
        List<Map.Entry<Double, JsonObject>> near = new ArrayList<>();
        for (JsonObject b : st.billboards.values()) {
            double[] at = gcj ? CoordinateTransform.calcDelta(d(b, "lat"), d(b, "lng")) : new double[]{d(b, "lat"), d(b, "lng")};
            double dist = Store.haversine(lat, lng, at[0], at[1]);
            if (dist <= radius) near.add(Map.entry(dist, b));
        }
        near.sort(Map.Entry.comparingByKey());
        JsonArray out = new JsonArray();
        near.forEach(e -> out.add(boardView(st, e.getValue(), gcj)));
        return Resp.json(out);
    }

    /** Billboards of the area whose next check falls due within the lead days (or is overdue). */
    private static Resp billboardTasks(Store st, String areaCode) {
        long cycle = st.settings.get("billboardCheckDays").getAsLong() * DAY, lead = st.settings.get("billboardTaskLeadDays").getAsLong() * DAY;
        long nowMs = System.currentTimeMillis();
        List<JsonObject> tasks = new ArrayList<>();
        for (JsonObject b : st.billboards.values()) {
            JsonObject sec = st.sections.getOrDefault(s(b, "sectionCode"), new JsonObject());
            if (!Store.inArea(s(sec, "areaCode"), areaCode) && !Store.inArea(s(b, "responsibleAreaCode"), areaCode)) continue;
            long due = millis(s(b, "editTime")) + cycle;
            if (due - nowMs > lead) continue;
            JsonObject t = st.place(sec);
            obj("billboardId", s(b, "id"), "billboardSn", s(b, "sn"), "deadline", Store.fmt(due), "id", "T-" + s(b, "id"),
                    "inspectType", 1, "level", i(b, "level"), "responsibleAreaCode", s(b, "responsibleAreaCode"),
                    "responsibleAreaName", st.areaName(s(b, "responsibleAreaCode")), "start", Store.fmt(due - lead),
                    "status", due < nowMs ? 2 : 1).entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
            tasks.add(t);
        }
        tasks.sort(Comparator.comparing(t -> s(t, "deadline")));
        return Resp.json(Store.el(tasks));
    }

    /** A billboard checked on a patrol: an existing one is updated, one without an id is added; the check is journaled. */
    private static Resp checkBillboard(Store st, Req r) {
        JsonObject req = r.jsonObject(), loc = o(req, "location");
        JsonObject p = s(req, "inspectionId").isEmpty() ? running(st, r.user) : own(st, r, s(req, "inspectionId"));
        JsonObject b;
        if (!s(req, "billboardId").isEmpty()) {
            b = st.billboards.get(s(req, "billboardId"));
            if (b == null) throw fail(400, "公示牌不存在: " + s(req, "billboardId"));
        } else {
            if (s(req, "title").isBlank()) throw fail(400, "请填写公示牌名称");
            if (d(loc, "lat") == 0 || d(loc, "lng") == 0) throw fail(400, "请获取公示牌位置");
            b = obj("id", Store.newId(), "sectionCode", p == null ? "" : s(p, "sectionCode"), "statu", 0);
            st.billboards.put(s(b, "id"), b);
        }
        for (String k : List.of("title", "sn", "responsibleOrg", "responsibleAreaCode", "telephone", "content")) {
            if (!s(req, k).isBlank()) b.addProperty(k, s(req, k));
        }
        if (st.sections.containsKey(s(req, "sectionCode"))) b.addProperty("sectionCode", s(req, "sectionCode"));
        if (d(loc, "lat") != 0 && d(loc, "lng") != 0) {
            b.addProperty("lat", d(loc, "lat"));
            b.addProperty("lng", d(loc, "lng"));
        }
        if (s(req, "grade").matches("\\d+")) b.addProperty("grade", Integer.parseInt(s(req, "grade")));
        if (i(req, "level") > 0) b.addProperty("level", i(req, "level"));
        if (req.has("visionPhoto") && req.get("visionPhoto").isJsonObject()) b.add("visionPhoto", photo(o(req, "visionPhoto")));
        if (req.has("closePhoto") && req.get("closePhoto").isJsonObject()) b.add("closePhoto", photo(o(req, "closePhoto")));
        b.addProperty("statu", i(req, "problem") == 1 ? 1 : 0);
        b.addProperty("editTime", now());
        b.addProperty("checkedBy", s(r.user, "username"));
        if (p != null) {
            JsonArray pics = new JsonArray();
            for (String k : List.of("visionPhoto", "closePhoto")) {
                JsonObject ph = o(b, k);
                if (!s(ph, "fullFilename").isEmpty()) pics.add(obj("fileTag", "", "fullFilename", s(ph, "fullFilename"),
                        "origiName", s(ph, "origiName"), "thumbnail", s(ph, "thumbnail")));
            }
            String id = Store.newId();
            st.journals.add(obj("id", id, "journalId", id, "inspectionId", s(p, "id"), "username", s(r.user, "username"),
                    "discoverer", s(r.user, "username"), "discovererName", s(r.user, "name"), "discoveryTime", now(),
                    "content", "核查公示牌：" + s(b, "title") + (s(req, "content").isBlank() ? "" : "，" + s(req, "content")),
                    "address", s(loc, "title"), "point", obj("lat", d(b, "lat"), "lng", d(b, "lng"), "title", s(loc, "title")),
                    "problem", 0, "status", OPEN, "solution", "", "cate", "", "subcategory", "", "attachments", pics,
                    "evidenceData", new JsonArray(), "source", 2, "sourceId", s(b, "id"), "sourceType", "2", "billboardId", s(b, "id")));
        }
        return Resp.text(s(b, "id"));
    }

    // ---- export ----

    /** A zip of the caller's patrol records: filters (EQ, LIKE, GE, GT, LE, LT on patrol fields), then the asked page. */
    private static Resp export(Store st, Req r) throws IOException {
        JsonObject req = r.jsonObject();
        List<JsonObject> rows = new ArrayList<>(st.patrols.values().stream()
                .filter(p -> s(p, "username").equals(s(r.user, "username"))).toList());
        for (JsonElement e : arr(req, "searchFilters")) {
            JsonObject f = e.getAsJsonObject();
            String prop = s(f, "propertyName"), value = s(f, "value"), match = s(f, "matchType").toUpperCase();
            Predicate<String> test = switch (match) {
                case "", "EQ" -> v -> v.equals(value);
                case "LIKE" -> v -> v.contains(value);
                case "GE" -> v -> v.compareTo(value) >= 0;
                case "GT" -> v -> v.compareTo(value) > 0;
                case "LE" -> v -> v.compareTo(value) <= 0;
                case "LT" -> v -> v.compareTo(value) < 0;
                default -> throw fail(400, "不支持的匹配方式: " + match);
            };
            rows.removeIf(p -> !test.test(s(p, prop)));
        }
        rows.sort(Comparator.comparing((JsonObject p) -> s(p, "startTime")).reversed());
        int size = i(req, "pageSize") > 0 ? i(req, "pageSize") : 100, page = Math.max(1, i(req, "currentPage"));
        List<JsonObject> pageRows = rows.stream().skip((long) (page - 1) * size).limit(size).toList();

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes, StandardCharsets.UTF_8)) {
            StringBuilder summary = new StringBuilder("编号,河湖,河段,行政区,开始时间,结束时间,时长(秒),里程(km),天气,日志数,状态\n");
            for (JsonObject p : pageRows) {
                JsonObject v = patrolView(st, p), iu = o(p, "inspectUser");
                String state = FINISHED.equals(s(p, "status")) ? "已结束" : "进行中";
                summary.append(String.join(",", s(p, "id"), s(p, "riverName"), s(p, "sectionName"), s(p, "areaName"),
                        s(p, "startTime"), s(p, "finishTime"), s(v, "duration"), s(p, "mileage"), s(p, "weather"),
                        s(v, "journalCount"), state)).append('\n');
                StringBuilder doc = new StringBuilder("巡河记录\n");
                doc.append("河湖：").append(s(p, "riverName")).append("\n河段：").append(s(p, "sectionName"))
                        .append("\n行政区：").append(s(p, "areaName")).append("\n巡查人：").append(s(iu, "name"))
                        .append("（").append(s(iu, "seatName")).append("）\n开始时间：").append(s(p, "startTime"))
                        .append("\n结束时间：").append(s(p, "finishTime")).append("\n时长（秒）：").append(s(v, "duration"))
                        .append("\n里程（km）：").append(s(p, "mileage")).append("\n天气：").append(s(p, "weather"))
                        .append("\n状态：").append(state).append("\n\n巡查日志（").append(s(v, "journalCount")).append("条）\n");
                for (JsonObject j : journalsOf(st, p)) {
                    doc.append("- ").append(s(j, "discoveryTime")).append(' ').append(s(j, "content"))
                            .append(s(j, "address").isEmpty() ? "" : "（" + s(j, "address") + "）")
                            .append(i(j, "problem") == 1 ? " [问题]" : "").append('\n');
                }
                for (JsonObject x : solvedOf(st, p)) doc.append("- 处理问题：").append(s(x, "solution")).append('\n');
                zip.putNextEntry(new ZipEntry("RiverRecord/" + s(p, "startTime").replaceAll("\\D", "") + "-" + s(p, "id") + ".txt"));
                zip.write(doc.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            zip.putNextEntry(new ZipEntry("RiverRecord/summary.csv"));
            zip.write(summary.toString().getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Resp(200, "application/zip", bytes.toByteArray(),
                Map.of("Content-Disposition", "attachment; filename=RiverRecord.zip"));
    }
}
