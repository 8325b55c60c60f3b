/*
 * Checks that heartbeats mark the named gateway, one of its terminals and that terminal's ports
 * online. Each heartbeat is also stored in heart_info.
 */
package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HeartbeatTest extends ProgramTestBase {

    @Test
    void heartbeatsMarkGatewayTerminalAndPortsOnlineAndAreStored() throws Exception {
        DB.update("INSERT INTO gateway(device_code) VALUES ('GW7'), ('GW8')");
        DB.update("INSERT INTO terminal(device_code) VALUES ('GW72'), ('GW81'), ('GW73')");
        DB.update("INSERT INTO terminal_port(device_code) VALUES ('GW721'), ('GW722'), ('GW811'), ('GW731')");

        // The v1.0 heartbeat carries terminal 2, so GW72 goes online. The v2.0 one has no terminal
        // field, and the assertions show GW81 chosen.
        assertEquals("hm+1+1+endhm+1+1+end", exchange(2, "hm+1+GW7+2+v1.0+xx+end", "hm+1+GW8+v2.0+xx+end"));

        assertEquals(2, DB.queryForObject("SELECT COUNT(*) FROM gateway WHERE status = 1", Integer.class));
        // GW73 and its port GW731 got no heartbeat naming them, so they stay out of both online
        // lists.
        assertEquals("GW72,GW81", String.join(",", DB.queryForList("SELECT device_code FROM terminal WHERE status = 1 ORDER BY device_code", String.class)));
        assertEquals("GW721,GW722,GW811", String.join(",", DB.queryForList("SELECT device_code FROM terminal_port WHERE status = 1 ORDER BY device_code", String.class)));
        // Each row holds terminal, gateway and raw text, in arrival order.
        assertEquals("GW72 GW7 hm+1+GW7+2+v1.0+xx+end|GW81 GW8 hm+1+GW8+v2.0+xx+end", String.join("|", DB.queryForList(
                "SELECT CONCAT_WS(' ', terminal_code, gatway_code, original_data) FROM heart_info ORDER BY id", String.class)));
    }
}
