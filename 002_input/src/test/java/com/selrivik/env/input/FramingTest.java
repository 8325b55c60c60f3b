package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FramingTest extends ProgramTestBase {

    @Test
    void commandsInOnePacketAreSplitAtEachEnd() throws Exception {
        assertEquals("hm+1+1+endhm+1+1+end", exchange(2, "hm+1+GW1+1+v1.0+xx+endhm+1+GW2+v2.0+xx+end"));
        assertEquals(2, DB.queryForObject("SELECT COUNT(*) FROM heart_info", Integer.class));
    }

    @Test
    void aCommandInPiecesIsAnsweredOnceWhole() throws Exception {
        assertEquals("hm+1+1+end", exchange(1, "hm+1+GW1+", "1+v1.0+xx+", "end"));
        assertEquals("hm+1+GW1+1+v1.0+xx+end", DB.queryForObject("SELECT original_data FROM heart_info", String.class));
    }

    @Test
    void aTextWithoutTheHmHeadIsIgnored() throws Exception {
        assertEquals("hm+1+1+end", exchange(1, "xx+1+GW1+1+v1.0+xx+end", "hm+1+GW2+1+v1.0+xx+end"));
        assertEquals("GW2", DB.queryForObject("SELECT gatway_code FROM heart_info", String.class));
    }

    @Test
    void anUnknownCommandIsAnsweredInBothVersions() throws Exception {
        assertEquals("hm+4+1+endhm+4+1+end", exchange(2, "hm+7+GW1+1+1+v1.0+xx+end", "hm+7+GW1+1+v2.0+xx+end"));
    }
}
