/*
 * Read-only view of a process participant: id, name and type.
 */
package com.branovik.bpm.api.model.identity;

/**
 * <pre>
 * 描述：流程节点的人员身份
 * </pre>
 */
public interface BpmIdentity {
    String getId();

    String getName();

    String getType();
}
