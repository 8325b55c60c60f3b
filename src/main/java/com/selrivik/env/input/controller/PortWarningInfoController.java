package com.selrivik.env.input.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 端口预警数据 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/port-warning-info")
public class PortWarningInfoController {

}
