/*
 * Registers a ServerEndpointExporter bean so that classes annotated as standard WebSocket server
 * endpoints are registered with the embedded container at startup.
 */
package com.selrivik.env.input.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

@Configuration
public class WebSocketConfiguration {
    @Bean
    public ServerEndpointExporter serverEndpointExporter() {
        return new ServerEndpointExporter();
    }
}
