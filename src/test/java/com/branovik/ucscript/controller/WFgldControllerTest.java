/*
 * Drives the WFgld REST endpoints through MockMvc against an in-memory H2 database. It checks
 * results both in the JSON responses and by reading rows through WFgldManager. The tests share the
 * database and never delete rows, so each test uses its own REF_ID_ value and counts only its own
 * rows. The import test builds its upload with ExcelUtil.exportData, so it also checks that an
 * exported sheet can be read back.
 */
package com.branovik.ucscript.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.branovik.ucscript.manager.WFgldManager;
import com.branovik.ucscript.model.WFgld;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

import poi.util.ExcelUtil;

/**
 * <pre>
 * 描述：分管领导接口的测试
 * </pre>
 */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:controller")
@AutoConfigureMockMvc
class WFgldControllerTest {

    @Autowired
    MockMvc mvc;

    @Autowired
    WFgldManager manager;

    /**
     * Saves a row with the given ref id and name and a fixed fZh of zh, which the copy test
     * expects to survive copying. The returned object carries the id assigned on save.
     */
    private WFgld row(String refId, String fXm) {
        WFgld wFgld = new WFgld();
        wFgld.setRefId(refId);
        wFgld.setFXm(fXm);
        wFgld.setFZh("zh");
        manager.save(wFgld);
        return wFgld;
    }

    private List<WFgld> rows(String refId) {
        // Filters on the REF_ID_ column name, not on the Java property name.
        return manager.list(new QueryWrapper<WFgld>().eq("REF_ID_", refId));
    }

    @Test
    void saveAddsThenUpdatesAndGetDetailReadsIt() throws Exception {
        // Without an id, save adds a row. The follow-up call with that row's id updates it
        // instead, and the final count of 1 shows that no second row was inserted.
        mvc.perform(post("/wFgld/v1/save").contentType(MediaType.APPLICATION_JSON).content("{\"refId\":\"save\",\"fXm\":\"张三\"}"))
                .andExpect(jsonPath("$.message").value("添加分管领导成功"));
        String id = rows("save").get(0).getId();
        mvc.perform(post("/wFgld/v1/save").contentType(MediaType.APPLICATION_JSON).content("{\"id\":\"" + id + "\",\"fXm\":\"李四\"}"))
                .andExpect(jsonPath("$.message").value("更新分管领导成功"));
        mvc.perform(get("/wFgld/v1/getDetail").param("id", id)).andExpect(jsonPath("$.value.fXm").value("李四"));
        assertEquals(1, rows("save").size());
    }

    @Test
    void copyEmptiesIgnoredFieldAndRejectsUnknownId() throws Exception {
        String id = row("copy", "张三").getId();
        mvc.perform(get("/wFgld/v1/copy").param("id", id).param("ignoreFields", "fXm")).andExpect(jsonPath("$.message").value("复制成功"));
        // The copy is the only row with ref id copy besides the source, so it is found by id
        // inequality.
        WFgld copy = rows("copy").stream().filter(w -> !w.getId().equals(id)).findFirst().get();
        // fXm was listed in ignoreFields and comes back null, while the unlisted fZh is copied.
        assertNull(copy.getFXm());
        assertEquals("zh", copy.getFZh());
        // An unknown id fails with state false and a message that prefixes the lookup error.
        mvc.perform(get("/wFgld/v1/copy").param("id", "nope"))
                .andExpect(jsonPath("$.state").value(false))
                .andExpect(jsonPath("$.message").value("复制成功失败:根据传入的id未找到对象"));
    }

    @Test
    void updateDataRejectsBadFieldAndSetsListedRows() throws Exception {
        String a = row("upd", "a").getId();
        String b = row("upd", "b").getId();
        // F_sfqy;x contains a semicolon and is rejected before any update, so row a keeps a null
        // F_sfqy.
        mvc.perform(get("/wFgld/v1/updateData").param("ids", a).param("field", "F_sfqy;x").param("value", "0"))
                .andExpect(jsonPath("$.message").value("字段名不合法"));
        assertNull(manager.get(a).getFSfqy());
        // ids takes a comma-separated list, and both listed rows get the value.
        mvc.perform(get("/wFgld/v1/updateData").param("ids", a + "," + b).param("field", "F_sfqy").param("value", "0"))
                .andExpect(jsonPath("$.message").value("操作成功"));
        assertEquals("0", manager.get(a).getFSfqy());
        assertEquals("0", manager.get(b).getFSfqy());
    }

    @Test
    void exportByFilterWritesMatchingRowsWithoutIgnoredColumn() throws Exception {
        String id = row("exp", "张三").getId();
        row("other", "李四");
        // The body has the QueryFilter shape; the extra operation key travels along inside the
        // condition map.
        byte[] xlsx = mvc.perform(post("/wFgld/v1/exportByFilter").param("ignoreFields", "fZh").contentType(MediaType.APPLICATION_JSON)
                .content("{\"querys\":[{\"property\":\"REF_ID_\",\"value\":\"exp\",\"operation\":\"EQUAL\"}]}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(xlsx))) {
            Sheet sheet = workbook.getSheetAt(0);
            // With fZh ignored, the header has 6 cells and column 4 is fSfqy. getLastCellNum is
            // one past the last cell index.
            assertEquals("fSfqy", sheet.getRow(0).getCell(4).getStringCellValue());
            assertEquals(6, sheet.getRow(0).getLastCellNum());
            // A last row index of 1 means the header plus one data row, so the row with ref id
            // other was filtered out. Column 0 holds the id.
            assertEquals(1, sheet.getLastRowNum());
            assertEquals(id, sheet.getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void importDataUpdatesStoredRowAndAddsNewOne() throws Exception {
        // edited keeps the id it got on save, so its imported row updates the stored record. added
        // has no id and becomes a new row, which brings ref id imp to 2 rows.
        WFgld edited = row("imp", "张三");
        edited.setFXm("张三丰");
        edited.setFFormDataRev(3L);
        WFgld added = new WFgld();
        added.setRefId("imp");
        MockHttpServletResponse file = new MockHttpServletResponse();
        // An empty ignore list exports every field, including id and fFormDataRev, and import
        // parses the 3 back as a Long.
        ExcelUtil.exportData(file, "", List.of(edited, added), WFgld.class);
        mvc.perform(multipart("/wFgld/v1/importData").file(new MockMultipartFile("file", file.getContentAsByteArray())))
                .andExpect(jsonPath("$.message").value("导入成功"));
        assertEquals("张三丰", manager.get(edited.getId()).getFXm());
        assertEquals(3L, manager.get(edited.getId()).getFFormDataRev());
        assertEquals(2, rows("imp").size());
    }
}
