/*
 * Declares HTTP GET calls to the user-center service, whose base address comes from the uc.url
 * property. Feign builds the implementation, sends each parameter as a query parameter, decodes
 * the org lookups as raw JSON and decodes the user lookup as User objects.
 */
package com.branovik.base.feign;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.uc.api.impl.model.User;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <pre>
 * 描述：用户中心（UC）服务的Feign客户端，地址为配置 uc.url
 * </pre>
 */
@FeignClient(name = "uc", url = "${uc.url}")
public interface UCFeignService {

    @GetMapping("/org/getOrgUserMaster")
    ObjectNode getOrgUserMaster(@RequestParam("userId") String userId, @RequestParam("demCode") String demCode);

    @GetMapping("/org/getOrgByIdOrCode")
    ObjectNode getOrgByIdOrCode(@RequestParam("idOrCode") String idOrCode);

    @GetMapping("/org/getOrgById")
    ObjectNode getOrgById(@RequestParam("orgId") String orgId);

    /**
     * All ids travel together in the one userIds string.
     */
    @GetMapping("/user/getUserByIds")
    List<User> getUserByIds(@RequestParam("userIds") String userIds);
}
