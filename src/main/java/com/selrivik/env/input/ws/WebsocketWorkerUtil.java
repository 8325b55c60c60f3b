/*
 * Keeps the WebSocket sessions of each farm id so that warnings can be pushed to every client of
 * that farm. addSession registers a session, and removeSession prunes closed ones.
 * sendWarningMessage broadcasts and drops sessions that are closed or fail to send. The per-farm
 * lists are plain ArrayLists, so every method that walks or changes them locks on SESSIONS.
 */
package com.selrivik.env.input.ws;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.websocket.RemoteEndpoint;
import javax.websocket.Session;

/**
 * websocket管理类
 */
public class WebsocketWorkerUtil {

    private static final Map<Integer, List<Session>> SESSIONS = new ConcurrentHashMap<>();

    public static void addSession(Integer farmId, Session session) {
        synchronized (SESSIONS) {
            List<Session> sessions = SESSIONS.get(farmId);
            if (sessions == null) {
                sessions = new ArrayList<>();
            }
            sessions.add(session);
            // putIfAbsent only stores a newly created list; an existing list was already extended
            // in place above.
            SESSIONS.putIfAbsent(farmId, sessions);
        }
    }

    /**
     * Does not remove one particular session: it scans the farm's list and drops each session that
     * reports closed or throws while being checked.
     */
    public static void removeSession(Integer farmId) {
        synchronized (SESSIONS) {
            List<Session> sessions = SESSIONS.get(farmId);
            if (sessions == null) {
                return;
            }
            List<Integer> needDeleteIndex = new ArrayList<>();
            for (int i = 0; i < sessions.size(); i++) {
                Session session = sessions.get(i);
                try {
                    if (!session.isOpen()) {
                        needDeleteIndex.add(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    needDeleteIndex.add(i);
                }
            }
            // 从后往前删除，避免下标偏移
            for (int j = needDeleteIndex.size() - 1; j >= 0; j--) {
                // The int cast selects remove(int index); passing the Integer would call
                // remove(Object) and match nothing. With indices [1, 3], index 3 goes first, so
                // index 1 still points at the right session.
                sessions.remove((int) needDeleteIndex.get(j));
            }

        }
    }

    public static void sendMessage(Session session, String msg) {
        if (session == null) {
            return;
        }
        // Sends outside the SESSIONS lock without waiting for completion; the returned Future is
        // ignored, so failures are not seen here.
        RemoteEndpoint.Async async = session.getAsyncRemote();
        async.sendText(msg);
    }

    /**
     * 对worker发送消息
     * @param farmId
     * @param msg
     */
    public synchronized static void sendWarningMessage(Integer farmId, String msg) {
        synchronized (SESSIONS) {
            List<Session> sessions = SESSIONS.get(farmId);
            if (sessions == null) {
                return;
            }
            List<Integer> needDeleteIndex = new ArrayList<>();
            for (int i = 0; i < sessions.size(); i++) {
                Session session = sessions.get(i);
                try {
                    if (session.isOpen()) {
                        // Blocking send made while the lock is held, so one slow client delays the
                        // rest of the farm. Any exception marks the session for removal.
                        session.getBasicRemote().sendText(msg);
                    } else {
                        needDeleteIndex.add(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    needDeleteIndex.add(i);
                }
            }
            // 从后往前删除，避免下标偏移
            for (int j = needDeleteIndex.size() - 1; j >= 0; j--) {
                sessions.remove((int) needDeleteIndex.get(j));
            }
        }
    }
}
