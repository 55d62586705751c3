// Plain stand-in for the game's HTTP API server (the back end can't be had here).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;

import javax.imageio.ImageIO;

import static standin.Store.array;
import static standin.Store.find;
import static standin.Store.mine;
import static standin.Store.pick;
import static standin.Store.where;

/**
 * Stands in for the game's HTTP API: POST /api/&lt;name&gt; for each ApiService call, answered as
 * {"code","msg","data"} from the request and the Store; GET /img/* serves a placeholder picture,
 * GET /page/* a plain page. Listens on 127.0.0.1 at a port chosen at start.
 */
public class ApiServer {
    public final Store store;
    public final String url;
    private final HttpServer http;
    private final byte[] png;

    private ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(url);
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, 8, 8, new int[64], 0, 8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        png = out.toByteArray();
        http.createContext("/api/", ex -> send(ex, "application/json; charset=utf-8", JSON.toJSONBytes(api(ex))));
        http.createContext("/img/", ex -> send(ex, "image/png", png));
        http.createContext("/page/", ex -> send(ex, "text/html; charset=utf-8",
                ("<html><body>" + ex.getRequestURI().getPath() + "</body></html>").getBytes("UTF-8")));
        http.start();
    }

    public static ApiServer start() throws IOException {
        return new ApiServer();
    }

    public void stop() {
        http.stop(0);
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JSONObject api(HttpExchange ex) throws IOException {
        JSONObject q = new JSONObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String kv : query.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], URLDecoder.decode(p.length > 1 ? p[1] : "", "UTF-8"));
            }
        }
        Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        JSONObject body = JSON.parseObject(in.hasNext() ? in.next() : "");
        if (body != null) q.putAll(body);
        String name = ex.getRequestURI().getPath().substring(5);
        synchronized (store) {
            if (name.equals("getWxPayLogin")) return login(q);
            JSONObject u = find(store.users, "token", ex.getRequestHeaders().getFirst("token"));
            return u == null ? answer(0, "请先登录", null) : call(name, q, u);
        }
    }

    private static JSONObject answer(int code, String msg, Object data) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data);
    }

    private static JSONObject ok(Object data) {
        return answer(1, "成功", data);
    }

    private static JSONObject data() {
        return new JSONObject(true);
    }

    /** One page of l, by the request's page and pageSize, as {"records":[...]}. */
    private static JSONObject page(List<JSONObject> l, JSONObject q, String... keys) {
        int size = q.getIntValue("pageSize");
        int from = Math.min(l.size(), (q.getIntValue("page") - 1) * size);
        return data().fluentPut("records", array(l.subList(from, Math.min(l.size(), from + size)), keys));
    }

    private JSONObject login(JSONObject q) {
        String uid = q.getString("unionid");
        if (store.seed.getJSONArray("blocked").contains(uid)) return answer(0, "该账号已被冻结", null);
        JSONObject u = find(store.users, "unionid", uid);
        if (u == null) {
            u = data().fluentPut("unionid", uid).fluentPut("token", UUID.randomUUID().toString())
                    .fluentPut("number", String.valueOf(100000 + store.id())).fluentPut("gold", store.seed.getIntValue("gold"));
            store.users.add(u);
        }
        u.fluentPut("header", q.get("header")).fluentPut("name", q.get("nickname")).put("sex", q.get("sex"));
        return ok(pick(u, "token", "number"));
    }

    private JSONObject call(String name, JSONObject q, JSONObject u) {
        JSONObject seed = store.seed;
        switch (name) {
            case "getApissPrele":
                return ok(data().fluentPut("bannerList", seed.get("banners")).fluentPut("roomList",
                        page(store.rooms, q, "roomId", "equipmentId", "price", "coverImg", "roomName", "status")));
            case "getRoomDetail": {
                JSONObject r = find(store.rooms, "roomId", q.get("roomId"));
                if (r == null) return answer(0, "房间不存在", null);
                List<JSONObject> winners = where(where(store.records, "roomId", r.get("roomId")), "status", "1");
                for (int i = 0; i < winners.size(); i++) {
                    JSONObject w = winners.get(i);
                    winners.set(i, pick(find(store.users, "number", w.get("owner")), "header", "name").fluentPut("addTime", w.get("addTime")));
                }
                return ok(data().fluentPut("gold", u.get("gold")).fluentPut("token", seed.get("cameraToken"))
                        .fluentPut("cameraList", r.get("cameras")).fluentPut("prizeList", page(winners, q))
                        .fluentPut("rechargeSystemList", seed.get("recharge")).fluentPut("url", r.get("picture")));
            }
            case "getRechargeAddOrder": {
                JSONObject o = find(seed.getJSONArray("recharge").toJavaList(JSONObject.class), "rsId", q.get("rid"));
                if (o == null) return answer(0, "充值选项不存在", null);
                String sn = "R" + (100000 + store.id());
                // The prepay id is made up here from the local order number and a random nonce,
                // and nothing is sent to a payment service, whereas WeChat Pay itself issues
                // prepay ids when an order is placed with it.
                return ok("2".equals(q.getString("type"))
                        ? data().fluentPut("wechatPay", data().fluentPut("prepayId", "wx" + sn).fluentPut("nonceStr", UUID.randomUUID().toString().substring(0, 16)))
                        : data().fluentPut("alipayPay", data().fluentPut("notifyUrl", url + "api/notify")
                        .fluentPut("orderPrice", o.get("money")).fluentPut("orderSn", sn)));
            }
            case "getAddAddress":
                store.addresses.add(pick(q, "address", "addressDetail", "consignee", "isDefault", "phone")
                        .fluentPut("uaId", store.id()).fluentPut("owner", u.get("number")));
                return answer(1, "添加成功", null);
            case "getEditAddressInfo":
            case "getDelAddress": {
                JSONObject a = find(mine(store.addresses, u), "uaId", q.get("uaId"));
                if (a == null) return answer(0, "地址不存在", null);
                if (name.equals("getDelAddress")) {
                    store.addresses.remove(a);
                    return answer(1, "删除成功", null);
                }
                a.putAll(pick(q, "address", "addressDetail", "consignee", "isDefault", "phone"));
                return answer(1, "修改成功", null);
            }
            case "getAddress":
                return ok(array(mine(store.addresses, u), "uaId", "consignee", "phone", "address", "addressDetail"));
            case "getAppeal":
                if (find(mine(store.records, u), "grId", q.get("grId")) == null) return answer(0, "游戏记录不存在", null);
                store.appeals.add(pick(q, "grId", "reason", "content").fluentPut("owner", u.get("number")));
                return answer(1, "申诉已提交", null);
            case "getFeedback":
                store.feedback.add(pick(q, "content").fluentPut("owner", u.get("number")));
                return answer(1, "感谢您的反馈", null);
            case "getRemUser": {
                String code = q.getString("code");
                JSONObject by = find(store.users, "number", code);
                if (code.equals(u.get("number"))) return answer(0, "不能填写自己的邀请码", null);
                if (by == null) return answer(0, "邀请码不存在", null);
                if (u.containsKey("invitedBy")) return answer(0, "您已填写过邀请码", null);
                u.fluentPut("invitedBy", code).put("invitedAt", Store.now());
                by.put("gold", by.getIntValue("gold") + seed.getIntValue("remGold"));
                return answer(1, "填写成功", null);
            }
            case "getGameRecord":
                return ok(page(mine(store.records, u), q, "grId", "img", "name", "addTime", "status"));
            case "getMyPrizeDetail": {
                JSONObject o = find(mine(store.orders, u), "pmId", q.get("pmId"));
                if (o == null) return answer(0, "订单不存在", null);
                return ok(pick(o, "number", "status", "consignee", "phone", "addressDetail", "list"));
            }
            case "getShareUrl":
                return ok(seed.getString("shareUrl") + "?code=" + u.get("number"));
            case "getMyRemList": {
                List<JSONObject> friends = where(store.users, "invitedBy", u.get("number"));
                for (int i = 0; i < friends.size(); i++) {
                    friends.set(i, pick(friends.get(i), "header", "name").fluentPut("addTime", friends.get(i).get("invitedAt")));
                }
                return ok(data().fluentPut("list", page(friends, q)).fluentPut("remCode", u.get("number"))
                        .fluentPut("remGold", seed.get("remGold")));
            }
            case "getApplyCarryGoods": {
                JSONObject a = find(mine(store.addresses, u), "uaId", q.get("uaId"));
                if (a == null) return answer(0, "请选择收货地址", null);
                JSONArray list = new JSONArray();
                for (JSONObject p : where(mine(store.prizes, u), "mailed", false)) {
                    if (q.getJSONArray("rwIds").contains(p.get("rwId"))) {
                        p.put("mailed", true);
                        list.add(pick(p, "img", "name").fluentPut("time", p.get("addTime")));
                    }
                }
                if (list.isEmpty()) return answer(0, "请选择申请提现的娃娃", null);
                int id = store.id();
                store.orders.add(0, pick(a, "consignee", "phone").fluentPut("pmId", id).fluentPut("number", "M" + (100000 + id))
                        .fluentPut("status", 1).fluentPut("owner", u.get("number")).fluentPut("list", list)
                        .fluentPut("addressDetail", a.getString("address") + " " + a.getString("addressDetail")));
                return answer(1, "申请成功，等待发货", null);
            }
            case "getAccountList":
                return ok(page(mine(store.bills, u), q, "content", "gold", "addTime"));
            case "getMyPrizeYesMail":
                return ok(page(mine(store.orders, u), q, "number", "status", "pmId", "list"));
            case "getRechargeSystem":
                return ok(data().fluentPut("goldNum", u.get("gold")).fluentPut("list", seed.get("recharge")));
            case "gameIntroduction":
                return ok(data().fluentPut("url", seed.get("gameUrl")));
            case "getMyPrizeNoMail":
                return ok(data().fluentPut("isMail", seed.get("isMail")).fluentPut("postage", seed.get("postage"))
                        .fluentPut("prizeList", page(where(mine(store.prizes, u), "mailed", false), q, "rwId", "img", "name", "addTime")));
            default:
                return answer(0, "没有这个接口", null);
        }
    }
}
