package com.selrivik.env.input.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 网关 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/gateway")
public class GatewayController {

}
