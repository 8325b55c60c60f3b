/*
 * Checks the uploads to the monitoring platform. Each test requests a /test endpoint and reads the
 * recorded posts right after it returns, so the upload must finish within that request. The seed
 * adds gateway GW2 without a location, so each test also shows how an unplaced gateway is treated.
 */
package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UploadTest extends ProgramTestBase {

    @BeforeEach
    void seed() {
        seedFarm();
        DB.update("INSERT INTO gateway(device_code, location_id) VALUES ('GW2', NULL)");
    }

    @Test
    void gatewayInfoIsPostedForLocatedGatewaysWithTheirCoordinates() throws Exception {
        get("/test/test");

        // Only GW1 is posted; GW2, with a NULL location_id, is left out. Coordinates are sent as
        // strings.
        List<String> posts = requestsTo("/airswitch/message/elec/gateway/info/import");
        assertEquals(1, posts.size());
        assertTrue(posts.get(0).contains("\"gateway_id\":\"GW1\"") && posts.get(0).contains("\"longitude\":\"113.1\"")
                && posts.get(0).contains("\"latitude\":\"23.2\""), posts.get(0));
    }

    @Test
    void heartbeatsOfTheLastMinuteArePosted() throws Exception {
        // This heartbeat is five minutes old, outside the one-minute window, so it must not be
        // posted.
        DB.update("INSERT INTO heart_info(create_time, terminal_code, gatway_code) VALUES (NOW() - INTERVAL 5 MINUTE, 'GW12', 'GW1')");
        exchange(2, "hm+1+GW1+1+v1.0+xx+end", "hm+1+GW2+1+v1.0+xx+end");

        get("/test/test1");

        List<String> posts = requestsTo("/airswitch/message/elec/track/import");
        assertEquals(1, posts.size());
        // Terminal GW11 comes from the fresh GW1 heartbeat; the GW2 heartbeat yields no post.
        assertTrue(posts.get(0).contains("\"device_id\":\"GW1\"") && posts.get(0).contains("\"data\":[{\"device_id\":\"GW11\",\"np\":1}]"), posts.get(0));
    }

    @Test
    void readingsOfTheLastMinuteArePosted() throws Exception {
        DB.update("INSERT INTO env_data(terminal_port_code, gatway_code, voltage, create_time) VALUES ('GW112', 'GW1', '1.0', NOW() - INTERVAL 5 MINUTE)");
        exchange(1, "hm+2+GW1+1+1+2200+15+350+3+100,20,110+0,0,0+v1.0+xx+end");

        get("/test/test2");

        List<String> posts = requestsTo("/airswitch/message/elec/data/import");
        assertEquals(1, posts.size());
        // Values are scaled as stored (2200 gives volt_a 220.0), and the match depends on this
        // exact key order and spacing. The five-minute-old GW112 row is left out.
        assertTrue(posts.get(0).contains("\"device_id\":\"GW1\"") && posts.get(0).contains("\"data\":[{\"curr_a\":\"1.5\",\"device_id\":\"GW111\","
                + "\"leakage\":\"0.3\",\"power_a\":\"100\",\"temp_a\":\"35.0\",\"volt_a\":\"220.0\"}]"), posts.get(0));
    }
}
