// Plain stand-in for the claw machines' TCP game server (the back end can't be had here).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Stands in for the claw machines' TCP game server: one JSON object per line. The app sends
 * {"app":{"type":N,"equipment_id":..}}: 1 pong, 2 join, 3 start, 4 instructions{opr}, 5 leave.
 * The server sends {"code":1,"type":N,"data":..}: 1 viewer count, 2 queue, 3 result, 6 ping,
 * 7 ready; and heartbeats {"code":0,"xingtiao":..} that the app echoes. A new connection gets a
 * ping, whose answer names the room it watches.
 */
public class GameServer {
    public final int port;
    private final Store store;
    private final ServerSocket server;
    private final Timer timer = new Timer(true);
    private final List<Conn> conns = new ArrayList<>();
    private final Map<Object, Room> rooms = new HashMap<>();
    private int beats;

    /** Per room: its seed entry, who watches, who waits (the head plays), the claw. */
    private static class Room {
        JSONObject r;
        List<Conn> viewers = new ArrayList<>(), queue = new ArrayList<>();
        boolean playing;
        int x, y;
    }

    private GameServer(Store store, long heartbeatMs) throws IOException {
        this.store = store;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        port = server.getLocalPort();
        Thread t = new Thread(() -> {
            try {
                while (true) new Conn(server.accept()).start();
            } catch (IOException e) {
                // closed by stop()
            }
        });
        t.setDaemon(true);
        t.start();
        timer.schedule(new TimerTask() {
            public void run() {
                beat();
            }
        }, heartbeatMs, heartbeatMs);
    }

    /** Starts on 127.0.0.1 at a free port; heartbeats every heartbeatMs. */
    public static GameServer start(Store store, long heartbeatMs) throws IOException {
        return new GameServer(store, heartbeatMs);
    }

    public void stop() throws IOException {
        timer.cancel();
        server.close();
        synchronized (store) {
            for (Conn c : conns) c.socket.close();
        }
    }

    /** A missed echo earns a ping; then every connection gets a new heartbeat. */
    private void beat() {
        synchronized (store) {
            String id = String.valueOf(++beats);
            for (Conn c : conns) {
                if (c.beat != null) c.send(6, new JSONObject());
                c.beat = id;
                c.send(new JSONObject(true).fluentPut("code", 0).fluentPut("xingtiao", id).toJSONString());
            }
        }
    }

    private class Conn extends Thread {
        final Socket socket;
        final Writer out;
        Room room;
        JSONObject user;
        String beat;

        Conn(Socket socket) throws IOException {
            this.socket = socket;
            out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
            setDaemon(true);
        }

        void send(String line) {
            try {
                out.write(line + "\n");
                out.flush();
            } catch (IOException e) {
                // the reader sees the connection end
            }
        }

        void send(int type, JSONObject data) {
            send(new JSONObject(true).fluentPut("code", 1).fluentPut("type", type).fluentPut("data", data).toJSONString());
        }

        public void run() {
            synchronized (store) {
                conns.add(this);
                send(6, new JSONObject());
            }
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.trim().length() > 0) {
                        synchronized (store) {
                            read(this, JSON.parseObject(line));
                        }
                    }
                }
            } catch (Exception e) {
                // the connection ends
            }
            synchronized (store) {
                conns.remove(this);
                leave(this);
                if (room != null) {
                    room.viewers.remove(this);
                    count(room);
                }
            }
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private void read(Conn c, JSONObject o) {
        JSONObject a = o.getJSONObject("app");
        if (a == null) {
            if (o.getString("xingtiao").equals(c.beat)) c.beat = null;
            return;
        }
        if (c.room == null) {
            JSONObject r = Store.find(store.rooms, "equipmentId", a.get("equipment_id"));
            if (r == null) return;
            c.room = rooms.get(r.get("equipmentId"));
            if (c.room == null) {
                c.room = new Room();
                c.room.r = r;
                rooms.put(r.get("equipmentId"), c.room);
            }
            c.room.viewers.add(c);
            count(c.room);
            queue(c.room);
        }
        Room r = c.room;
        if (a.containsKey("userInfo")) c.user = a.getJSONObject("userInfo");
        switch (a.getIntValue("type")) {
            case 2:
                if (!r.queue.contains(c)) r.queue.add(c);
                queue(r);
                if (r.queue.get(0) == c && !r.playing) ready(r);
                break;
            case 3: {
                JSONObject u = Store.find(store.users, "number", c.user.get("rem_code"));
                if (r.queue.indexOf(c) == 0 && !r.playing && u != null && u.getIntValue("gold") >= r.r.getIntValue("price")) {
                    store.pay(u, r.r);
                    r.playing = true;
                    r.x = r.y = 0;
                }
                break;
            }
            case 4:
                if (r.playing && r.queue.indexOf(c) == 0) move(c, r, a.getJSONObject("instructions").getString("opr"));
                break;
            case 5:
                leave(c);
                break;
            default:
                break;
        }
    }

    /** Each arrow moves the claw one step; ST stops; CT grabs and ends the game. */
    private void move(Conn c, Room r, String opr) {
        switch (opr) {
            case "LL": r.x--; break;
            case "RR": r.x++; break;
            case "FF": r.y++; break;
            case "BB": r.y--; break;
            case "CT": {
                JSONArray p = r.r.getJSONArray("pos");
                // A win is decided here only by whether the arrow steps counted since the start
                // land exactly on the room's seed "pos", not by a physical grab.
                boolean win = r.x == p.getIntValue(0) && r.y == p.getIntValue(1);
                r.playing = false;
                c.send(3, new JSONObject().fluentPut("back_status", win ? "1" : "0"));
                store.game(Store.find(store.users, "number", c.user.get("rem_code")), r.r, win);
                break;
            }
            default:
                break;
        }
    }

    /** Leaves the queue; when the head leaves, the next in line is readied. */
    private void leave(Conn c) {
        Room r = c.room;
        int i = r == null ? -1 : r.queue.indexOf(c);
        if (i < 0) return;
        r.queue.remove(i);
        queue(r);
        if (i == 0) {
            r.playing = false;
            if (!r.queue.isEmpty()) ready(r);
        }
    }

    private void ready(Room r) {
        r.queue.get(0).send(7, new JSONObject().fluentPut("status", "ready"));
    }

    private void count(Room r) {
        for (Conn v : r.viewers) v.send(1, new JSONObject().fluentPut("count", r.viewers.size()));
    }

    private void queue(Room r) {
        JSONArray list = new JSONArray();
        for (Conn q : r.queue) list.add(q.user);
        for (Conn v : r.viewers) v.send(2, new JSONObject().fluentPut("userList", list));
    }
}
