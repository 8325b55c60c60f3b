/*
 * Service contract for port warning records, limited to inherited MyBatis-Plus CRUD operations.
 */
package com.selrivik.env.input.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selrivik.env.input.entity.PortWarningInfo;

public interface IPortWarningInfoService extends IService<PortWarningInfo> {

}
