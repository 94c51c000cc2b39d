/*
 * Starts the full application on a random port and signs in as the user given as the first
 * argument. It then prints the leaders UcScript finds for that user and for the org code given as
 * the second argument.
 */
package com.branovik.ucscript;

import com.branovik.bpm.api.model.identity.BpmIdentity;
import com.branovik.ucscript.script.UcScript;

import java.util.Set;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * <pre>
 * 描述：示例，做流程引擎的那一步，参数：userId orgCode
 * </pre>
 */
public class UcScriptExample {

    public static void main(String[] args) throws Exception {
        try (ConfigurableApplicationContext context = SpringApplication.run(UcScriptApplication.class, "--server.port=0")) {
            // ContextUtil reads the user id from this authentication's name, so it must be set
            // before the script is called.
            SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(args[0], null));
            UcScript ucScript = context.getBean(UcScript.class);
            print("getLastNodeUserLeader", ucScript.getLastNodeUserLeader());
            print("getLeaderByCode(" + args[1] + ")", ucScript.getLeaderByCode(args[1]));
        }
    }

    /**
     * Prints each identity's id and name, indented under the call that produced it.
     */
    private static void print(String call, Set<BpmIdentity> identities) {
        System.out.println(call + ":");
        identities.forEach(identity -> System.out.println("  " + identity.getId() + " " + identity.getName()));
    }
}
