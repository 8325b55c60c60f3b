/*
 * Serves WebSocket clients at /smart/{farmId}. Each opened session is added to WebsocketWorkerUtil
 * under its farm id, and that farm's closed sessions are pruned when one closes. Incoming text is
 * only logged, and an error closes the session.
 */
package com.selrivik.env.input.ws;

import java.io.IOException;

import javax.websocket.OnClose;
import javax.websocket.OnError;
import javax.websocket.OnMessage;
import javax.websocket.OnOpen;
import javax.websocket.Session;
import javax.websocket.server.PathParam;
import javax.websocket.server.ServerEndpoint;

import org.springframework.stereotype.Component;
import org.springframework.web.socket.handler.TextWebSocketHandler;

@Component
@ServerEndpoint("/smart/{farmId}")
public class  WorkerController extends TextWebSocketHandler {

    @OnOpen
    public void onOpen(@PathParam("farmId") Integer farmId, Session session) {

        WebsocketWorkerUtil.addSession(farmId, session);
    }

    @OnClose
    public void onClose(@PathParam("farmId") Integer farmId, Session session) {
        WebsocketWorkerUtil.removeSession(farmId);
    }

    @OnMessage
    public void onMessage(@PathParam("farmId") Integer farmId, Session session, String message) {
        // Prefixes the farm id, so farm 7 sending hi logs [7]:hi; no reply is sent.
        String msg = "[" + farmId + "]:" + message;
        System.out.println("接收到信息：" + msg);
    }

    private void keepAlive(Session session) {
    }

    //发生错误时调用
    @OnError
    public void onError(Session session, Throwable error) {
        try {
            // Closing here leaves the session in the registry until a later prune or broadcast
            // finds it closed.
            session.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        error.printStackTrace();
    }

}
