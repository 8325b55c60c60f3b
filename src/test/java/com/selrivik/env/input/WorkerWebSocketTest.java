/*
 * Checks that warnings are pushed as text over WebSocket to clients at /smart/{farmId}, and only
 * to clients of the port's farm. Each client puts what it receives into a queue, so the test can
 * wait for a message with a time limit. The second test opens a hundred clients at once to check
 * that concurrent connections to one farm are all served.
 */
package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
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

    /**
     * Opens a client session for the farm whose handler adds each whole text message to the queue.
     * The caller owns the returned session and must close it.
     */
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

            // Flags 0,0,1 raise only the leakage warning, and farm 5 gets exactly its content.
            assertEquals("一号楼3栏 漏电预警", farm5.poll(10, TimeUnit.SECONDS));
            // Farm 6 has no such port. An absence can only be checked over a bounded wait, here
            // one second.
            assertEquals(null, farm6.poll(1, TimeUnit.SECONDS));
        }
    }

    @Test
    void workersConnectingTogetherAllReceiveWarnings() throws Exception {
        seedFarm();
        // All ports now belong to farm 7, so the warning is for the hundred clients below.
        DB.update("UPDATE terminal_port SET farm_id = 7");
        DB.update("INSERT INTO base_farm(id) VALUES (7)");
        List<BlockingQueue<String>> queues = new ArrayList<>();
        List<Future<Session>> workers = new ArrayList<>();
        // One thread per client, so all hundred connects run at the same time.
        ExecutorService connecting = Executors.newFixedThreadPool(100);
        for (int i = 0; i < 100; i++) {
            BlockingQueue<String> received = new LinkedBlockingQueue<>();
            queues.add(received);
            workers.add(connecting.submit(() -> connect(7, received)));
        }
        // Every connect must finish before the data is sent. Otherwise a late client could miss
        // the warning and fail its poll.
        for (Future<Session> worker : workers) {
            worker.get(10, TimeUnit.SECONDS);
        }
        exchange(1, "hm+2+GW1+1+1+2200+15+350+3+100,20,110+0,0,1+v1.0+xx+end");

        for (BlockingQueue<String> received : queues) {
            assertEquals("一号楼3栏 漏电预警", received.poll(10, TimeUnit.SECONDS));
        }
        for (Future<Session> worker : workers) {
            worker.get().close();
        }
        connecting.shutdown();
    }
}
