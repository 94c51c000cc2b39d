/*
 * Converts between lists of objects and single-sheet xlsx workbooks, using reflection on the
 * class's own declared fields. Export writes a header row of field names, then one row per object
 * with each non-null value as text, and streams the workbook into the HTTP response. Import reads
 * the first sheet back and matches each cell to a field through the header name in its column, so
 * a file exported for a class can be re-imported into it.
 */
package poi.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

/**
 * <pre>
 * 描述：xlsx导入导出，首行为字段名，每行一个对象
 * </pre>
 */
public class ExcelUtil {

    public static <T> void exportData(HttpServletResponse response, String ignoreFields, List<T> data, Class<T> clazz) throws Exception {
        // An empty string splits into one empty name that matches no field, so every non-static
        // declared field is exported.
        List<String> ignored = Arrays.asList(ignoreFields.split(","));
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !ignored.contains(field.getName())) {
                // Makes private fields readable by the get call in the row loop below.
                field.setAccessible(true);
                fields.add(field);
            }
        }
        try (Workbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            Row header = sheet.createRow(0);
            for (int i = 0; i < fields.size(); i++) {
                header.createCell(i).setCellValue(fields.get(i).getName());
            }
            // Data row r goes to sheet row r + 1 because row 0 holds the header. A null value
            // leaves its cell uncreated.
            for (int r = 0; r < data.size(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int i = 0; i < fields.size(); i++) {
                    Object value = fields.get(i).get(data.get(r));
                    if (value != null) {
                        row.createCell(i).setCellValue(value.toString());
                    }
                }
            }
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            // The filename is the class's simple name, for example WFgld.xlsx.
            response.setHeader("Content-Disposition", "attachment; filename=" + clazz.getSimpleName() + ".xlsx");
            workbook.write(response.getOutputStream());
        }
    }

    public static <T> List<T> resolveData(MultipartFile file, Class<T> clazz) throws Exception {
        List<T> result = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        try (Workbook workbook = new XSSFWorkbook(file.getInputStream())) {
            Sheet sheet = workbook.getSheetAt(0);
            Row header = sheet.getRow(0);
            // getLastRowNum is the zero-based index of the last row, so the loop is inclusive. A
            // sheet with only a header yields an empty list.
            for (int r = 1; r <= sheet.getLastRowNum(); r++) {
                // Each row needs a no-argument constructor on the class.
                T obj = clazz.getDeclaredConstructor().newInstance();
                // Iterating a row visits only cells that exist, so a value left out on export
                // keeps the new object's default.
                for (Cell cell : sheet.getRow(r)) {
                    String text = formatter.formatCellValue(cell);
                    if (!text.isEmpty()) {
                        Field field = clazz.getDeclaredField(header.getCell(cell.getColumnIndex()).getStringCellValue());
                        field.setAccessible(true);
                        // Only Long fields are parsed; every other field receives the text as a
                        // String, so columns must map to String or Long fields.
                        field.set(obj, field.getType() == Long.class ? Long.valueOf(text) : text);
                    }
                }
                result.add(obj);
            }
        }
        return result;
    }
}
