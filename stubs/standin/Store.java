// Plain stand-in for the game back end's data, shared by the two stand-in servers.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stands in for the game back end's data: the seed file (property "zhuake.seed", default
 * stubs/standin/seed.json, where "{api}" becomes the API stand-in's URL) and the in-memory state
 * both stand-in servers share. Callers lock on the store.
 */
public class Store {
    public final JSONObject seed;
    public final List<JSONObject> users = new ArrayList<>(), addresses = new ArrayList<>(),
            prizes = new ArrayList<>(), orders = new ArrayList<>(), records = new ArrayList<>(),
            bills = new ArrayList<>(), feedback = new ArrayList<>(), appeals = new ArrayList<>(), rooms;
    private int ids;

    Store(String apiUrl) throws IOException {
        byte[] b = Files.readAllBytes(Paths.get(System.getProperty("zhuake.seed", "stubs/standin/seed.json")));
        seed = JSON.parseObject(new String(b, "UTF-8").replace("{api}", apiUrl));
        rooms = seed.getJSONArray("rooms").toJavaList(JSONObject.class);
    }

    /** The entries of l whose key reads as v. */
    public static List<JSONObject> where(List<JSONObject> l, String key, Object v) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : l) {
            if (String.valueOf(o.get(key)).equals(String.valueOf(v))) r.add(o);
        }
        return r;
    }

    public static JSONObject find(List<JSONObject> l, String key, Object v) {
        List<JSONObject> r = where(l, key, v);
        return r.isEmpty() ? null : r.get(0);
    }

    static List<JSONObject> mine(List<JSONObject> l, JSONObject user) {
        return where(l, "owner", user.get("number"));
    }

    static JSONObject pick(JSONObject o, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) r.put(k, o.get(k));
        return r;
    }

    int id() {
        return ++ids;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    JSONObject owned(JSONObject user) {
        return new JSONObject(true).fluentPut("owner", user.get("number")).fluentPut("addTime", now());
    }

    /** A game started in room r: its price leaves the user's gold as a bill. */
    void pay(JSONObject user, JSONObject r) {
        int price = r.getIntValue("price");
        user.put("gold", user.getIntValue("gold") - price);
        bills.add(0, owned(user).fluentPut("content", "游戏消费-" + r.getString("roomName")).fluentPut("gold", -price));
    }

    /** A game ended in room r: a game record, and on a win the room's prize. */
    void game(JSONObject user, JSONObject r, boolean win) {
        JSONObject p = r.getJSONObject("prize");
        records.add(0, owned(user).fluentPut("grId", id()).fluentPut("roomId", r.get("roomId"))
                .fluentPut("img", p.get("img")).fluentPut("name", p.get("name")).fluentPut("status", win ? "1" : "0"));
        if (win) {
            prizes.add(0, owned(user).fluentPut("rwId", id()).fluentPut("img", p.get("img"))
                    .fluentPut("name", p.get("name")).fluentPut("mailed", false));
        }
    }

    static JSONArray array(List<JSONObject> l, String... keys) {
        JSONArray a = new JSONArray();
        for (JSONObject o : l) a.add(keys.length == 0 ? o : pick(o, keys));
        return a;
    }
}
