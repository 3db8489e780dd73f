/*
 * Tests OrderTemplateDTO against one fixed pair of fields: a BCTX field PO in column 0 and an
 * AUXILIARY field NOTE in column 3, neither tied to a row. Each test adds its own properties
 * through read, then checks the JSON round trip, conversion to TemplateDTO, the split by field
 * type, and lookup by display text or key.
 */
package draberen.dtos.models;

import static org.junit.jupiter.api.Assertions.*;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.junit.jupiter.api.Test;

import draberen.dtos.factory_config.TemplateObjects.FieldKey;
import draberen.dtos.factory_config.TemplateObjects.FixedFieldKey;

class OrderTemplateDTOTest {
    static final ObjectMapper MAPPER = new ObjectMapper();
    /**
     * Object body with no braces and no trailing comma, so any suffix given to read must start
     * with a comma or be empty.
     */
    static final String FIELDS = "\"factoryId\":\"f1\",\"orderIds\":[\"PO\"],\"fields\":["
            + "{\"key\":\"PO\",\"display\":\"PO Number\",\"fieldType\":\"BCTX\",\"dataType\":\"STRING\",\"columnIndex\":0,\"rowIndex\":-1},"
            + "{\"key\":\"NOTE\",\"display\":\"Note\",\"fieldType\":\"AUXILIARY\",\"dataType\":\"STRING\",\"columnIndex\":3,\"rowIndex\":-1}]";

    static OrderTemplateDTO read(String json) throws Exception {
        // For example, read(",\"zoneId\":\"z1\"") gives one object that ends in ,"zoneId":"z1"};
        // an empty suffix gives just the shared fields.
        return MAPPER.readValue("{" + FIELDS + json + "}", OrderTemplateDTO.class);
    }

    @Test
    void readsAndWritesJson() throws Exception {
        // The unknown key is skipped, and excelInfo and orderProgressConfigData, being absent,
        // read as null.
        OrderTemplateDTO template = read(",\"unknown\":1");
        assertEquals(List.of(new FieldKey("PO")), template.getOrderIds());
        assertEquals(new FieldKey("NOTE"), template.getFields().get(1).getKey());
        assertNull(template.getExcelInfo());
        assertNull(template.getOrderProgressConfigData());

        // The map getter runs before writing, so the check below covers a template on which it has
        // already been called.
        template.getFieldKeyTemplateFieldMap();
        String written = MAPPER.writeValueAsString(template);
        assertFalse(written.contains("fieldKeyTemplateFieldMap"));
        // FieldKey is written as its plain string, so orderIds comes out as an array of strings.
        assertTrue(written.contains("\"orderIds\":[\"PO\"]"));
        // Reading the text back gives equal fields, because the field classes compare by value.
        assertEquals(template.getFields(), MAPPER.readValue(written, OrderTemplateDTO.class).getFields());

        // With only factoryId, two separate reads still compare equal, and toString includes the
        // factory id.
        OrderTemplateDTO noFields = MAPPER.readValue("{\"factoryId\":\"f1\"}", OrderTemplateDTO.class);
        assertEquals(noFields, MAPPER.readValue("{\"factoryId\":\"f1\"}", OrderTemplateDTO.class));
        assertTrue(noFields.toString().contains("f1"));
    }

    @Test
    void toTemplateDTO() throws Exception {
        // Without excelInfo the result has none; the ID field comes under FixedFieldKey.ID, and
        // fields keeps both template fields.
        TemplateDTO plain = read(",\"zoneId\":\"z1\"").toTemplateDTO();
        assertEquals("z1", plain.getZoneId());
        assertEquals("f1", plain.getFactoryId());
        assertEquals(FixedFieldKey.ID, plain.getIdField().getKey());
        assertNull(plain.getExcelInfo());
        assertEquals(2, plain.getFields().size());

        TemplateDTO withExcel = read(
                ",\"excelInfo\":{\"sheetIndex\":1,\"headerRow\":2,\"dataStartRow\":3,\"sizeInColumn\":true}")
                .toTemplateDTO();
        // Excel settings on the order template carry over as an ExcelInfo with the same four
        // values.
        assertEquals(new ExcelInfo(1, 2, 3, true), withExcel.getExcelInfo());
    }

    @Test
    void splitsFieldsByType() throws Exception {
        OrderTemplateDTO template = read("");
        // Only PO, the BCTX field, is an order field; NOTE, the AUXILIARY one, comes back from
        // auxiliaryFields.
        assertEquals("PO Number", template.orderFields().get(0).getDisplay());
        assertEquals(1, template.orderFields().size());
        assertEquals("Note", template.auxiliaryFields().get(0).getDisplay());
    }

    @Test
    void fromDisplayIgnoresCase() throws Exception {
        OrderTemplateDTO template = read("");
        // "po number" matches "PO Number" regardless of case; text that matches nothing gives an
        // empty Optional, not an exception.
        assertEquals(new FieldKey("PO"), template.fromDisplay("po number").orElseThrow().getKey());
        assertTrue(template.fromDisplay("Size").isEmpty());
    }

    @Test
    void findsTemplateFieldByKey() throws Exception {
        OrderTemplateDTO template = read("");
        // For an unknown key, findTemplateFieldOpt gives empty, while findTemplateField throws
        // with the key and the factory id in its message.
        assertEquals("Note", template.findTemplateField(new FieldKey("NOTE")).getDisplay());
        assertTrue(template.findTemplateFieldOpt(new FieldKey("SIZE")).isEmpty());
        Exception missing = assertThrows(Exception.class, () -> template.findTemplateField(new FieldKey("SIZE")));
        assertTrue(missing.getMessage().contains("SIZE"));
        assertTrue(missing.getMessage().contains("f1"));
    }
}
