package draberen.dtos.models;

import java.util.List;

import lombok.Value;

import draberen.dtos.order.OrderTemplateField;

/**
 * A template as {@link OrderTemplateDTO#toTemplateDTO()} gives it: the ID field apart from the
 * others, and no Excel info where the order template has none.
 */
@Value
public class TemplateDTO {
    String zoneId;
    String factoryId;
    OrderTemplateField idField;
    ExcelInfo excelInfo;
    List<OrderTemplateField> fields;
}
