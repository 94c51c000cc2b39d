/*
 * Entity for one 分管领导 row, linking a leader's user id, name and account to the record given in
 * REF_ID_. The annotations map each Java field to its column (ID_, REF_ID_, F_yhid and so on) for
 * MyBatis-Plus, and to a JSON property name for requests and responses. The key uses
 * IdType.ASSIGN_ID, so MyBatis-Plus generates it when an entity with a null id is inserted; the
 * controller's copy and save endpoints depend on this.
 */
package com.branovik.ucscript.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.BaseModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * <pre>
 * 描述：分管领导实体
 * </pre>
 */
@ApiModel(value = "WFgld对象", description = "分管领导")
public class WFgld extends BaseModel<WFgld> {
    /**
     * Fixed serial version for the Serializable contract inherited through BaseModel.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @ApiModelProperty(value = "主键")
    @TableId(value = "ID_", type = IdType.ASSIGN_ID)
    @JsonProperty("id")
    private String id;
    /**
     * 外键
     */
    @ApiModelProperty(value = "外键")
    @TableField("REF_ID_")
    @JsonProperty("refId")
    private String refId;
    /**
     * 分管领导用户id
     */
    @ApiModelProperty(value = "分管领导用户id")
    @TableField("F_yhid")
    @JsonProperty("fYhid")
    private String fYhid;
    /**
     * 分管领导姓名
     */
    @ApiModelProperty(value = "分管领导姓名")
    @TableField("F_xm")
    @JsonProperty("fXm")
    private String fXm;
    /**
     * 分管领导账号
     */
    @ApiModelProperty(value = "分管领导账号")
    @TableField("F_zh")
    @JsonProperty("fZh")
    private String fZh;
    /**
     * 是否启用
     */
    @ApiModelProperty(value = "是否启用")
    @TableField("F_sfqy")
    @JsonProperty("fSfqy")
    private String fSfqy;
    /**
     * 表单数据版本
     */
    @ApiModelProperty(value = "表单数据版本")
    @TableField("F_form_data_rev_")
    @JsonProperty("fFormDataRev")
    private Long fFormDataRev;

    /**
     * A null or empty id marks a record that has not been stored yet; save and copy in the
     * controller branch on this.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * REF_ID_ holds the organisation id that UcScript matches when it looks up leaders for an org.
     */
    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * UcScript collects these values from matching rows and passes them to the user service to
     * load the leaders.
     */
    public String getFYhid() {
        return fYhid;
    }

    public void setFYhid(String fYhid) {
        this.fYhid = fYhid;
    }

    public String getFXm() {
        return fXm;
    }

    public void setFXm(String fXm) {
        this.fXm = fXm;
    }

    public String getFZh() {
        return fZh;
    }

    public void setFZh(String fZh) {
        this.fZh = fZh;
    }

    public String getFSfqy() {
        return fSfqy;
    }

    public void setFSfqy(String fSfqy) {
        this.fSfqy = fSfqy;
    }

    public Long getFFormDataRev() {
        return fFormDataRev;
    }

    public void setFFormDataRev(Long fFormDataRev) {
        this.fFormDataRev = fFormDataRev;
    }

    /**
     * Gives the inherited BaseModel the primary key value, which is the id field.
     */
    @Override
    protected Serializable pkVal() {
        return this.id;
    }

    @Override
    public String toString() {
        // Prints every field, including null ones, in declaration order.
        return "WFgld{" +
            "id=" + id +
            ", refId=" + refId +
            ", fYhid=" + fYhid +
            ", fXm=" + fXm +
            ", fZh=" + fZh +
            ", fSfqy=" + fSfqy +
            ", fFormDataRev=" + fFormDataRev +
        "}";
    }
}
