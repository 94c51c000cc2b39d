/*
 * Runs UcScript against an in-memory H2 database and a user-center stub, which is a Python script
 * started as a separate process on a free port. Each test starts from an empty WFgld table and
 * inserts leader rows that link an org id to a user id. It then compares the returned identities
 * as id, name and type strings.
 */
package com.branovik.ucscript.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.bpm.api.model.identity.BpmIdentity;
import com.branovik.ucscript.manager.WFgldManager;
import com.branovik.ucscript.model.WFgld;

import java.net.ServerSocket;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/**
 * <pre>
 * 描述：UcScript的测试，UC服务为stubs/的替身：组织1(jt)-2(fgs)-3；u2停用；u4的主组织为3
 * </pre>
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:ucscript")
class UcScriptTest {

    static Process uc;

    @Autowired
    UcScript ucScript;

    @Autowired
    WFgldManager manager;

    @DynamicPropertySource
    static void startUc(DynamicPropertyRegistry registry) throws Exception {
        int port;
        // Binding port 0 picks a free port, and the socket is closed before the stub binds that
        // port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        uc = new ProcessBuilder("python3", "stubs/uc_server.py", String.valueOf(port)).start();
        // Waits for the stub's first output byte before uc.url is registered and the application
        // context starts.
        uc.getInputStream().read();
        registry.add("uc.url", () -> "http://127.0.0.1:" + port);
    }

    @AfterAll
    static void stopUc() {
        uc.destroy();
    }

    @BeforeEach
    void clear() {
        // An empty wrapper matches every row, so each test starts with no leaders.
        manager.remove(new QueryWrapper<>());
    }

    private void leader(String orgId, String userId) {
        WFgld wFgld = new WFgld();
        wFgld.setRefId(orgId);
        wFgld.setFYhid(userId);
        manager.save(wFgld);
    }

    private List<String> describe(Set<BpmIdentity> identities) {
        return identities.stream().map(i -> i.getId() + " " + i.getName() + " " + i.getType()).collect(Collectors.toList());
    }

    @Test
    void leaderByCodeGivesActiveUsersOfThatOrg() {
        // Org 2 has the code fgs. u2 is dropped as disabled and u1 belongs to org 1, which leaves
        // only u3; an unknown code yields an empty set.
        leader("2", "u3");
        leader("2", "u2");
        leader("1", "u1");
        assertEquals(List.of("u3 王五 user"), describe(ucScript.getLeaderByCode("fgs")));
        assertTrue(ucScript.getLeaderByCode("nope").isEmpty());
    }

    @Test
    void lastNodeUserLeaderClimbsToNearestOrgWithLeaders() throws Exception {
        // u4's main org 3 has no leaders, so the search moves up to org 2 and stops at u3 without
        // reaching u1 at org 1.
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("u4", null));
        leader("2", "u3");
        leader("1", "u1");
        assertEquals(List.of("u3 王五 user"), describe(ucScript.getLastNodeUserLeader()));
        // With the table cleared, no org up the chain has leaders and the result is empty.
        clear();
        assertTrue(ucScript.getLastNodeUserLeader().isEmpty());
    }
}
