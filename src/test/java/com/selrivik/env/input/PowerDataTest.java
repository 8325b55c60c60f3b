/*
 * Checks power commands 3, 4 and 5 against the farm seeded before each test. Under v1.0 the three
 * are merged into one port_change_data row whatever their order. Under v2.0 a spiking current sets
 * the port's charging flag and stores a warning. It also posts WeChat template messages and a
 * platform alarm to the recorder. A flat current clears the flag and sends nothing. The last test
 * calls HTTP check endpoints and reads the result they leave in temp_output.txt.
 */
package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PowerDataTest extends ProgramTestBase {
    /** BaseFarmController's first sample: power values, then a flat current */
    private static final String FLAT_POWER = "2,0,222";
    /**
     * Index 40 is -5, which is exactly what the cycle gives there, so the series is the plain
     * repeating cycle.
     */
    private static final String FLAT_CURRENT = samples(-5);
    /** its second sample's power values, and a current that jumps */
    private static final String JUMP_POWER = "110,22,178";
    /**
     * Index 40 becomes -479 amid values of -4 to -6, a lone spike.
     */
    private static final String JUMP_CURRENT = samples(-479);

    private static String samples(int peak) {
        StringBuilder sb = new StringBuilder();
        // Builds 128 comma-separated values where value i is -4 - i % 3, cycling -4, -5, -6. For
        // example i=0 gives -4 and i=2 gives -6. Only index 40 is replaced by peak.
        for (int i = 0; i < 128; i++) {
            sb.append(i == 0 ? "" : ",").append(i == 40 ? peak : -4 - i % 3);
        }
        return sb.toString();
    }

    @BeforeEach
    void seed() {
        // Provides gateway GW1, terminal GW11 and port GW111 in pen 11 of farm 5, plus subscribed
        // accounts of farms 5 and 6.
        seedFarm();
    }

    @Test
    void v1PowerAndCurrentsInAnyOrderMakeOneRow() throws Exception {
        // The order is flat current, then powers, then jumping current, and each command is
        // answered under its own number.
        assertEquals("hm+5+1+endhm+3+1+endhm+4+1+end", exchange(3, "hm+5+GW1+1+1+88+" + FLAT_CURRENT + "+v1.0+xx+end",
                "hm+3+GW1+1+1+88+" + JUMP_POWER + "+" + FLAT_POWER + "+v1.0+xx+end", "hm+4+GW1+1+1+88+" + JUMP_CURRENT + "+v1.0+xx+end"));

        // The two "= ?" columns give 1 when the stored currents equal the bound texts, so the
        // 128-value strings need not be printed.
        List<String> rows = DB.queryForList("SELECT CONCAT_WS(' ', terminal_port_code, terminal_code, gatway_code, num, active_power, reactive_power, apparent_power, "
                + "before_active_power, before_reactive_power, before_apparent_power, electric_current = ?, before_electric_current = ?) FROM port_change_data",
                String.class, JUMP_CURRENT, FLAT_CURRENT);
        // The first power triple of command 3 lands in the plain columns and the second in the
        // before_ columns. Command 4's current is electric_current and command 5's is
        // before_electric_current.
        assertEquals(List.of("GW111 GW11 GW1 88 110 22 178 2 0 222 1 1"), rows);
    }

    @Test
    void v2JumpingCurrentIsAChargingWarning() throws Exception {
        assertEquals("hm+3+1+endhm+4+1+endhm+5+1+end", exchange(3, "hm+3+GW1+1+7+" + JUMP_POWER + "+" + FLAT_POWER + "+v2.0+xx+end",
                "hm+4+GW1+1+7+" + JUMP_CURRENT + "+v2.0+xx+end", "hm+5+GW1+1+7+" + FLAT_CURRENT + "+v2.0+xx+end"));

        assertEquals(1, DB.queryForObject("SELECT charging_warning FROM terminal_port", Integer.class));
        // The warning takes farm 5 and location 11 from the port, warning type 2, and content made
        // of the pen name plus 充电预警.
        assertEquals("GW111 5 11 2 一号楼3栏 充电预警", DB.queryForObject(
                "SELECT CONCAT_WS(' ', terminal_port_code, farm_id, location_id, warning_type, content) FROM port_warning_info", String.class));
        List<String> sent = requestsTo("/cgi-bin/message/template/send");
        assertEquals(2, sent.size());
        assertTrue(sent.get(0).contains("充电预警"), sent.get(0));
        List<String> alarms = requestsTo("/airswitch/message/elec/alarm/import");
        assertEquals(1, alarms.size());
        // The platform alarm names gateway GW1 and carries error_code 12.
        assertTrue(alarms.get(0).contains("\"device_id\":\"GW1\"") && alarms.get(0).contains("\"error_code\":12"), alarms.get(0));
    }

    @Test
    void v2FlatCurrentIsNotCharging() throws Exception {
        // Presets the flag to 1 so the reset to 0 is visible.
        DB.update("UPDATE terminal_port SET charging_warning = 1");

        // Here command 5 is answered hm+5+0+end, where the spiking case got hm+5+1+end.
        assertEquals("hm+3+1+endhm+4+1+endhm+5+0+end", exchange(3, "hm+3+GW1+1+8+" + FLAT_POWER + "+" + FLAT_POWER + "+v2.0+xx+end",
                "hm+4+GW1+1+8+" + FLAT_CURRENT + "+v2.0+xx+end", "hm+5+GW1+1+8+" + FLAT_CURRENT + "+v2.0+xx+end"));

        assertEquals(0, DB.queryForObject("SELECT charging_warning FROM terminal_port", Integer.class));
        assertEquals(0, DB.queryForObject("SELECT COUNT(*) FROM port_warning_info", Integer.class));
        assertEquals(List.of(), REQUESTS);
    }

    @Test
    void detectorChecksRunTheLibraryAndThePredictorOnTheSamples() throws Exception {
        assertEquals("成功", get("/baseFarm/test"));
        assertEquals("成功", get("/baseFarm/test1"));
        // test1 leaves 1 in temp_output.txt, read from the working directory, and test5 later
        // leaves 0.
        assertEquals("1", Files.readString(Path.of("temp_output.txt")).trim());
        assertEquals("成功", get("/baseFarm/test5"));
        assertEquals("0", Files.readString(Path.of("temp_output.txt")).trim());
    }
}
