package draberen.dtos.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

import draberen.dtos.factory_config.TemplateObjects.FieldKey;
import draberen.dtos.factory_config.TemplateObjects.TDataType;
import draberen.dtos.factory_config.TemplateObjects.TFieldType;

/**
 * A field of an order template, and the Excel cell its value is imported from (-1 where it is not
 * read from the sheet).
 */
@Value
@Builder
@AllArgsConstructor
@JsonDeserialize(builder = OrderTemplateField.OrderTemplateFieldBuilder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderTemplateField {
    FieldKey key;
    String display;
    TFieldType fieldType;
    TDataType dataType;
    int columnIndex;
    int rowIndex;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderTemplateFieldBuilder {
    }
}
