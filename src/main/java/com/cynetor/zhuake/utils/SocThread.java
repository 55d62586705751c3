package com.cynetor.zhuake.utils;

import android.content.Context;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * TCP link to the game server, one JSON text per line. Each line read goes to the inbound Handler
 * as Message.obj. Connecting, writing and closing run in order on one sender thread.
 */
public class SocThread extends Thread {

    private Handler inbound;
    private ExecutorService sender = Executors.newSingleThreadExecutor();
    private Future<Socket> socket = sender.submit(new Callable<Socket>() {
        @Override
        public Socket call() throws Exception {
            return new Socket(Constants.gameHost, Constants.gamePort);
        }
    });

    /** The send Handler has no handleMessage, so nothing is sent to it. */
    public SocThread(Handler inbound, Handler send, Context context) {
        this.inbound = inbound;
    }

    @Override
    public void run() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.get().getInputStream(), "UTF-8"));
            String line;
            while ((line = in.readLine()) != null) {
                inbound.obtainMessage(0, line).sendToTarget();
            }
        } catch (Exception e) {
            L.e("TCP连接结束:" + e);
        }
    }

    /** Queues the text plus a line end; ignored once closed. */
    public void sendText(final String text) {
        if (sender.isShutdown()) return;
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    socket.get().getOutputStream().write((text + "\n").getBytes("UTF-8"));
                } catch (Exception e) {
                    L.e("TCP发送失败:" + e);
                }
            }
        });
    }

    /** Closes the socket after the queued texts, which ends the read loop. */
    public void close() {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    socket.get().close();
                } catch (Exception e) {
                    L.e("TCP关闭:" + e);
                }
            }
        });
        sender.shutdown();
    }
}
