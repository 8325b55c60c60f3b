/*
 * Feeds sensor-data lines into the program and checks what each leaves behind: the stored reading,
 * the updated port, warning rows, template messages and platform alarms. The expected rows show
 * the seeded port GW111 in farm 5, location 11, named 一号楼3栏. Flags are positional: high
 * temperature, charging and leakage give warning_type 1, 2 and 3.
 */
package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SensorDataTest extends ProgramTestBase {

    @BeforeEach
    void seed() {
        seedFarm();
    }

    /**
     * Joins each warning row into one string, in insertion order by id, so the whole list is
     * compared at once.
     */
    private static List<String> warnings() {
        return DB.queryForList("SELECT CONCAT_WS(' ', terminal_port_code, farm_id, location_id, warning_type, content) FROM port_warning_info ORDER BY id", String.class);
    }

    @Test
    void v1DataIsStoredAndEachFlagRaisesItsWarning() throws Exception {
        // Scaled fields are stored divided by ten: 2205 becomes voltage 220.5, 15 current 1.5, 350
        // temperature 35.0 and 3 leakage 0.3, while the three powers are kept as sent. GW1 plus
        // the index fields 1 and 1 give terminal GW11 and port GW111.
        assertEquals("hm+2+1+end", exchange(1, "hm+2+GW1+1+1+2205+15+350+3+100,20,110+1,1,1+v1.0+xx+end"));

        Map<String, Object> data = DB.queryForMap("SELECT * FROM env_data");
        assertEquals("GW111 GW11 GW1 220.5 1.5 35.0 0.3 100 20 110 1 1 1", String.join(" ", data.get("terminal_port_code").toString(),
                data.get("terminal_code").toString(), data.get("gatway_code").toString(), data.get("voltage").toString(),
                data.get("electric_current").toString(), data.get("temp").toString(), data.get("leakage_value").toString(),
                data.get("active_power").toString(), data.get("reactive_power").toString(), data.get("apparent_power").toString(),
                data.get("height_temp_warning").toString(), data.get("charging_warning").toString(), data.get("leakage_warning").toString()));
        // The matching terminal_port row takes the latest values, the flags and status 1.
        assertEquals("220.5 35.0 100 1 1 1 1", DB.queryForObject("SELECT CONCAT_WS(' ', voltage, temp, active_power, height_temp_warning, "
                + "charging_warning, leakage_warning, status) FROM terminal_port WHERE device_code = 'GW111'", String.class));
        assertEquals(List.of("GW111 5 11 1 一号楼3栏 高温预警", "GW111 5 11 2 一号楼3栏 充电预警", "GW111 5 11 3 一号楼3栏 漏电预警"), warnings());

        // the first warning reaches the subscribed account of the farm through both accounts, then it is unsubscribed
        List<String> sent = requestsTo("/cgi-bin/message/template/send");
        assertEquals(2, sent.size());
        for (String message : sent) {
            assertTrue(message.contains("\"touser\":\"open-5\"") && message.contains("高温预警") && message.contains("一号楼") && message.contains("\"3栏\""), message);
        }
        assertEquals("0 1", String.join(" ", DB.queryForList("SELECT subscribe FROM sys_account_multilevel ORDER BY id", String.class)));

        // Alarm codes differ from warning_type: high temperature is error_code 2 with the
        // temperature, charging is 12, and leakage is 1 with the leakage value.
        List<String> alarms = requestsTo("/airswitch/message/elec/alarm/import");
        assertEquals(3, alarms.size());
        assertTrue(alarms.get(0).contains("\"device_id\":\"GW1\"") && alarms.get(0).contains("\"error_code\":2,\"error_value\":\"35.0\""), alarms.get(0));
        assertTrue(alarms.get(1).contains("\"error_code\":12"), alarms.get(1));
        assertTrue(alarms.get(2).contains("\"error_code\":1,\"error_value\":\"0.3\""), alarms.get(2));
    }

    @Test
    void v2DataWithBothFlagsStoresAndSendsTwoWarnings() throws Exception {
        // The v2 line has one index field and two flags; it still maps to port GW111, and the
        // flags set high temperature and leakage, leaving charging 0.
        assertEquals("hm+2+1+end", exchange(1, "hm+2+GW1+1+2200+15+350+3+100,20,110+1,1+v2.0+xx+end"));

        assertEquals("GW111 1 0 1", DB.queryForObject("SELECT CONCAT_WS(' ', terminal_port_code, height_temp_warning, charging_warning, leakage_warning) FROM env_data", String.class));
        assertEquals(List.of("GW111 5 11 1 一号楼3栏 高温预警", "GW111 5 11 3 一号楼3栏 漏电预警"), warnings());
        // Two template sends again, although two warnings are raised.
        assertEquals(2, requestsTo("/cgi-bin/message/template/send").size());
        List<String> alarms = requestsTo("/airswitch/message/elec/alarm/import");
        assertEquals(2, alarms.size());
        assertTrue(alarms.get(0).contains("\"error_code\":2") && alarms.get(1).contains("\"error_code\":1"), alarms.toString());
    }

    @Test
    void dataWithoutFlagsRaisesNothing() throws Exception {
        assertEquals("hm+2+1+end", exchange(1, "hm+2+GW1+1+1+2200+15+350+3+100,20,110+0,0,0+v1.0+xx+end"));

        // Without flags the port is still updated and set to status 1.
        assertEquals("220.0 0 1", DB.queryForObject("SELECT CONCAT_WS(' ', voltage, height_temp_warning, status) FROM terminal_port", String.class));
        assertEquals(List.of(), warnings());
        assertEquals(List.of(), REQUESTS);
        // Both subscriptions stay 1 when nothing is raised, unlike the 0 1 after a warning.
        assertEquals("1 1", String.join(" ", DB.queryForList("SELECT subscribe FROM sys_account_multilevel ORDER BY id", String.class)));
    }

    @Test
    void dataOfAnUnknownPortIsOnlyStored() throws Exception {
        // GW9 has no seeded port; the code GW911 exists only on the stored reading.
        assertEquals("hm+2+1+end", exchange(1, "hm+2+GW9+1+2200+15+350+3+100,20,110+1,1+v2.0+xx+end"));

        assertEquals("GW911", DB.queryForObject("SELECT terminal_port_code FROM env_data", String.class));
        // The seeded port keeps a null voltage, and despite both flags no warning or request
        // follows.
        assertEquals(null, DB.queryForObject("SELECT voltage FROM terminal_port", String.class));
        assertEquals(List.of(), warnings());
        assertEquals(List.of(), REQUESTS);
    }
}
