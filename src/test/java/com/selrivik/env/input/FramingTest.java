/*
 * Checks how the TCP server cuts a byte stream into commands. Each test writes pieces on one
 * connection through exchange and compares the joined answers. It then reads heart_info to see
 * which commands were stored. A command ends at each "end", and a piece without it waits for the
 * rest. A text without the "hm" head is dropped, and every buffer the handler reads must be
 * released.
 */
package com.selrivik.env.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.selrivik.env.input.server.EnvInputServerHandler;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class FramingTest extends ProgramTestBase {

    @Test
    void commandsInOnePacketAreSplitAtEachEnd() throws Exception {
        // Two heartbeats in one write get two answers and two rows, even though the second has no
        // field between GW2 and the version.
        assertEquals("hm+1+1+endhm+1+1+end", exchange(2, "hm+1+GW1+1+v1.0+xx+endhm+1+GW2+v2.0+xx+end"));
        assertEquals(2, DB.queryForObject("SELECT COUNT(*) FROM heart_info", Integer.class));
    }

    @Test
    void aCommandInPiecesIsAnsweredOnceWhole() throws Exception {
        // Three writes 300 ms apart form one command, which is answered once and stored as one
        // joined text.
        assertEquals("hm+1+1+end", exchange(1, "hm+1+GW1+", "1+v1.0+xx+", "end"));
        assertEquals("hm+1+GW1+1+v1.0+xx+end", DB.queryForObject("SELECT original_data FROM heart_info", String.class));
    }

    @Test
    void theStartOfTheNextCommandWaitsForItsRest() throws Exception {
        // The second command's head rides in the first write, and ordering by id shows both texts
        // rebuilt whole.
        assertEquals("hm+1+1+endhm+1+1+end", exchange(2, "hm+1+GW1+1+v1.0+xx+endhm+1+GW2+", "1+v1.0+xx+end"));
        assertEquals(List.of("hm+1+GW1+1+v1.0+xx+end", "hm+1+GW2+1+v1.0+xx+end"),
                DB.queryForList("SELECT original_data FROM heart_info ORDER BY id", String.class));
    }

    @Test
    void eachReadBufferIsReleased() {
        ByteBuf piece = Unpooled.copiedBuffer("hm+1+GW1+", StandardCharsets.UTF_8);
        // EmbeddedChannel runs the handler without a socket, so the test can check that a piece
        // with no "end" is still released, taking refCnt from 1 to 0.
        new EmbeddedChannel(new EnvInputServerHandler()).writeInbound(piece);
        assertEquals(0, piece.refCnt());
    }

    @Test
    void aTextWithoutTheHmHeadIsIgnored() throws Exception {
        assertEquals("hm+1+1+end", exchange(1, "xx+1+GW1+1+v1.0+xx+end", "hm+1+GW2+1+v1.0+xx+end"));
        assertEquals("GW2", DB.queryForObject("SELECT gatway_code FROM heart_info", String.class));
    }

    @Test
    void anUnknownCommandIsAnsweredInBothVersions() throws Exception {
        // Command 7 gets the same hm+4+1+end answer as the barrier under both versions.
        assertEquals("hm+4+1+endhm+4+1+end", exchange(2, "hm+7+GW1+1+1+v1.0+xx+end", "hm+7+GW1+1+v2.0+xx+end"));
    }
}
