package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.ClientEndpointConfig;
import javax.websocket.ContainerProvider;
import javax.websocket.Endpoint;
import javax.websocket.EndpointConfig;
import javax.websocket.MessageHandler;
import javax.websocket.Session;

import org.junit.jupiter.api.Test;

class WorkerWebSocketTest extends ProgramTestBase {

    private static Session connect(int farmId, BlockingQueue<String> received) throws Exception {
        return ContainerProvider.getWebSocketContainer().connectToServer(new Endpoint() {
            @Override
            public void onOpen(Session session, EndpointConfig config) {
                session.addMessageHandler(String.class, (MessageHandler.Whole<String>) received::add);
            }
        }, ClientEndpointConfig.Builder.create().build(), URI.create("ws://127.0.0.1:" + HTTP_PORT + "/smart/" + farmId));
    }

    @Test
    void workersOfTheFarmReceiveItsWarnings() throws Exception {
        seedFarm();
        BlockingQueue<String> farm5 = new LinkedBlockingQueue<>();
        BlockingQueue<String> farm6 = new LinkedBlockingQueue<>();
        try (Session worker5 = connect(5, farm5); Session worker6 = connect(6, farm6)) {
            exchange(1, "hm+2+GW1+1+1+2200+15+350+3+100,20,110+0,0,1+v1.0+xx+end");

            assertEquals("一号楼3栏 漏电预警", farm5.poll(10, TimeUnit.SECONDS));
            assertEquals(null, farm6.poll(1, TimeUnit.SECONDS));
        }
    }
}
