package draberen.dtos.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Value;

/**
 * Where a template's orders stand in an Excel file: the sheet, the header row, the first data row,
 * and whether sizes are given in a column of their own.
 */
@Value
@Builder
@AllArgsConstructor
@JsonDeserialize(builder = OrderExcelInfo.OrderExcelInfoBuilder.class)
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderExcelInfo {
    int sheetIndex;
    int headerRow;
    int dataStartRow;
    boolean sizeInColumn;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderExcelInfoBuilder {
    }
}
