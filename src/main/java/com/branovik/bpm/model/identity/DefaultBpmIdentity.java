/*
 * Mutable identity bean whose setters fill in the id, name and type read through BpmIdentity. The
 * tests see the type user for user results.
 */
package com.branovik.bpm.model.identity;

import com.branovik.bpm.api.model.identity.BpmIdentity;

/**
 * <pre>
 * 描述：流程节点人员身份的默认实现
 * </pre>
 */
public class DefaultBpmIdentity implements BpmIdentity {
    private String id;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
