/*
 * Checks start-up: ten tables exist, GET /test/test answers an empty body, and a type 1 message is
 * answered hm+1+1+end.
 */
package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class StartTest extends ProgramTestBase {

    @Test
    void mainCreatesTheSchemaAndServesHttpAndTcp() throws Exception {
        assertEquals(10, DB.queryForList("SHOW TABLES", String.class).size());
        assertEquals("", get("/test/test"));
        assertEquals("hm+1+1+end", exchange(1, "hm+1+GW1+1+v1.0+xx+end"));
    }
}
