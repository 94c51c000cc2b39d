/*
 * Resolves the 分管领导 users for an organisation and hands them back as BPM user identities. Leaders
 * are the WFgld rows whose REF_ID_ equals the organisation id; their user ids are loaded through
 * IUserService, and only users with an empty status or a status of 1 become identities.
 * getLastNodeUserLeader starts from the current user's organisation in the "xzwd" dimension and
 * climbs to parent organisations until some level has leader rows. getLeaderByCode looks only at
 * the one organisation named by a code or id and does not climb.
 */
package com.branovik.ucscript.script;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.groovy.IUserScript;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.bpm.api.model.identity.BpmIdentity;
import com.branovik.bpm.model.identity.DefaultBpmIdentity;
import com.branovik.uc.api.impl.util.ContextUtil;
import com.branovik.uc.api.model.IUser;
import com.branovik.uc.api.service.IUserService;
import com.branovik.ucscript.manager.WFgldManager;
import com.branovik.ucscript.model.WFgld;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class UcScript implements IUserScript {

    @Resource
    IUserService userService;

    @Resource
    UCFeignService uCFeignService;

    @Resource
    WFgldManager wFgldManager;

    /**
     * The result is empty when no organisation up the chain has leader rows or none of the users
     * found pass the status check.
     */
    public Set<BpmIdentity> getLastNodeUserLeader() throws IOException {
        // The code is passed as-is to getOrgUserMaster to choose the dimension for the user's
        // organisation.
        String demCode = "xzwd";
        Set<BpmIdentity> identity = new LinkedHashSet<>();
        ObjectNode orgUserMaster = uCFeignService.getOrgUserMaster(ContextUtil.getCurrentUserId(), demCode);
        // Reads orgId from the returned node, so the Feign call must return a node carrying it.
        String id = orgUserMaster.get("orgId").asText();
        setIdentity(identity,id);
        return identity;
    }

    /**
     * No parent lookup is done here: an organisation without its own leader rows gives an empty
     * set.
     */
    public Set<BpmIdentity> getLeaderByCode(String orgCode) {
        Set<BpmIdentity> identity = new LinkedHashSet<>();
        List<IUser> userList = new ArrayList<>();
        ObjectNode orgByIdOrCode = uCFeignService.getOrgByIdOrCode(orgCode);
        if (BeanUtils.isNotEmpty(orgByIdOrCode)) {
            QueryFilter<WFgld> queryFilter = QueryFilter.build();
            queryFilter.addFilter("REF_ID_", orgByIdOrCode.get("id").asText(), QueryOP.EQUAL, FieldRelation.AND, "type");
            List<WFgld> wFglds = wFgldManager.queryNoPage(queryFilter);
            // A single row yields a single-element array; duplicate user ids in the rows stay in
            // the array and are joined as they are.
            String[] ids = wFglds.stream().map(WFgld::getFYhid).toArray(String[]::new);
            List<IUser> userByIds = userService.getUserByIds(StringUtil.join(ids));
            if (BeanUtils.isNotEmpty(userByIds)) {
                userList.addAll(userByIds);
            }
            if (BeanUtils.isNotEmpty(userList)) {
                identity.addAll(convertUserList(userList));
            }
        }
        return identity;
    }

    /**
     * Adds leaders into the caller's set; when orgId has no rows it recurses on the parent, so the
     * first ancestor level that has rows supplies the leaders.
     */
    private void setIdentity(Set<BpmIdentity> identity,String orgId) {
        List<IUser> userList = new ArrayList<>();
        QueryFilter<WFgld> queryFilter = QueryFilter.build();
        queryFilter.addFilter("REF_ID_", orgId, QueryOP.EQUAL, FieldRelation.AND, "type");
        List<WFgld> wFglds = wFgldManager.queryNoPage(queryFilter);
        // Empty rows at this level trigger a climb to the parent organisation; the recursion stops
        // at an organisation whose parent lookup gives a node without an id.
        if (BeanUtils.isEmpty(wFglds)) {
            ObjectNode org = uCFeignService.getOrgById(orgId);
            ObjectNode parentOrg = uCFeignService.getOrgById(org.get("parentId").asText());
            if (BeanUtils.isNotEmpty(parentOrg.get("id"))) {
                setIdentity(identity, parentOrg.get("id").asText());
            }
        }
        // After any climb the rows here are still empty, so this level returns and only the
        // ancestor's results remain in the set.
        if(BeanUtils.isEmpty(wFglds)){
            return;
        }
        String[] ids = wFglds.stream().map(WFgld::getFYhid).toArray(String[]::new);
        // The collected user ids are joined by StringUtil.join and looked up in one call.
        List<IUser> userByIds = userService.getUserByIds(StringUtil.join(ids));
        if (BeanUtils.isNotEmpty(userByIds)) {
            userList.addAll(userByIds);
        }
        if (BeanUtils.isNotEmpty(userList)) {
            identity.addAll(convertUserList(userList));
        }
    }


    /**
     * iuser 转为 bpm identity
     */
    private Set<BpmIdentity> convertUserList(List<IUser> list) {
        // A LinkedHashSet keeps the order in which users were returned.
        Set<BpmIdentity> identitys = new LinkedHashSet<>();
        for (IUser iUser : list) {
            if(BeanUtils.isNotEmpty(iUser)) {
                // For example a user with status 0 is skipped, while one with no status or status
                // 1 is added as a "user" identity with its user id and full name.
                if(BeanUtils.isEmpty(iUser.getStatus()) || iUser.getStatus().intValue() == 1) {
                    //正常的用户，可以添加到bpm identity
                    DefaultBpmIdentity bpmIdentity = new DefaultBpmIdentity();
                    bpmIdentity.setId(iUser.getUserId());
                    bpmIdentity.setName(iUser.getFullname());
                    bpmIdentity.setType("user");
                    identitys.add(bpmIdentity);
                }
            }
        }
        return identitys;
    }
}
