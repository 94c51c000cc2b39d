/*
 * REST endpoints under /wFgld/v1/ for the 分管领导 records, each handing its work to the inherited
 * baseService (a WFgldManager). Reads and writes go through that manager, so the records are
 * stored or loaded by the MyBatis-Plus mapping on WFgld. Copy, bulk field update, Excel export and
 * Excel import are built from the manager's generic get, save, update, queryNoPage and
 * saveOrUpdateBatch calls.
 */
package com.branovik.ucscript.controller;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.StringUtil;
import com.branovik.ucscript.manager.WFgldManager;
import com.branovik.ucscript.model.WFgld;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

import poi.util.ExcelUtil;

/**
 * <pre>
 * 描述：分管领导 控制器类
 * </pre>
 */
@RestController
@RequestMapping("/wFgld/v1/")
public class WFgldController extends BaseController<WFgldManager, WFgld> {

    /**
     * <pre>
     * 根据id获取分管领导数据详情
     * </pre>
     */
    @GetMapping("/getDetail")
    @ApiOperation(value = "根据id获取分管领导数据详情", httpMethod = "GET", notes = "根据id获取分管领导数据详情")
    public CommonResult<WFgld> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true)
    @RequestParam(required = true)String id)
            throws Exception {
        // The record is wrapped unchecked, so an unknown id yields a successful result whose value
        // is whatever getDetail returns for it.
        return CommonResult.ok().value(baseService.getDetail(id));
    }

    /**
     * <pre>
     * 新增,更新分管领导数据
     * </pre>
     */
    @PostMapping("/save")
    @ApiOperation(value = "新增,更新分管领导数据", httpMethod = "POST", notes = "新增,更新分管领导数据")
    public CommonResult<String> save(@ApiParam(name = "WFgld", value = "分管领导对象", required = true)
    @RequestBody WFgld wFgld)
            throws Exception {
        // The message is chosen before saving because an insert through saveOrUpdate fills in the
        // generated id on the object; checked afterwards, every call would look like an update.
        String msg = StringUtil.isEmpty(wFgld.getId()) ? "添加分管领导成功" : "更新分管领导成功";
        // A record with an id goes through saveOrUpdate, which updates the existing row or inserts
        // when none exists; with no id it is inserted and given a new key.
        baseService.createOrUpdate(wFgld);
        return CommonResult.ok().message(msg);
    }

    /**
     * <pre>
     * 复制一条数据
     * </pre>
     */
    @GetMapping("/copy")
    @ApiOperation(value = "复制一条数据", httpMethod = "GET", notes = "复制一条数据")
    public CommonResult<String> copy(@ApiParam(name = "id", value = "分管领导对象主键", required = true) @RequestParam String id,
    @ApiParam(name = "ignoreFields", value = "忽略的字段", required = true) @RequestParam Optional<String> ignoreFields)
            throws Exception {
        // 1:获取对象
        WFgld wFgld = baseService.get(id);
        // An unknown id ends the copy here with an error result and nothing is written.
        if (BeanUtils.isEmpty(wFgld)) {
            return CommonResult.error().message("复制成功失败:根据传入的id未找到对象");
        }
        // 2:设置id
        wFgld.setId(null);
        // 3:设置要忽略的字段
        if (StringUtil.isNotEmpty(ignoreFields.orElse(""))) {
            // ignoreFields is a comma-separated list of property names; for example "fXm,fZh"
            // clears both of those on the copy before it is saved, so the new row gets neither
            // value.
            for (String field : ignoreFields.orElse("").split(",")) {
                // Each listed name is handed to BeanUtils.setProperty with null, so what a name
                // can reach depends on that call.
                BeanUtils.setProperty(wFgld, field, null);
            }
        }
        // 4:保存数据
        baseService.save(wFgld);
        // Clearing the id at step 2 is what makes step 4 insert a new row with a fresh ASSIGN_ID
        // key rather than overwrite the source record.
        return CommonResult.ok().message( "复制成功");
    }

    /**
     * <pre>
     * 更新数据
     * </pre>
     */
    @GetMapping("/updateData")
    @ApiOperation(value = "更新数据", httpMethod = "GET", notes = "更新数据")
    public CommonResult<String> updateData(@ApiParam(name = "ids", value = "主表信息对象主键", required = true)
     @RequestParam String ids,
     @ApiParam(name = "field", value = "要更新的字段", required = true)
     @RequestParam String field,
     @ApiParam(name = "value", value = "更新的值", required = true)
     @RequestParam Object value)
            throws Exception {
        // 字段名直接拼入SQL，只允许合法的列名
        if (field == null || !field.matches("[A-Za-z0-9_]+")) {
            // A field such as "F_xm" passes the check, while anything containing spaces, quotes or
            // other punctuation is rejected before any SQL is built.
            return CommonResult.error().message("字段名不合法");
        }
        // 1:设置更新的条件id
        UpdateWrapper<WFgld> update = new UpdateWrapper<WFgld>();
        // 2:设置要更新的字段
        update.set(field, value);
        // ids is split on commas, so "a,b" becomes id_ IN ('a','b'); each row in the list gets the
        // same value for the one column.
        update.in("id_", Arrays.asList(ids.split(",")));
        // 3:更新数据
        baseService.update(update);
        // The result says nothing about how many rows matched, so ids that match no rows still
        // report success.
        return CommonResult.ok().message("操作成功");
    }
    /**
     * <pre>
     * 根据QueryFilter导出数据
     * </pre>
     */
    @PostMapping(value = "exportByFilter", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "根据QueryFilter导出数据", httpMethod = "POST", notes = "根据QueryFilter导出数据")
    public void exportByFilter(HttpServletResponse response, @ApiParam(name = "ignoreFields", value = "忽略导出的字段", required = true)
                    @RequestParam Optional<String> ignoreFields,
                               @ApiParam(name = "filter", value = "通用查询参数对象")
                               @RequestBody QueryFilter<WFgld> filter) throws Exception {
        // 1:获取对象
        List<WFgld> queryData = baseService.queryNoPage(filter);
        // 2:导出数据
        ExcelUtil.exportData(response,ignoreFields.orElse(""),queryData,WFgld.class);
    }

    /**
     * <pre>
     * 导入数据
     * </pre>
     */
    @PostMapping(value = "importData",produces = "application/json; charset=utf-8")
    @ApiOperation(value = "导入数据", httpMethod = "POST", notes = "导入数据")
    public CommonResult<String> importData(@ApiParam(name = "files", value = "上传的文件流")
    @RequestBody List<MultipartFile> file)
        throws Exception {
        // 1:获取对象
        List<WFgld> data = ExcelUtil.resolveData(file.get(0), WFgld.class);
        // 2:导入数据
        baseService.saveOrUpdateBatch(data);
        // Only the first uploaded file is read, so the list must hold at least one; rows are saved
        // by saveOrUpdateBatch, so those whose id matches an existing row update it.
        return new CommonResult<String>(true,"导入成功");
    }
}
