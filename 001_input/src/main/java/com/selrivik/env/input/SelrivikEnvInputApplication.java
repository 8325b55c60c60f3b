package com.selrivik.env.input;

import com.selrivik.env.input.server.EnvInputServer;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;

@SpringBootApplication
public class SelrivikEnvInputApplication {

	public static void main(String[] args) throws InterruptedException {
		ApplicationContext applicationContext = SpringApplication.run(SelrivikEnvInputApplication.class, args);
		EnvInputServer envInputServer = applicationContext.getBean(EnvInputServer.class);
		envInputServer.run();
	}
}
