/*
 * Starts the Spring Boot context, with mapper interfaces scanned from the mapper package and
 * scheduling enabled, then takes the EnvInputServer bean from that context and runs it on the main
 * thread.
 */
package com.selrivik.env.input;

import com.selrivik.env.input.server.EnvInputServer;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;
import org.springframework.scheduling.annotation.EnableScheduling;

@SpringBootApplication
@MapperScan(basePackages = "com.selrivik.env.input.mapper")
@EnableScheduling
public class SelrivikEnvInputApplication {
    public static void main(String[] args) throws InterruptedException {
        ApplicationContext applicationContext =  SpringApplication.run(SelrivikEnvInputApplication.class, args);
        EnvInputServer envInputServer = applicationContext.getBean(EnvInputServer.class);
        // Called only after SpringApplication.run has returned, so every bean the server needs
        // already exists.
        envInputServer.run();
    }
}
